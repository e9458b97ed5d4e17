/*
 * A one-shot listener: when the view first attaches to a window, it unregisters itself and passes
 * the window and view to AdManager.attach.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.view.Window;

public class WindowAttachListener implements View.OnAttachStateChangeListener {

    public final Window window;

    @Override
    public void onViewDetachedFromWindow(View view) {
    }

    public WindowAttachListener(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removing itself before attaching stops later reattachments from calling attach again.
        view.removeOnAttachStateChangeListener(this);
        AdManager.attach(this.window, view);
    }
}
