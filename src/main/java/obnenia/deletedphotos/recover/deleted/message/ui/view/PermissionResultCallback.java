/*
 * Handles the Uri returned to MainActivity from its document-tree launcher. A null Uri is reported
 * as a failed permission and replays the switch animation. A Uri whose text contains
 * "Android%2Fmedia" is accepted. Its grant is made persistable, its string is saved under WA_URI,
 * media recovery is started and the media fragment is refreshed. An extra analytics event is
 * logged when notification-listener access is also enabled. Any other Uri is reported as a
 * failure, and the storage tree settings are opened.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.HomeChatFragment;
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaFragment;

public final class PermissionResultCallback implements ActivityResultCallback<Uri> {
    public final MainActivity activity;

    public PermissionResultCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Uri result) {
        Fragment fragment;
        MainActivity this_openDocumentTreeLauncher = activity;
        Uri uri = (Uri) result;
        List list = MainActivity.noBackStackClasses;
        Intrinsics.checkNotNullParameter(this_openDocumentTreeLauncher, "this$0");
        if (uri == null) {
            AnalyticsEvents.onPermissionFailed();
            MainActivity.showSwitchAppTypeAnimation(this_openDocumentTreeLauncher, 0, 1);
            Fragment shown = this_openDocumentTreeLauncher.currentFragment;
            HomeChatFragment homeChatFragment = this_openDocumentTreeLauncher.chatFragment;
            // Throws if the activity's chatFragment was never assigned.
            if (homeChatFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFragmentChatUser");
                throw null;
            }
            if (!Intrinsics.areEqual(shown, homeChatFragment)) {
                Fragment visible = this_openDocumentTreeLauncher.currentFragment;
                MediaFragment mediaFragment = this_openDocumentTreeLauncher.mediaFragment;
                // Throws if the activity's mediaFragment was never assigned.
                if (mediaFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFragmentMedia");
                    throw null;
                }
                Intrinsics.areEqual(visible, mediaFragment);
                return;
            }
            return;
        }
        String str = "checkWAPermission uri: " + uri;
        String uriText = uri.toString();
        // Throws if toString returned null.
        Intrinsics.checkNotNullExpressionValue(uriText, "toString(...)");
        // Only a tree under Android/media grants access to the WhatsApp folders
        if (StringUtils2.contains(uriText, "Android%2Fmedia", false, 2)) {
            // A persistable grant keeps access to the tree after the app restarts, which the saved
            // WA_URI string relies on when it is read back.
            this_openDocumentTreeLauncher.getContentResolver().takePersistableUriPermission(uri, 3);
            String waUri = uri.toString();
            SharedPreferences.Editor editor = AppUtils.AppPrefs.prefEditor(this_openDocumentTreeLauncher);
            editor.putString("WA_URI", waUri);
            // commit writes synchronously, so WA_URI is stored before media recovery starts on the
            // following lines.
            editor.commit();
            AnalyticsEvents.onPermissionGranted();
            MediaRecoveryCenter.INSTANCE.launchInitMediaFile();
            this_openDocumentTreeLauncher.refreshMediaFragment(true);
            // The event is logged only when this app's package is among the enabled notification
            // listeners.
            if (NotificationManagerCompat.getEnabledListenerPackages(ObneNiaApplication.getInstance())
                    .contains(ObneNiaApplication.getInstance().getPackageName())) {
                Analytics.logEvent("finish_all_permission");
            }
            // The accepted path replays the same animation with the same arguments as the null
            // path.
            MainActivity.showSwitchAppTypeAnimation(this_openDocumentTreeLauncher, 0, 1);
            fragment = this_openDocumentTreeLauncher.currentFragment;
            HomeChatFragment homeChatFragment = this_openDocumentTreeLauncher.chatFragment;
            if (homeChatFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFragmentChatUser");
                throw null;
            }
            if (!Intrinsics.areEqual(fragment, homeChatFragment)) {
                Fragment visible = this_openDocumentTreeLauncher.currentFragment;
                MediaFragment mediaFragment = this_openDocumentTreeLauncher.mediaFragment;
                if (mediaFragment == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFragmentMedia");
                    throw null;
                }
                Intrinsics.areEqual(visible, mediaFragment);
                return;
            }
            return;
        }
        // The rejected tree is neither saved nor given a persistable grant.
        AnalyticsEvents.onPermissionFailed();
        this_openDocumentTreeLauncher.openStorageTreeSettings();
    }
}
