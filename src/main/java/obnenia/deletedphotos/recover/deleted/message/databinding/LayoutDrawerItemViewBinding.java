/*
 * Binds the layout_drawer_item_view layout, a LinearLayout root holding an image view with id iv
 * and a text view with id tv. The inflate overloads build that layout and pass its root to bind.
 * bind casts the root and looks up both children, and getRoot returns the stored root. All three
 * views are kept as fields.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutDrawerItemViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tv;

    public LayoutDrawerItemViewBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView iv, @NonNull TextView tv) {
        this.rootLayout = rootLayout;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static LayoutDrawerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, so the item has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own LinearLayout, which bind casts; the
    // item joins the parent only through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_drawer_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerItemViewBinding bind(@NonNull View rootView) {
    // rootView must be a LinearLayout; the iv and tv lookups are passed to the constructor in that
    // order.
    return new LayoutDrawerItemViewBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv),
        rootView.findViewById(R.id.tv));
  }
}
