/*
 * On a long press, takes the row's TrackingEntity from the adapter and passes the row's more
 * button to the fragment's own click handler, so the long press opens the same menu; returning
 * true consumes the press.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.UserTrackingFragment

/** A long press on a tracked contact opens its more menu (delete). */
class TrackingItemLongClickListener(private val fragment: UserTrackingFragment) {
    fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val entity = adapter.data[position] as TrackingEntity
        fragment.onItemChildClick(view.findViewById(obnenia.deletedphotos.recover.deleted.message.R.id.iv_more), position, entity)
        return true
    }
}
