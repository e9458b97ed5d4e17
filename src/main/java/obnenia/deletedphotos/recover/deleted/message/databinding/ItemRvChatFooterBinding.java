/*
 * Binds the item_rv_chat_footer layout, whose root is a ConstraintLayout, to two plain views with
 * ids first_view and second_view. The inflate overloads build the layout and pass its root to
 * bind, which looks up three children by id. A text view found under nothing1 is also looked up
 * and handed to the constructor, but only the root and the two views become fields. getRoot
 * returns the stored root.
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

public final class ItemRvChatFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * The nothing1 text view is accepted as a parameter; fields are set only from rootLayout,
     * firstView and secondView.
     */
    public ItemRvChatFooterBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView nothing1,
            @NonNull View firstView, @NonNull View secondView) {
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ItemRvChatFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the footer is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvChatFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is called with attachToRoot false so it returns the footer root itself, which bind
    // needs to cast; addView attaches it afterwards if requested.
    View root = inflater.inflate(R.layout.item_rv_chat_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvChatFooterBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor order: root cast to ConstraintLayout, then nothing1,
    // first_view and second_view.
    return new ItemRvChatFooterBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.nothing1),
        rootView.findViewById(R.id.first_view),
        rootView.findViewById(R.id.second_view));
  }
}
