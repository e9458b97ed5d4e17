package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordDetectingFragment

/** Puts the loaded keywords into the page's list; an empty list shows the add prompt. */
class TrackingStatsCallback(private val fragment: KeywordDetectingFragment) : (List<TrackingEntity>) -> Unit {
    override fun invoke(list: List<TrackingEntity>) {
        if (!fragment.isBindingReady()) return
        val entities = fragment.trackingEntities as ArrayList<TrackingEntity>
        entities.clear()
        entities.addAll(list)
        fragment.adapter.notifyDataSetChanged()
        fragment.binding.ivAdd.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        // the chat page's tab shows the rows' unread total
        (fragment.parentFragment as? ProgressListener)?.onComplete(list.sumOf { it.unreadUserTrackingMsgCount })
    }
}
