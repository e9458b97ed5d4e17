/*
 * Binds a tracked user's row: name, phone number, avatar, tracking and notification icons, and an
 * unread badge. The avatar comes from avatarPath, or from a default image when there is none.
 * TrackingAdapter routes taps on the icons, and its payload bind later refreshes the two icons
 * alone.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.MessageBadgeView

class UserTrackingAdapter(users: MutableList<TrackingEntity>) :
    TrackingAdapter(R.layout.layout_item_user_tracking, users) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The base adapter's holder creation binds the row and icon tap listeners.
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: TrackingEntity) {
        holder.setText(R.id.tv_name, item.userName)
        holder.setText(R.id.tv_phone_number, item.phoneNumber)
        val avatarIv = holder.getView<ImageView>(R.id.iv_head)
        val avatarUrl = item.avatarPath
        // A null or empty avatarPath falls back to the bundled chat_avatar. That also replaces any
        // image left on a recycled view.
        if (!avatarUrl.isNullOrEmpty()) {
            ImageLoader.with(context).load(item.avatarPath).into(avatarIv)
        } else {
            avatarIv.setImageResource(R.drawable.chat_avatar)
        }

        val trackingIv = holder.getView<ImageView>(R.id.iv_tracking)
        val notificationIv = holder.getView<ImageView>(R.id.iv_notification)
        val moreIv = holder.getView<ImageView>(R.id.iv_more)
        val badgeView = holder.getView<MessageBadgeView>(R.id.badge)
        //复用后重新设置
        trackingIv.isActivated = false
        // isSelected mirrors the entity's flags, which are the same fields the payload bind reads.
        trackingIv.isSelected = item.inTracking
        notificationIv.isActivated = false
        notificationIv.isSelected = item.notify
        moreIv.isActivated = false
        badgeView.isUntouchable = false
        // The badge shows unreadUserTrackingMsgCount and is made touchable again for each row.
        badgeView.setUnreadNum(item.unreadUserTrackingMsgCount)
        // Every bind of the first row calls trackingListener with its tracking icon, so scrolling
        // that row back into view repeats the call.
        if (holder.adapterPosition == 0) {
            trackingListener?.onViewClick(trackingIv)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType)
    }
}
