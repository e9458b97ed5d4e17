/*
 * Base adapter for lists of TrackingEntity rows, with the full bind left to subclasses. Its
 * listener properties wrap the base adapter's click, long-click and child-click hooks, registering
 * a new base listener each time one is assigned. The child-click route covers the more,
 * notification and tracking icons and passes along the tapped entity and its position. The payload
 * bind redraws only the tracking or notification icon.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.ImageView

import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterItemClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusChangeListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingItemLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ViewClickListener

abstract class TrackingAdapter(@LayoutRes layoutId: Int, dataList: MutableList<TrackingEntity>) :
    BaseQuickAdapter<TrackingEntity, BaseViewHolder>(layoutId, dataList) {

    var trackingListener: ViewClickListener? = null
    var editMode: Boolean = false
    var itemClickListener: AdapterItemClickListener2? = null
        set(value) {
            field = value
            // Assigning null still installs a base listener, which then does nothing on a tap.
            setOnItemClickListener { adapter, view, position -> value?.onItemClick(adapter, view, position) }
        }
    var itemLongClickListener: TrackingItemLongClickListener? = null
        set(value) {
            field = value
            // With no listener set, the lambda returns false, so the long press is left
            // unconsumed.
            setOnItemLongClickListener { adapter, view, position -> value?.onItemLongClick(adapter, view, position) ?: false }
        }
    var statusChangeListener: StatusChangeListener? = null
        set(value) {
            field = value
            // getItem(position) passes the tapped row's entity along with the view, so the
            // listener can tell which icon was hit by its view id.
            setOnItemChildClickListener { _, view, position -> value?.onStatusChange(view, position, getItem(position)) }
        }

    init {
        // Taps on these three icons go to statusChangeListener, not to itemClickListener.
        addChildClickViewIds(R.id.iv_more, R.id.iv_notification, R.id.iv_tracking)
    }

    override fun setOnItemChildClick(view: View, position: Int) {
        super.setOnItemChildClick(view, position)
    }

    override fun convert(holder: BaseViewHolder, item: TrackingEntity, payloads: List<Any>) {
        for (p2 in payloads) {
            // The safe cast turns non-Int payloads into null, which matches no branch and is
            // skipped. Payload 1 refreshes the tracking icon from inTracking, and payload 2
            // refreshes the notification icon from notify.
            val payload = p2 as? Int
            when (payload) {
                1 -> {
                    val trackingIv = holder.getView<ImageView>(R.id.iv_tracking)
                    trackingIv.isSelected = item.inTracking
                }
                2 -> {
                    val notificationIv = holder.getView<ImageView>(R.id.iv_notification)
                    notificationIv.isSelected = item.notify
                }
            }
        }
    }
}
