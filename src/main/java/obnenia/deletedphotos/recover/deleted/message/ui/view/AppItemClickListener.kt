/*
 * Toggles whether the tapped app is picked in the choose-apps list and redraws just that row.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp.SelectAppFragment

/** A tap on the choose-apps list picks or unpicks that app. */
class AppItemClickListener(val fragment: SelectAppFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast requires every row of this adapter to hold an AppItem.
        val item = adapter.getItem(position) as AppItem
        item.selected = !item.selected
        // The item is passed as the payload, so the row is rebound through the adapter's payload
        // path.
        adapter.notifyItemChanged(position, item)
    }
}
