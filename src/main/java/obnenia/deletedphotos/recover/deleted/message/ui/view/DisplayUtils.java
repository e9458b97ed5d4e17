package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.res.Resources;

/** Screen size and dp conversion. */
public final class DisplayUtils {
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
