/*
 * Binds the item_rv_chat_date layout: a ConstraintLayout root and the text view with id tv_date,
 * exposed as dateText. The inflate overloads build the layout and hand its root to bind. bind
 * casts the root and looks up the date view, and getRoot returns the stored root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRvChatDateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView dateText;

    public ItemRvChatDateBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView dateText) {
        this.rootLayout = rootLayout;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ItemRvChatDateBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the view is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the row's own ConstraintLayout; it is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_chat_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatDateBinding bind(@NonNull View rootView) {
    // rootView must be a ConstraintLayout; the tv_date lookup result is stored as dateText without
    // further checks.
    return new ItemRvChatDateBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tv_date));
  }
}
