/*
 * Shows toasts on the application context, so a caller needs no activity. An int argument picks a
 * string resource, not a number shown as text; showToast makes the same call as show(int).
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.widget.Toast;
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication;

/** Toasts from anywhere, on the application context. */
public class ToastUtils {
    public static void show(String text, int duration) {
        Toast.makeText(ObneNiaApplication.getInstance(), text, duration).show();
    }
    public static void show(String text) {
        Toast.makeText(ObneNiaApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(ObneNiaApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        show(resId);
    }
}
