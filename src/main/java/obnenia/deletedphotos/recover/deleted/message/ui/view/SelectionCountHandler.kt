package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity

/** A long press on a row: KeywordUserLongClickListener starts selection mode with that row selected. */
class SelectionCountHandler(private val activity: KeywordUserActivity) {
    fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean =
        KeywordUserLongClickListener(activity).onItemChildLongClick(adapter, view, position)
}
