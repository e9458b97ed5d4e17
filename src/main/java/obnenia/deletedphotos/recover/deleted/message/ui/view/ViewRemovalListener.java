/*
 * Handles removal events for an OverlayLayout. It reads the id from the payload, drops that id
 * from the view map and from either the alternate or the regular text-view map, and detaches the
 * text view from the layout.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.TextView;

import java.util.Objects;

public class ViewRemovalListener implements TextSizeListener {
    public final OverlayLayout container;

    public ViewRemovalListener(OverlayLayout container) {
        this.container = container;
    }

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.TextSizeListener
    public void onChanged(ActionEvent event) {
        if (this.container.accepts(event)) {
            OverlayLayout layout = this.container;
            Objects.requireNonNull(layout);
            int i = AppUtils.AppPrefs.getInt(event.payload, "id");
            View removedView = layout.viewsById.remove(Integer.valueOf(i));
            // The flag picks which map holds the text view, its entry is removed either way, and a
            // missing flag counts as regular.
            TextView removedTextView = Boolean.TRUE.equals(layout.altFlags.remove(Integer.valueOf(i))) ? layout.altTextViews.remove(Integer.valueOf(i)) : layout.textViews.remove(Integer.valueOf(i));
            // If either lookup misses, the id is logged under the event tag and nothing leaves the
            // layout, though entries already taken from the maps stay removed.
            if (removedView == null || removedTextView == null) {
                Logger.getInstance().getErrorLog().error(event.tag, "" + i);
                return;
            }
            layout.removeView(removedTextView);
        }
    }
}
