package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaDocsFragment

/** A tap on a document row's cover selects or unselects it in selection mode. */
class MediaDocsChildClickListener(private val fragment: MediaDocsFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.view_cover) toggleMediaSelection(fragment, fragment.adapter, position)
    }
}
