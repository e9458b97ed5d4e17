/*
 * Tap handler for an item's expand icon. It keeps the adapter, position and item it was built
 * with. A tap forwards them to the adapter's listener with the expand flag true.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.adapter.RvMediaAdapter;

/** The expand icon opens the item in full. */
public class MediaExpandClickListener implements View.OnClickListener {
    private final RvMediaAdapter adapter;
    private final int position;
    private final MediaItem5 item;

    public MediaExpandClickListener(RvMediaAdapter adapter, int position, MediaItem5 item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // With no listener set on the adapter, a tap does nothing.
        if (adapter.getListener() != null) {
            adapter.getListener().onExpandChanged(position, true, item);
        }
    }
}
