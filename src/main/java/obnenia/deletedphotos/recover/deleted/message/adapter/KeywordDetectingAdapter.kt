/*
 * Binds keyword rows for a TrackingAdapter subclass: the keyword's first letter and text, the
 * tracking and notification selection states, and an unread badge count.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.MessageBadgeView

class KeywordDetectingAdapter(data: MutableList<TrackingEntity>) : TrackingAdapter(R.layout.layout_item_keyword_detecting, data) {

    override fun convert(holder: BaseViewHolder, item: TrackingEntity) {
        // keyWord must be non-null and at least one character long; null throws at the !! and an
        // empty string throws in substring. For "apple" the head is "A".
        val head = item.keyWord!!.substring(0, 1).uppercase()
        holder.setText(R.id.tv_head, head)
        holder.setText(R.id.tv_name, item.keyWord)
        val ivTracking = holder.getView<ImageView>(R.id.iv_tracking)
        val ivNotification = holder.getView<ImageView>(R.id.iv_notification)
        val ivMore = holder.getView<ImageView>(R.id.iv_more)
        val badge = holder.getView<MessageBadgeView>(R.id.badge)
        ivTracking.setActivated(false)
        ivTracking.setSelected(item.inTracking)
        ivNotification.setActivated(false)
        ivNotification.setSelected(item.notify)
        ivMore.setActivated(false)
        badge.setUntouchable(false)
        badge.setUnreadNum(item.unreadUserTrackingMsgCount)

        // Each bind of the first row hands the tracking icon to trackingListener, if one is set.
        if (holder.getAdapterPosition() == 0) {
            trackingListener?.onViewClick(ivTracking)
        }
    }
}
