/*
 * Click handler that passes the dialog's notification switch state and chosen ringtone to the
 * dialog's listener, then closes the dialog.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements android.view.View.OnClickListener {

    public final NotificationRingtoneDialog dialog;

    public DismissClickListener(NotificationRingtoneDialog notificationRingtoneDialog) {
        this.dialog = notificationRingtoneDialog;
    }

    @Override
    public final void onClick(View view) {
        NotificationRingtoneDialog ringtoneDialog = dialog;

        Intrinsics.checkNotNullParameter(ringtoneDialog, "this$0");

        NotificationRingtoneDialog.RingtoneSelectListener listener = ringtoneDialog.getNotificationCallback();
        boolean notifyEnabled = ringtoneDialog.getNotifyEnabled();
        NotificationRingtoneDialog.Ringtone ringtone = ringtoneDialog.getSelectedRingtone();
        // A null selected ringtone makes this check throw a NullPointerException, so the listener
        // is not called and the dialog stays open.
        Intrinsics.checkNotNull(ringtone);
        listener.onRingtoneSelected(notifyEnabled, ringtone);
        ringtoneDialog.dismiss();
    }
}
