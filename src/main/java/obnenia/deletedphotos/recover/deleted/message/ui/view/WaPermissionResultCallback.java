/*
 * Handles the folder picker's result for ChatMsgActivity. A null URI logs a denial. A URI under
 * Android/media keeps a persistable permission, is saved to preferences and starts media loading;
 * any other URI logs a denial and asks for storage access again.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.NotificationManagerCompat;

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityChatMsgBinding;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity;

public final class WaPermissionResultCallback implements ActivityResultCallback<Uri> {
    public final ChatMsgActivity activity;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Uri obj) {
        ChatMsgActivity activity = this.activity;
        Uri uri = obj;
        if (uri == null) {
            AnalyticsEvents.logPermissionDenied();
        } else {
            String message = "checkWAPermission uri: " + uri;
            String uriString = uri.toString();
            // only a folder picked under Android/media grants access to the WhatsApp files
            if (StringUtils2.contains(uriString, "Android%2Fmedia", false, 2)) {
                // Flags 3 combine the read and write grants, so access survives restarts once
                // persisted.
                activity.getContentResolver().takePersistableUriPermission(uri, 3);
                String savedUri = uri.toString();
                SharedPreferences.Editor editor = AppUtils.AppPrefs.edit(activity);
                editor.putString("WA_URI", savedUri);
                // commit writes synchronously, so the saved URI is stored before media loading is
                // launched below.
                editor.commit();
                ((ActivityChatMsgBinding) activity.getBinding()).gpTips.setVisibility(8);
                AnalyticsEvents.logFolderAccessGranted();
                MediaRecoveryCenter.INSTANCE.launchInitMediaFile();
                // This extra event is logged only when this app is also an enabled notification
                // listener.
                if (NotificationManagerCompat.getEnabledListenerPackages(ObneNiaApplication.getInstance())
                        .contains(ObneNiaApplication.getInstance().getPackageName())) {
                    Analytics.logEvent("finish_all_permission");
                }
            } else {
                AnalyticsEvents.logPermissionDenied();
                // A wrong folder counts as a denial, and storage access is requested again.
                activity.requestStorageAccess();
            }
        }
    }

    public WaPermissionResultCallback(ChatMsgActivity chatMsgActivity) {
        this.activity = chatMsgActivity;
    }
}
