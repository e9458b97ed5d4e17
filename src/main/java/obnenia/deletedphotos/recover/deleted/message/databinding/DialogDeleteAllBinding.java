/*
 * Binds the dialog_delete_all layout, rooted at a ConstraintLayout, to three TextView fields. Both
 * inflate overloads end in bind. bind looks the three ids up under the given root and passes the
 * results to the constructor by position.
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

public final class DialogDeleteAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  public DialogDeleteAllBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNegative,
      @NonNull TextView tvPositive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the dialog view is built standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that LayoutInflater returns the layout's own root, which
    // bind needs. A non-null parent still supplies layout params for the root's layout_
    // attributes, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_delete_all, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing id makes findViewById return null, and that null is stored in the matching field. A
   * root that is not a ConstraintLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static DialogDeleteAllBinding bind(@NonNull View rootView) {
    return new DialogDeleteAllBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.tv_negative),
        rootView.findViewById(R.id.tv_positive),
        rootView.findViewById(R.id.tv_title));
  }
}
