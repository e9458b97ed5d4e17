package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MediaAllTypeFragment

/** A tap on the cover of a voice, music or document row selects it in selection mode. */
class ItemChildClickListener2(private val fragment: MediaAllTypeFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.view_cover_audio, R.id.view_cover_music, R.id.view_cover_docs, R.id.cl_root_docs ->
                toggleMediaSelection(fragment, fragment.adapter, position)
        }
    }
}
