/*
 * Handles a posted list for AbsTrackingMsgActivity by replacing its data set, refreshing the
 * adapter, toggling the empty view and auto-scrolling to the newest item.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Lambda
import obnenia.deletedphotos.recover.deleted.message.ui.activity.AbsTrackingMsgActivity

/**
 * Replaces activity.originDataSet with the posted list. A null value throws at data!!.
 */
class DataListObserver(val activity:AbsTrackingMsgActivity):  Lambda<Unit>(1),  Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val data=p1 as  List<Nothing>?
        var size = activity.originDataSet.size
        activity.originDataSet.clear()
        activity.originDataSet.addAll(data!!)
        activity.adapter.notifyDataSetChanged()
        if (data.isEmpty()) {
            activity.binding.emptyGroup.visibility = View.VISIBLE
        } else {
            activity.binding.emptyGroup.visibility = View.GONE
            if (size == 0) {
                activity.shouldScrollToEnd = true
            } else {
                // With an old size of 10 and last visible position 9, the user was at the bottom,
                // so the view follows to the new last item.
                activity.shouldScrollToEnd =
                    (activity.binding.messageList.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() == size - 1
            }
            if (activity.shouldScrollToEnd) {
                // Reset before scrolling so each follow request is used once.
                activity.shouldScrollToEnd = false
                activity.binding.messageList.scrollToPosition(data.size - 1)
            }
        }
    }
}
