/*
 * Forwards a click to the accept callback of its permission dialog. The dialog's listener is read
 * at click time, so one set after construction is used, and if none is set the click does nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final PermissionDialog dialog;

    public OwnerClickListener(PermissionDialog permissionDialog) {
        this.dialog = permissionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionDialog permissionDialog = this.dialog;
        Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
        PermissionDialog.Listener listener = permissionDialog.listener;
        if (listener != null) {
            listener.onAccept();
        }
    }
}
