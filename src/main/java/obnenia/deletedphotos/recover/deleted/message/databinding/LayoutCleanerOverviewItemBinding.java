/*
 * Binds an existing cleaner overview row whose root is a ConstraintLayout. It holds two images, a
 * divider view, a SpinKitView progress indicator from the spinkit library, a title text and a file
 * size text. Only bind is provided, so the caller must already have the row's view, and bind maps
 * each child id to a field. getRoot returns the stored root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;

import obnenia.deletedphotos.recover.deleted.message.R;

public final class LayoutCleanerOverviewItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final View dividerView;

    @NonNull
    public final SpinKitView progressView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvFileSize;

    /**
     * The fields are set one to one from the arguments, in the order root, first image, second
     * image, divider, progress view, text, file size.
     */
    public LayoutCleanerOverviewItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull View dividerView, @NonNull SpinKitView progressView,
            @NonNull TextView textView, @NonNull TextView tvFileSize) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.dividerView = dividerView;
        this.progressView = progressView;
        this.textView = textView;
        this.tvFileSize = tvFileSize;
    }

    @NonNull
    public static LayoutCleanerOverviewItemBinding bind(@NonNull View view) {
        // The view must be a ConstraintLayout. The ids map in order: iv to firstImage,
        // second_image to secondImage, divider_view to dividerView, progress_view to progressView,
        // tv to textView, and tv_file_size to tvFileSize. The lookup results go to the constructor
        // unchecked.
        return new LayoutCleanerOverviewItemBinding((ConstraintLayout) view, view.findViewById(R.id.iv),
                view.findViewById(R.id.second_image), view.findViewById(R.id.divider_view),
                view.findViewById(R.id.progress_view), view.findViewById(R.id.tv), view.findViewById(R.id.tv_file_size));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
