/*
 * Handles a tap on a media row's checkbox by asking the adapter to flip that item's selection,
 * using the checkbox's activated state as the current state.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.adapter.RvMediaAdapter;

/** Ticks or unticks a status; in the recent list an already saved one stays ticked. */
public class MediaCheckboxClickListener implements View.OnClickListener {
    private final RvMediaAdapter adapter;
    private final RvMediaAdapter.MediaFileViewHolder holder;
    private final MediaItem5 item;

    public MediaCheckboxClickListener(RvMediaAdapter adapter, RvMediaAdapter.MediaFileViewHolder holder, MediaItem5 item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // In the recent layout, an item for which MediaFileUtils2.isChecked is true ignores the
        // tap, so it can't be unticked.
        if (adapter.isRecentLayout() && MediaFileUtils2.isChecked(item)) return;
        // Sets the opposite of the checkbox's state: an activated checkbox gives
        // setItemSelected(false, item, holder), an inactive one gives true.
        adapter.setItemSelected(!holder.getCheckbox().isActivated(), item, holder);
    }
}
