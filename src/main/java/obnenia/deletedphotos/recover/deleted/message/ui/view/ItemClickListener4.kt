/*
 * Handles taps on video items. In selection mode it keeps the view model's selected count in step
 * with the tapped item's selection flag. Otherwise it asks the parent MediaFragment to open
 * details for the tapped position.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaVideoFragment

class ItemClickListener4(private val fragment: MediaVideoFragment) : BaseItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // In selection mode only the selected count changes; otherwise the parent fragment opens the item
        if (fragment.viewModel.hasPendingChange) {
            val item = adapter.data[i] as MediaBean
            // A selected item raises the count by one and an unselected one lowers it, so a count
            // of 3 becomes 4 or 2. A null count throws.
            if (item.isSelected) {
                val model = fragment.viewModel
                val count = fragment.viewModel.selectedCount.value!!
                model.selectedCount.value = count + 1
            } else {
                val model = fragment.viewModel
                val count = fragment.viewModel.selectedCount.value!!
                model.selectedCount.value = count - 1
            }
        } else {
            // Throws if the fragment has no parent, and the cast fails unless that parent is a
            // MediaFragment.
            val parent = fragment.requireParentFragment()
            (parent as MediaFragment).openDetails(i, 2)
        }
    }
}
