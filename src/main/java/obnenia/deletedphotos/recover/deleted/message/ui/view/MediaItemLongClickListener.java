/*
 * Long-press handler for a status item. It switches the adapter into choose mode with checkboxes
 * shown, adds the pressed item to the selection and tells the listener.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import obnenia.deletedphotos.recover.deleted.message.adapter.RvMediaAdapter;

/** A long press starts choosing items, with the pressed one ticked. */
public class MediaItemLongClickListener implements View.OnLongClickListener {
    private final RvMediaAdapter adapter;
    private final int position;
    private final MediaItem5 item;

    public MediaItemLongClickListener(RvMediaAdapter adapter, int position, MediaItem5 item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.setSelectMode(true);
        adapter.setDisplayCheckBox(true);
        // The item is skipped when the adapter is in recent layout and MediaFileUtils2.isChecked
        // accepts it, and it is never added twice.
        if (!(adapter.isRecentLayout() && MediaFileUtils2.isChecked(item)) && !adapter.getSelectedItems().contains(item)) {
            adapter.getSelectedItems().add(item);
        }
        adapter.notifyDataSetChanged();
        if (adapter.getListener() != null) {
            adapter.getListener().onSelectionChanged(true, true, item, false);
        }
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}
