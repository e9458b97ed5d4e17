package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import obnenia.deletedphotos.recover.deleted.message.R;

/** Checks on the apps a click would open. */
public final class ClickUtils {
    private ClickUtils() {
    }

    /** Whether the app of this package is installed. */
    public static boolean isValid(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }
    public static Uri getFileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static Uri getUri(Context context, MediaItem5 item) {
        return item.getUri() != null ? Uri.parse(item.getUri()) : getFileUri(context, new File(item.absolutePath));
    }

    private static Intent sendIntent(List<Uri> uris) {
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris));
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Posts the files to the chat app being shown; throws ActivityNotFoundException when it is not installed. */
    public static void sendToApps(Context context, List<Uri> uris) {
        Intent intent = sendIntent(uris);
        intent.setPackage(AppConstants.PACKAGE_NAMES[AppConstants.STORAGE_INDEX]);
        context.startActivity(intent);
    }

    /** Lets the user pick any app to share the files with. */
    public static void shareFiles(Context context, List<Uri> uris) {
        context.startActivity(Intent.createChooser(sendIntent(uris), null));
    }
    /** The uri of a local file. */
    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }

    private static long lastClickTime;

    /** True when called again within half a second of the last call. */
    public static boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static Uri getUriForPath(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
    /** Opens the file in an app that can view it. */
    public static void open(Context context, List<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uris.get(0), context.getContentResolver().getType(uris.get(0)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** Asks before leaving selection mode; on yes the screen gets setEditMode(editMode, selectionMode). */
    public static void showDiscardDialog(EditModeListener screen, boolean editMode, boolean selectionMode) {
        CommonDialog dialog = new CommonDialog((Context) screen);
        dialog.setTitle(((Context) screen).getString(R.string.discard_selection));
        dialog.setPositiveText(((Context) screen).getString(R.string.ok));
        dialog.setNegativeText(((Context) screen).getString(R.string.cancel));
        dialog.setCallback(new ActionListener() {
            @Override public void onAction(String action) { screen.setEditMode(editMode, selectionMode); }
            @Override public void onCancel() { }
        });
        dialog.show();
    }
}
