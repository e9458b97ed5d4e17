/*
 * Maps three horizontal alignment choices to Android gravity flags and to View text-alignment
 * constants.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public enum Gravity {
    START, CENTER, END;

    @SuppressLint("RtlHardcoded")
    public int toGravity() {
        switch (this) {
            case START:
                return android.view.Gravity.START;
            case CENTER:
                // CENTER gives horizontal centering only and sets no vertical gravity.
                return android.view.Gravity.CENTER_HORIZONTAL;
            case END:
                return android.view.Gravity.END;
            default:
                // WON'T HAPPEN
                throw new IllegalStateException("Invalid gravity constant");
        }
    }

    /**
     * The View text-alignment constants exist from API 17, so callers use this only on that level
     * or above.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public int toTextAlignment() {
        switch (this) {
            case START:
                return View.TEXT_ALIGNMENT_VIEW_START;
            case CENTER:
                return View.TEXT_ALIGNMENT_CENTER;
            case END:
            // END shares its case with default, so this method returns view-end and never throws,
            // unlike toGravity.
            default:
                return View.TEXT_ALIGNMENT_VIEW_END;
        }
    }

}
