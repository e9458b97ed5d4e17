/*
 * Binds one chat message row from item_rv_chat_msg, with a ConstraintLayout root. The row's fields
 * are the selector image, a deleted-marker image, the sender text, the message text in a
 * ClipTextureTextView, the time text, a view-media text and a select button view. The single
 * inflate method inflates the layout and then looks up every child itself, checking each lookup
 * for null. It throws with the resource name of the first view that is not found, so a binding is
 * returned only when all nine children exist. The inner layouts ll_msg and ll_time must be present
 * but are not kept as fields.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClipTextureTextView;

public final class ItemRvChatMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ClipTextureTextView messageText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final View selectButton;

    /**
     * layout and layout1 are taken as parameters but not stored; the eight fields come from the
     * other arguments.
     */
    public ItemRvChatMsgBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView firstImage, @NonNull ConstraintLayout layout,
            @NonNull ConstraintLayout layout1, @NonNull ImageView secondImage,
            @NonNull TextView textView, @NonNull ClipTextureTextView messageText,
            @NonNull TextView timeText, @NonNull TextView secondText, @NonNull View selectButton) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.textView = textView;
        this.messageText = messageText;
        this.timeText = timeText;
        this.secondText = secondText;
        this.selectButton = selectButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRvChatMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the row root that the lookups and the
        // final cast work on.
        View root = inflater.inflate(R.layout.item_rv_chat_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is set before each lookup, so when a lookup yields null and the labeled block is
        // left, id names the view that was missing. For example, if ll_time is absent, id already
        // equals R.id.ll_time when the break runs, and the exception names that resource.
        int id = R.id.iv_selector;
        // Leaving this block means the view with the current id is missing
        lookup: {
            // Lookups run in a fixed order and stop at the first null, so only the first missing
            // view is reported even if several are absent.
            ImageView firstImage = (ImageView)root.findViewById(R.id.iv_selector);
            if (firstImage == null) {
                break lookup;
            }
            id = R.id.ll_msg;
            ConstraintLayout layout = (ConstraintLayout)root.findViewById(R.id.ll_msg);
            if (layout == null) {
                break lookup;
            }
            id = R.id.ll_time;
            ConstraintLayout layout1 = (ConstraintLayout)root.findViewById(R.id.ll_time);
            if (layout1 == null) {
                break lookup;
            }
            id = R.id.tv_deleted;
            // The view with id tv_deleted is cast to ImageView, so the layout must declare an
            // image there despite the tv prefix, or the cast throws ClassCastException.
            ImageView secondImage = (ImageView)root.findViewById(R.id.tv_deleted);
            if (secondImage == null) {
                break lookup;
            }
            id = R.id.tv_from_user;
            TextView textView = (TextView)root.findViewById(R.id.tv_from_user);
            if (textView == null) {
                break lookup;
            }
            id = R.id.tv_msg;
            // tv_msg is cast to the app's ClipTextureTextView, so the layout element must be that
            // class or a subclass.
            ClipTextureTextView messageText = (ClipTextureTextView)root.findViewById(R.id.tv_msg);
            if (messageText == null) {
                break lookup;
            }
            id = R.id.tv_time;
            TextView timeText = (TextView)root.findViewById(R.id.tv_time);
            if (timeText == null) {
                break lookup;
            }
            id = R.id.tv_view_media_file;
            TextView secondText = (TextView)root.findViewById(R.id.tv_view_media_file);
            if (secondText == null) {
                break lookup;
            }
            id = R.id.v_select_btn;
            View selectButton = root.findViewById(R.id.v_select_btn);
            if (selectButton == null) {
                break lookup;
            }
            // Reached only after all nine lookups returned non-null views; the root itself is cast
            // to ConstraintLayout here.
            return new ItemRvChatMsgBinding((ConstraintLayout) root, firstImage, layout, layout1,
                    secondImage, textView, messageText, timeText, secondText, selectButton);
        }
        // getResourceName turns the numeric id into a readable package:type/name string for the
        // error message.
        String missingId = root.getResources().getResourceName(id);
        // Throwing here means a partly bound row is never returned, and the message points at the
        // exact layout id to add.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
