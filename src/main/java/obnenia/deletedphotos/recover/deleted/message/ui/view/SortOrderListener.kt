/*
 * Receives sort-mode changes for ImagesWithoutSentActivity. It forwards the mode to the received
 * fragment once that exists and updates the sort label.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ImagesWithoutSentActivity

class SortOrderListener(private val activity: ImagesWithoutSentActivity) : SortCallback {

    override fun onSortChanged(mode: Int) {
        // receivedFragment is lateinit; skip it while it is not yet initialized
        val fragment = try {
            activity.receivedFragment
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        fragment?.setSelectedPosition(mode)
        activity.binding.tvSort.setText(
            if (mode == 0) R.string.sorted_by_time  else R.string.sorted_by_size
        )
    }
}
