package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

public class AdUtils {
    /** Whether the given app shows ads. */
    public static boolean isEnabled(Context context) {
        return context instanceof AdFlags && ((AdFlags) context).isEnabled();
    }
}
