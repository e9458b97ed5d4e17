package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** File and click helpers. */
public final class ClickUtils {
    /** The uri of a local file. */
    public static Uri getUriForFile(Context context, File file) {
        return Uri.fromFile(file);
    }
}
