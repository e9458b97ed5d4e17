package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaDocsFragment

/** A long press on a row starts selection mode; in selection mode it is left to the taps. */
class MediaDocsLongClickListener(private val fragment: MediaDocsFragment) : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (fragment.adapter.selectionMode) return false
        fragment.enterSelectionMode()
        return true
    }
}
