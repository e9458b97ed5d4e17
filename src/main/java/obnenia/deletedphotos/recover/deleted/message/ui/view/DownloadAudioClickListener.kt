/*
 * Routes child-view clicks in the downloaded-audio list by view id. The more icon opens a menu
 * with a callback bound to the fragment, and the checkbox toggles selection through
 * downloadLoader. The cover flips an item only while the adapter is in selection mode, and clicks
 * on other ids are ignored.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadAudioFragment

class DownloadAudioClickListener(
    private val fragment: DownloadAudioFragment
) : BaseItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        with(fragment) {
            when (view.id) {
                R.id.iv_more -> {
                    showMoreMenu(view, position, DownloadAudioCallback(fragment))
                }
                R.id.cb_ctrl -> {
                    downloadLoader.toggleSelection(position)
                }
                R.id.view_cover -> {
                    // 多选状态下, 点击选择/取消
                    if (audioAdapter.selectionMode) {
                        val media = audioAdapter.data[position] as MediaBean
                        media.isSelected = !media.isSelected
                        // Adapter data positions exclude the header, so one is added when a header
                        // exists; with a header, data item 3 is redrawn at row 4.
                        val headerView = if (audioAdapter.hasHeaderLayout()) 1 else 0
                        audioAdapter.notifyItemChanged(position + headerView)
                    }
                    // 同步已选数量
                    if (getViewModel().hasPendingChange) {
                        val media = adapter.data[position] as MediaBean
                        if (media.isSelected) getViewModel().setSelectedCount(getViewModel().getSelectedCount() + 1) else getViewModel().setSelectedCount(
                            getViewModel().getSelectedCount() - 1
                        )
                    }
                }
            }
        }
    }
}
