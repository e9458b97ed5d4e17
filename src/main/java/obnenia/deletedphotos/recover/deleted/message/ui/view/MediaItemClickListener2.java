/*
 * Tap handler for a status item row. It either ticks the item or hands it to the adapter's
 * listener to open.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.adapter.RvMediaAdapter;

/** While items are being chosen a tap ticks the item; otherwise it opens it. */
public class MediaItemClickListener2 implements View.OnClickListener {
    private final RvMediaAdapter adapter;
    private final RvMediaAdapter.MediaFileViewHolder holder;
    private final MediaItem5 item;
    private final int position;

    public MediaItemClickListener2(RvMediaAdapter adapter, RvMediaAdapter.MediaFileViewHolder holder, MediaItem5 item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Choosing counts as on when selectMode is set or anything is already selected. The tap
        // then goes through the checkbox's own click, so whatever that click does also runs for a
        // row tap.
        if (adapter.getSelectMode() || !adapter.getSelectedItems().isEmpty()) {
            holder.getCheckbox().performClick();
        } else if (adapter.getListener() != null) {
            adapter.getListener().onItemClick(position, item);
        }
    }
}
