/*
 * Binds the activity_countries layout. inflate builds the view tree, bind looks up each id and
 * passes the results to the constructor in order, and getRoot returns the ConstraintLayout root.
 * The field ivSearch is not passed in: the constructor finds it under the root itself. Every
 * construction path, including a direct constructor call, therefore resolves it the same way.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class ActivityCountriesBinding implements ViewBinding {

    /**
     * rootView holds the root ConstraintLayout. bind casts the inflated view to that class, so a
     * layout with a different root type fails there with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSearch;

    @NonNull

    public final ImageView ivBack;


    @NonNull
    public final RecyclerView countryRv;

    @NonNull
    public final View vDivider;

    @NonNull
    public final Group gpSearch;

    @NonNull
    public final Group gpTitle;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final EditText searchBar;


    @NonNull
    public final View vTop;

    @NonNull
    public final View vBottom;

    /**
     * content, statusBar and tvTitle are accepted but not stored. Argument order must match the
     * findViewById order in bind.
     */
    public ActivityCountriesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout content,
            @NonNull ImageView ivBack,
            @NonNull RecyclerView countryRv,
            @NonNull View vDivider,
            @NonNull Group gpSearch,
            @NonNull Group gpTitle,
            @NonNull ImageView closeIcon,
            @NonNull ImageView ivFlag,
            @NonNull EditText searchBar,
            @NonNull StatusBarView statusBar,
            @NonNull TextView tvTitle,
            @NonNull View vTop,
            @NonNull View vBottom) {
        this.rootView = rootView;
        // The search starts from the root passed in, so if the layout has no R.id.iv_search view,
        // this field is null.
        this.ivSearch = rootView.findViewById(R.id.iv_search);
        this.ivBack = ivBack;
        this.countryRv = countryRv;
        this.vDivider = vDivider;
        this.gpSearch = gpSearch;
        this.gpTitle = gpTitle;
        this.closeIcon = closeIcon;
        this.ivFlag = ivFlag;
        this.searchBar = searchBar;
        this.vTop = vTop;
        this.vBottom = vBottom;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflater returns the new root for bind. addView
    // then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountriesBinding bind(@NonNull View rootView) {
    return new ActivityCountriesBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.content),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.country_rv),
        rootView.findViewById(R.id.v_divider),
        rootView.findViewById(R.id.gp_search),
        rootView.findViewById(R.id.gp_title),
        rootView.findViewById(R.id.close_icon),
        rootView.findViewById(R.id.iv_flag),
        rootView.findViewById(R.id.search_bar),
        rootView.findViewById(R.id.status_bar),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.v_top),
        rootView.findViewById(R.id.v_bottom));
  }
}
