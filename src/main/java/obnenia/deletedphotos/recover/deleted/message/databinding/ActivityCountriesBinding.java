package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/**
 * Holds the views of the country list screen. getRoot returns rootView.
 */
public final class ActivityCountriesBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RecyclerView countryList;

    @NonNull
    public final View vDivider;

    @NonNull
    public final Group groupEmpty;

    @NonNull
    public final Group groupResults;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final EditText searchInput;


    @NonNull
    public final View vTop;

    @NonNull
    public final View vBottom;

    /**
     * content, statusBar and tvTitle are accepted but not stored. Several ImageView and View
     * parameters sit next to each other, so argument order must be kept.
     */
    public ActivityCountriesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content,
            @NonNull ImageView ivBack,
            @NonNull RecyclerView countryList,
            @NonNull View vDivider,
            @NonNull Group groupEmpty,
            @NonNull Group groupResults,
            @NonNull ImageView ivClear,
            @NonNull ImageView ivFlag,
            @NonNull EditText searchInput,
            @NonNull StatusBarView statusBar,
            @NonNull TextView tvTitle,
            @NonNull View vTop,
            @NonNull View vBottom) {
        this.rootView = rootView;
        // The ivBack argument is kept under the field name ivSearch.
        this.ivSearch = ivBack;
        this.countryList = countryList;
        this.vDivider = vDivider;
        this.groupEmpty = groupEmpty;
        this.groupResults = groupResults;
        this.ivClear = ivClear;
        this.ivFlag = ivFlag;
        this.searchInput = searchInput;
        this.vTop = vTop;
        this.vBottom = vBottom;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
