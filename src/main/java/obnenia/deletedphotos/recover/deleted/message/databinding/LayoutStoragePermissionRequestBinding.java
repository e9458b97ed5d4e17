/*
 * Binds the storage-permission request screen, whose root is a NestedScrollView. bind checks four
 * children in a fixed order and throws with the name of the first missing one. The constructor
 * keeps the root, the allow button and the bottom padding view, and drops the image and tips text
 * once they are checked.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;

public final class LayoutStoragePermissionRequestBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    /**
     * Filled from the view with id btn_allow, which reaches the constructor as btnAllow.
     */
    @NonNull
    public final TextView allowButton;

    @NonNull
    public final View paddingBottomView;

    public LayoutStoragePermissionRequestBinding(@NonNull NestedScrollView rootView,
                                                  @NonNull TextView btnAllow, @NonNull ImageView ivStoragePermission,
                                                  @NonNull TextView tvTipsPermission, @NonNull View paddingBottomView) {
        this.rootView = rootView;
        this.allowButton = btnAllow;
        this.paddingBottomView = paddingBottomView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * id is set before each lookup, so a break out of missingId leaves it pointing at the absent
     * view. For example, if btn_allow is present but iv_storage_permission is not, the message
     * names iv_storage_permission and the last two lookups never run.
     */
    @NonNull
    public static LayoutStoragePermissionRequestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_allow;
            TextView btnAllow = rootView.findViewById(R.id.btn_allow);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.iv_storage_permission;
            ImageView iv_storage_permission = rootView.findViewById(R.id.iv_storage_permission);
            if (iv_storage_permission == null) {
                break missingId;
            }

            id = R.id.tv_tips_permission;
            TextView tv_tips_permission = rootView.findViewById(R.id.tv_tips_permission);
            if (tv_tips_permission == null) {
                break missingId;
            }

            id = R.id.view_padding_bottom;
            View view_padding_bottom = rootView.findViewById(R.id.view_padding_bottom);
            if (view_padding_bottom == null) {
                break missingId;
            }

            return new LayoutStoragePermissionRequestBinding((NestedScrollView) rootView, btnAllow,
                    iv_storage_permission, tv_tips_permission, view_padding_bottom);
        }
        // Reached only through a break; resolves the int id to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
