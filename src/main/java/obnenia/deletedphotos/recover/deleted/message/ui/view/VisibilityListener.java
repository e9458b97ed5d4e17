/*
 * Shows or hides a Controller from the visible entry of a change event that concerns it, and
 * applies the same state to its companion view when syncCompanion is set.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import java.util.Objects;

/**
 * Toggles visibility of the {@link Controller} that this listens to.
 */
public class VisibilityListener implements TextSizeListener {

    public final Controller target;

    public VisibilityListener(Controller j) {
        target = j;
    }

    @Override
    public void onChanged(ActionEvent result) {
        if (Controller.isRelevant(this.target, result)) {
            Controller t = this.target;
            Objects.requireNonNull(t);
            // The shown and hidden branches differ only in the visibility value passed to the
            // controller and its companion.
            if (Shared.AppPrefs.isVisible(result.value, "visible")) {
                t.setVisibility(0);
                if (t.syncCompanion) {
                    View view = t.companionView;
                    // A null companion view is skipped even when syncing is on.
                    if (view != null) {
                        view.setVisibility(0);
                    }
                }
            } else {
                t.setVisibility(4);
                if (t.syncCompanion) {
                    View view = t.companionView;
                    if (view != null) {
                        view.setVisibility(4);
                    }
                }
            }
        }
    }

}
