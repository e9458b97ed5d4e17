package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MediaAllTypeFragment

/** A tap on a row of the all-media list selects or unselects it in selection mode. */
class ItemClickListener3(private val fragment: MediaAllTypeFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        toggleMediaSelection(fragment, fragment.adapter, position)
}
