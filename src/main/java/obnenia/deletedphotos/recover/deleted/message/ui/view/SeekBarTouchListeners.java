package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Takes every touch of a list row's progress bar: it shows playback and can't be dragged. */
public final class SeekBarTouchListeners implements View.OnTouchListener {
    public static final SeekBarTouchListeners INSTANCE = new SeekBarTouchListeners();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
