/*
 * Static helpers for pixel sizes and screen width, plus a file existence check that tolerates
 * null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import java.io.File;

/** Sizes in screen pixels. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        // Uses the system display metrics, so no Context is needed. The result is rounded: 1.5 dp
        // at density 3 gives 4.5, which becomes 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    /** True when a file stands at the path. */
    public static boolean checkFileExists(String path) {
        // A null path gives false instead of throwing.
        return path != null && new File(path).exists();
    }
}
