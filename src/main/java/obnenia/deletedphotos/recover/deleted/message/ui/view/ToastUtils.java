package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.ActivityThread;
import android.widget.Toast;

/** Short toasts from anywhere. */
public final class ToastUtils {
    public static void show(String text) {
        Toast.makeText(ActivityThread.currentApplication(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(ActivityThread.currentApplication().getString(resId));
    }

    public static void showToast(int resId) {
        show(resId);
    }
}
