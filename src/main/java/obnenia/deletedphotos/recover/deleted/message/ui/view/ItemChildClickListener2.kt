package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import java.io.File
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MediaAllTypeFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.BaseMediaFragment

/**
 * A tap on the cover of a voice, music or document row selects it in selection mode; the row's
 * menu saves, shares or deletes it; a photo or video opens in the details viewer, which saves,
 * shares and deletes the file it shows as the row's menu does, or in selection mode (the adapter
 * toggles it) the selected count follows.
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
                    .setData(ArrayList(page.items), page.position)
                    .setFileOperationCallback(object : ItemEventHandler() {
                        override fun onItemSelectChanged(index: Int, entity: MediaItem4, selected: Boolean) {
                            val bean = bean(entity)
                            fragment.saveMedia(bean, BaseMediaFragment.SaveCallback(fragment, bean))
                        }

                        override fun onItemDelete(position: Int, item: MediaItem4) {
                            fragment.viewModel.deleteMediaBean(bean(item), fragment.getMediaType())
                        }

                        override fun onItemAction(index: Int, entity: MediaItem4) {
                            val context = fragment.requireContext()
                            ClickUtils.shareFiles(context, arrayListOf(ClickUtils.getFileUri(context, File(entity.path))))
                        }
                    }).build2()
            } else fragment.viewModel.setSelectedCount(fragment.adapter.data.count { it is MediaBean && it.isSelected })
        }
    }

    /** The list's row of the file the viewer shows. */
    private fun bean(item: MediaItem4) = fragment.adapter.data.first { (it as? MediaBean)?.file?.absolutePath == item.path } as MediaBean
}
