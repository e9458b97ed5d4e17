/*
 * Wraps the guide_item layout, whose root is a LinearLayout and which holds a text view with id
 * tv. Both inflate overloads build the hierarchy from that layout and pass its root to bind. bind
 * casts the root and looks up the children by id, and getRoot returns the stored root. The image
 * view found under id iv is passed to the constructor, but only the root and tv become fields.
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

public final class GuideItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tv;

    public GuideItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iv,
            @NonNull TextView tv) {
        this.rootLayout = rootLayout;
        this.tv = tv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the new row gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root and not the parent; addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideItemBinding bind(@NonNull View rootView) {
    // The cast requires rootView to be a LinearLayout, such as the root of guide_item; the
    // findViewById results go straight into the constructor.
    return new GuideItemBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.iv),
        rootView.findViewById(R.id.tv));
  }
}
