/*
 * Handles taps on a music item's child views, chosen by view id. The more button opens the
 * fragment's menu, and the checkbox toggles selection through the adapter holder. The cover
 * toggles selection only while the adapter is in selection mode.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaMusicFragment

class MediaMusicClickListener(private val fragment: MediaMusicFragment) : BaseItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_more -> {
                fragment.showMoreMenu(view, position, MoreMenuListener(fragment))
            }
            R.id.cb_ctrl -> {
                fragment.adapterHolder.toggleSelection(position)
            }
            R.id.view_cover -> {
                val mediaAdapter = fragment.adapter
                if (mediaAdapter.selectionMode) {
                    val data = mediaAdapter.data[position] as MediaBean
                    data.isSelected = !data.isSelected
                    // A header row shifts adapter positions by one, so data position 0 is
                    // refreshed as item 1.
                    mediaAdapter.notifyItemChanged(position + if (mediaAdapter.hasHeaderLayout()) 1 else 0)
                    val item = adapter.data[position] as MediaBean
                    if (item.isSelected) {
                        // The count moves by one, in step with the flip. A null selectedCount
                        // value throws here.
                        fragment.viewModel.setSelectedCount(fragment.viewModel.selectedCount.value!! + 1)
                    } else {
                        fragment.viewModel.setSelectedCount(fragment.viewModel.selectedCount.value!! - 1)
                    }
                }
            }
        }
    }
}
