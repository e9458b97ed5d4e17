package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.MotionEvent;

/** A listener interface for the fling gesture */
public interface OnFlingListener {

    /**
     * Called with the two motion events and the velocities of a fling.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
