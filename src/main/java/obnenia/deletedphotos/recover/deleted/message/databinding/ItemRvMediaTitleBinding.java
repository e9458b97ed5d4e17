/*
 * Binds the item_rv_media_title layout, a ConstraintLayout root holding a date text view with id
 * tv_date. Only one inflate method exists: it inflates the layout and optionally adds it to the
 * parent. It then checks the single lookup for null before building the binding. getRoot returns
 * the stored root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;

public final class ItemRvMediaTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvDate;

    public ItemRvMediaTitleBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView dateText) {
        this.rootLayout = rootLayout;
        this.tvDate = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRvMediaTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the title row itself; when attachToParent is
        // true, addView attaches it to the parent afterwards.
        View root = inflater.inflate(R.layout.item_rv_media_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is kept separately so the error path can name the missing resource, for example the
        // tv_date resource of the app package.
        int id = R.id.tv_date;
        TextView dateText = (TextView)root.findViewById(R.id.tv_date);
        if (dateText == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reached only with a non-null dateText; the root is cast to ConstraintLayout and the text
        // view is stored as tvDate.
        return new ItemRvMediaTitleBinding((ConstraintLayout) root, dateText);
    }
}
