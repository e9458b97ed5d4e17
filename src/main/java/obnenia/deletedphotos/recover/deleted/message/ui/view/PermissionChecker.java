package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;

/** The permissions the app's jobs need: storage, the chat app's media folder, and notification access. */
public final class PermissionChecker {
    private static boolean ready;

    private PermissionChecker() {
    }

    private static Context context() {
        return ObneNiaApplication.getInstance();
    }

    public static boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(context(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** What the status pages and the media folder walk need: the folder grant from Android 11 on (their "Allow" asks for it), storage below. */
    public static boolean isGranted() {
        return hasMediaFolderAccess();
    }

    /** The chat app's media folder: the saved folder-access grant from Android 11 on, storage below. */
    public static boolean hasMediaFolderAccess() {
        return MediaFileUtils2.hasStoragePermission();
    }

    public static boolean hasNotificationAccess() {
        Context context = context();
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean hasPermission() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || hasStoragePermission())
                && hasMediaFolderAccess();
    }

    public static boolean hasAllPermissions() {
        return hasPermission() && hasNotificationAccess();
    }

    public static boolean hasFullAccess() {
        return hasAllPermissions();
    }

    public static void refreshState() {
        ready = hasMediaFolderAccess();
    }

    public static boolean isReady() {
        refreshState();
        return ready;
    }
}
