/*
 * Lets a RecyclerView reorder items by dragging them vertically through ItemTouchHelper and passes
 * each move to the DragAdapter; swiping is turned off.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity.managerApp

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import obnenia.deletedphotos.recover.deleted.message.ui.view.DragAdapter

open class DragSwipeCallback(private val adapter: DragAdapter) : ItemTouchHelper.Callback() {
    /**
     * Swipe flags are 0, so only up and down drags are allowed.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // The adapter's result tells ItemTouchHelper whether the item moved; dragging from
        // position 2 over 3 passes (2, 3).
        return adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    /**
     * Left empty because no swipe direction is enabled.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) { }
}
