package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.MotionEvent;
import android.view.View;

/** Small view effects shared by the lists. */
public class ViewUtils {
    /** Shrinks the view to the scale while it is pressed; clicks still reach its listeners. */
    public static void setPressScale(View view, float scale) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.setScaleX(scale);
                v.setScaleY(scale);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.setScaleX(1f);
                v.setScaleY(1f);
            }
            return false;
        });
    }
}
