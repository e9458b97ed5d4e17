package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.NotificationManagerCompat;

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityChatMsgBinding;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity;

/**
 * Handles the document tree the user picked. A null result, or a folder outside Android/media,
 * counts as denied.
 */
public final class WaPermissionResultCallback implements ActivityResultCallback {
    public final ChatMsgActivity activity;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ChatMsgActivity activity = this.activity;
        Uri uri = (Uri) obj;
        // Null means the picker was closed without a choice.
        if (uri == null) {
            PermissionTracker.onDenied();
        } else {
            String message = "checkWAPermission uri: " + uri;
            String uriString = uri.toString();
            // only a folder picked under Android/media grants access to the WhatsApp files
            if (TextUtil.contains(uriString, "Android%2Fmedia", false, 2)) {
                // Flag 3 is read plus write. Persisting it keeps access across restarts, which the
                // saved WA_URI relies on.
                activity.getContentResolver().takePersistableUriPermission(uri, 3);
                String savedUri = uri.toString();
                SharedPreferences.Editor editor = Utils.Helpers.editPrefs(activity);
                editor.putString("WA_URI", savedUri);
                // commit writes synchronously, so the URI is stored before the sync starts.
                editor.commit();
                ((ActivityChatMsgBinding) activity.getBinding()).permissionLayout.setVisibility(8);
                PermissionTracker.onGranted();
                MediaRecoveryCenter.INSTANCE.launchInitMediaFile();
                // Logs completion only when notification listener access is also granted.
                if (NotificationManagerCompat.getEnabledListenerPackages(ObneNiaApplication.getAppContext())
                        .contains(ObneNiaApplication.getAppContext().getPackageName())) {
                    EventLogger.log("finish_all_permission");
                }
            } else {
                PermissionTracker.onDenied();
                // A wrong folder asks the user again at once.
                activity.requestWaPermission();
            }
        }
    }

    public WaPermissionResultCallback(ChatMsgActivity chatMsgActivity) {
        this.activity = chatMsgActivity;
    }
}
