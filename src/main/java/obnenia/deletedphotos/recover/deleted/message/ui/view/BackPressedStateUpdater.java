/*
 * On Android 13 (the T release) and later, each accepted value makes the back-press dispatcher
 * refresh the state of its back-invoked callback. On older releases it only checks that the
 * dispatcher is not null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.activity.OnBackPressedDispatcher;
import androidx.core.os.BuildCompat;
import androidx.core.util.Consumer;

import java.util.Objects;

public final class BackPressedStateUpdater implements Consumer {
    public final OnBackPressedDispatcher backPressedDispatcher;

    public BackPressedStateUpdater(OnBackPressedDispatcher onBackPressedDispatcher) {
        this.backPressedDispatcher = onBackPressedDispatcher;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        OnBackPressedDispatcher dispatcher = this.backPressedDispatcher;
        // A non-Boolean argument throws ClassCastException here, while null passes the cast.
        Boolean enabled = (Boolean) obj;
        Objects.requireNonNull(dispatcher);
        if (BuildCompat.isAtLeastT()) {
            dispatcher.updateBackInvokedCallbackState();
        }
    }
}
