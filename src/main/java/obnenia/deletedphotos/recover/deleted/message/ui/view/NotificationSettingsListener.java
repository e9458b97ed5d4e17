/*
 * Link click handler for the FAQ screen that opens the system notification settings, and opens the
 * general application settings when the first screen cannot be started.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.ui.activity.FaqActivity;

public final class NotificationSettingsListener implements LinkClickListener {
    public final FaqActivity activity;

    public NotificationSettingsListener(FaqActivity faqActivity) {
        this.activity = faqActivity;
    }

    @Override
    public final void openNotificationSettings(CharSequence url, TextRange text, Object notification) {
        Activity activity = this.activity;
        int defaultFlag = FaqActivity.DEFAULT_FLAG;
        // Throws at once if the stored activity is null, before any intent is built.
        Intrinsics.checkNotNullParameter(activity, "");
        try {
            Intent intent = new Intent("android.settings.NOTIFICATION_SETTINGS");
            intent.addFlags(131072);
            activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
                // The fallback intent gets the same flags as the first attempt.
                intent.addFlags(131072);
                activity.startActivity(intent);
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
