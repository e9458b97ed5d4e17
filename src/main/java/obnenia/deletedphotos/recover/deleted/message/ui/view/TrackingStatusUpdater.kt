package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.UserTrackingFragment

/** Puts the loaded tracked contacts into the page's list; an empty list shows the add prompt. */
class TrackingStatusUpdater(private val fragment: UserTrackingFragment) : (List<TrackingEntity>) -> Unit {
    override fun invoke(list: List<TrackingEntity>) {
        if (!fragment.isBindingReady()) return
        val trackingList = fragment.trackingList as ArrayList<TrackingEntity>
        trackingList.clear()
        trackingList.addAll(list)
        fragment.adapter.notifyDataSetChanged()
        fragment.binding.ivAdd.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // the chat page's tab shows the rows' unread total
        (fragment.parentFragment as? ProgressListener)?.onProgress(list.sumOf { it.unreadUserTrackingMsgCount })
    }
}
