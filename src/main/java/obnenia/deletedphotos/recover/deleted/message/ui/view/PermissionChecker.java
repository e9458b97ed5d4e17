package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Build;
import android.os.Environment;

public class PermissionChecker {
    /** Storage access to the chat apps' media: the saved Android/media tree from R on, else the storage permissions. */
    public static boolean hasPermission() {
        return MediaFileUtils2.hasStoragePermission();
    }

    public static boolean isGranted() {
        return MediaFileUtils2.hasStoragePermission();
    }

    /** Access to all files (the storage scan): "all files access" from R on. */
    public static boolean hasFullAccess() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager() : MediaFileUtils2.hasStoragePermission();
    }
}
