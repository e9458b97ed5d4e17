package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.Manifest;
import android.app.ActivityThread;
import android.content.Context;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Whether the app may read the chat apps' media. */
public final class PermissionChecker {
    public static boolean isGranted() {
        return hasStoragePermission();
    }

    /**
     * From Android 11 a persisted grant on the Android/media tree is needed; below it, the storage
     * permissions.
     */
    public static boolean hasStoragePermission() {
        Context context = ActivityThread.currentApplication();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
                if (permission.getUri().toString().contains("Android%2Fmedia")) return true;
            }
            return false;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
