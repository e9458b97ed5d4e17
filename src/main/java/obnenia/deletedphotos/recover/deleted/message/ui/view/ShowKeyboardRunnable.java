/*
 * Shows the soft keyboard for a given view when run. Packaged as a Runnable, it can be posted to
 * run after the view is ready for input. It obtains InputMethodManager from the view's context
 * through the "input_method" system service.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final View view;

    public ShowKeyboardRunnable(View view2) {
        this.view = view2;
    }

    @Override
    public final void run() {
        View view2 = this.view;
        Object systemService = view2.getContext().getSystemService("input_method");
        InputMethodManager manager = (InputMethodManager) systemService;
        // Flags 0 requests the keyboard without SHOW_IMPLICIT or SHOW_FORCED.
        manager.showSoftInput(view2, 0);
    }
}
