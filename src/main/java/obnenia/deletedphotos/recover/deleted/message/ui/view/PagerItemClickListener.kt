package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

/** A tap on a video page of the viewer plays or pauses it, as its play button does. */
class PagerItemClickListener(private val viewer: PhotoViewer) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (viewer.isVideo()) viewer.binding.ivVideoCtrl.performClick()
    }
}
