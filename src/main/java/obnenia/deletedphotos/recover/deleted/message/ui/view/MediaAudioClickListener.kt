/*
 * Routes taps inside an audio row by view id: the checkbox toggles selection through the adapter
 * holder, the more icon opens a menu, and the cover flips the item's selection only while the
 * adapter is in selection mode, keeping the view model's selected count in step.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaAudioFragment

class MediaAudioClickListener(val fragment: MediaAudioFragment) : BaseItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.cb_ctrl -> fragment.adapterHolder.toggleSelection(position)
            R.id.iv_more -> fragment.showMoreMenu(view, position, MoreMenuListener(fragment))
            R.id.view_cover -> {
                val audioAdapter = fragment.adapter
                if (audioAdapter.selectionMode) {
                    val data = audioAdapter.data[position] as MediaBean
                    data.isSelected = !data.isSelected

                    // With a header present, data index 0 is adapter row 1, so the position is
                    // shifted by one to refresh the right row.
                    audioAdapter.notifyItemChanged(position + if (audioAdapter.hasHeaderLayout()) 1 else 0)
                    // The count rises by one when the item at that position is now selected and
                    // falls by one otherwise; a null count value throws.
                    if ((adapter.data[position] as MediaBean).isSelected) {
                        val model = fragment.viewModel
                        val value = fragment.viewModel.selectedCount.value
                        model.setSelectedCount(value!! + 1)
                    } else {
                        val model = fragment.viewModel
                        val value = fragment.viewModel.selectedCount.value
                        model.setSelectedCount(value!! - 1)
                    }
                }
            }
        }
    }
}
