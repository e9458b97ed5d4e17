package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;

public class PermissionChecker {
    /** Storage access to the chat apps' media: the saved Android/media tree from R on, else the storage permissions. */
    public static boolean hasPermission() {
        return MediaFileUtils2.hasStoragePermission();
    }

    public static boolean isGranted() {
        return MediaFileUtils2.hasStoragePermission();
    }

    /** Access to all files (the storage scan): the "all files access" app op from R on. */
    public static boolean hasFullAccess() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return MediaFileUtils2.hasStoragePermission();
        Context context = ObneNiaApplication.getInstance();
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
