/*
 * Handles a tap on a media item: in pending-change mode it only adjusts the view model's selected
 * count, otherwise it asks the parent MediaFragment to open details.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.BaseMediaFragment

class MediaItemClickListener(val fragment: BaseMediaFragment) : BaseItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Counts up when the tapped bean reads as selected, down otherwise; the bean itself is not
        // changed here.
        if (fragment.viewModel.hasPendingChange) {
            val mediaBean1 = adapter.data[position] as MediaBean
            if (mediaBean1.isSelected) {
                fragment.viewModel.setSelectedCount(fragment.viewModel.selectedCount.value!! + 1)
            } else {
                fragment.viewModel.setSelectedCount(fragment.viewModel.selectedCount.value!! - 1)
            }
            return
        }
        (fragment.requireParentFragment() as MediaFragment).openDetails(position, fragment.getMediaType())
    }
}
