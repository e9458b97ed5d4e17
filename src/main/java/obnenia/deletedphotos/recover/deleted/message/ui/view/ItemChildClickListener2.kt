package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MediaAllTypeFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

/**
 * A tap on the cover of a voice, music or document row selects it in selection mode; the row's
 * menu saves, shares or deletes it; a photo or video opens in the details viewer, or in selection
 * mode (the adapter toggles it) the selected count follows.
 */
class ItemChildClickListener2(private val fragment: MediaAllTypeFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.view_cover_audio, R.id.view_cover_music, R.id.view_cover_docs, R.id.cl_root_docs ->
                toggleMediaSelection(fragment, fragment.adapter, position)
            R.id.iv_more_audio, R.id.iv_more_music, R.id.iv_more_docs -> fragment.showMoreMenu(view, position, MoreMenuListener(fragment))
            R.id.iv_cover_photo -> if (!fragment.adapter.selectionMode) {
                val page = fragment.viewModel.getMediaPage(512, position)
                FileDetailsDialogFragment.FileDetailsDialogBuilder(fragment.requireActivity(), 512, null, null)
                    .setData(ArrayList(page.items), page.position).build2()
            } else fragment.viewModel.setSelectedCount(fragment.adapter.data.count { it is MediaBean && it.isSelected })
        }
    }
}
