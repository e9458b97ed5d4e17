/*
 * On a row tap, logs an analytics event and opens TrackingMsgActivity with the tapped
 * TrackingEntity as a parcelable extra, asking for a result with request code 2.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.TrackingMsgActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.UserTrackingFragment

class TrackingItemClickListener(val fragment: UserTrackingFragment) : AdapterItemClickListener2 {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val entity = adapter.data[position] as TrackingEntity
        // A fragment that is no longer attached has no context, so the tap is dropped before
        // anything is logged.
        val context = fragment.context ?: return
        Analytics.logEvent("contact_enter_detail")
        val intent = Intent(context, TrackingMsgActivity::class.java)
        val bundle = Bundle()
        // The key string must match what TrackingMsgActivity reads back from its extras.
        bundle.putParcelable("KEY_CHAT_ENTITY", entity)
        intent.putExtras(bundle)
        fragment.startActivityForResult(intent, 2)
    }
}
