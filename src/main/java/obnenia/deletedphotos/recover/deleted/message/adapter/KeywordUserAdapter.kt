/*
 * Binds users matched by keyword detection: cleaned name, latest matching message with the keyword
 * highlighted, avatar, notification state, unread badge, update time and selection markers.
 * Assigning a listener property installs a library listener that forwards to it. The payload
 * overload refreshes only the notification icon or only the selection markers.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterItemClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemChildLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordHighlighter
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.MessageBadgeView
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionChangedListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCountHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.ViewClickListener

class KeywordUserAdapter(data: MutableList<KeywordUserItem>) :
    BaseQuickAdapter<KeywordUserItem, BaseViewHolder>(R.layout.layout_item_keyword_user, data) {

    var clickListener: ViewClickListener? = null

    @JvmField
    var selectionMode = false

    @JvmField
    var lastPosition = 0

    /**
     * An empty keyword turns highlighting off, so the latest message is shown as plain text.
     */
    var keyword = ""

    /**
     * Each of these setters replaces the library listener it wires. With a null value the
     * installed lambda does nothing, and the long-click ones return false so the event is not
     * consumed.
     */
    var itemClickListener: AdapterItemClickListener2? = null
        set(value) {
            field = value
            setOnItemClickListener { adapter, view, position -> value?.onItemClick(adapter, view, position) }
        }
    var keywordUserClickListener: ItemChildLongClickListener? = null
        set(value) {
            field = value
            setOnItemChildLongClickListener { adapter, view, position -> value?.onItemChildLongClick(adapter, view, position) ?: false }
        }
    /**
     * Wired to item-child clicks, which fire for the v_notify_click_range view registered in init.
     */
    var selectionChangedListener: SelectionChangedListener? = null
        set(value) {
            field = value
            setOnItemChildClickListener { adapter, view, position -> value?.onItemChildClick(adapter, view, position) }
        }
    var selectionCountListener: SelectionCountHandler? = null
        set(value) {
            field = value
            setOnItemLongClickListener { adapter, view, position -> value?.onItemLongClick(adapter, view, position) ?: false }
        }

    init {
        addChildClickViewIds(R.id.v_notify_click_range)
    }

    override fun convert(holder: BaseViewHolder, item: KeywordUserItem) {
        val user = item.keywordUser

        var useName = user.userName
        val type = user.appType
        // Strip the suffix that marks the workspace the user belongs to
        when (type) {
            0 -> {
            }

            1 -> {
                useName = useName.replace("_wa4b", "")
            }

            2 -> {
                useName = useName.replace("_gbwa", "")
            }

            else -> {
                // Other types keep only the text before the first underscore, e.g. "alex_2_x"
                // becomes "alex"; a name with no underscore stays whole. For types 1 and 2,
                // replace removes the marker wherever it occurs, not only at the end.
                val idx = useName.indexOf('_')
                if (idx != -1) {
                    useName = useName.substring(0, idx)
                }
            }
        }
        holder.setText(R.id.tv_name, useName)

        val tvLatestMsg = holder.getView<TextView>(R.id.tv_latest_msg)
        if (!user.latestKeyWordDetectingMsg.isNullOrEmpty()) {
            tvLatestMsg.visibility = View.VISIBLE
            if (keyword.isNotEmpty()) {
                // If building the highlighted text throws, the stack trace is printed and the raw
                // message is shown instead, so the row still binds.
                val text: CharSequence? = try {
                    KeywordHighlighter.create(user.latestKeyWordDetectingMsg).run {
                        highlight(keyword, true)
                        color(R.color.color_keyword_high_light)
                        build()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    user.latestKeyWordDetectingMsg
                }
                tvLatestMsg.text = text
            } else {
                tvLatestMsg.text = user.latestKeyWordDetectingMsg
            }
        } else {
            tvLatestMsg.visibility = View.GONE
        }
        ImageLoader.with(context).loadPath(user.avatarPath).placeholder(R.drawable.chat_avatar).into(holder.getView(R.id.iv_head))

        val ivNotification = holder.getView<ImageView>(R.id.iv_notification)

        ivNotification.isSelected = user.notify
        val badge = holder.getView<MessageBadgeView>(R.id.badge)
        badge.setUnreadNum(user.unreadKeyWordDetectingMsgCount)

        // A zero timestamp is treated as no update and leaves the time empty instead of formatting
        // the epoch.
        holder.setText(
            R.id.tv_time,
            if (user.latestMsgUpdateTimeStamp != 0L) TimeFormatter.toDisplayTime(
                TimeFormatter.format(
                    user.latestMsgUpdateTimeStamp, AppConstants.CHAT_TIME_FORMAT
                )
            )
            else ""
        )
        // Each time the first row is bound, the notification icon is passed to clickListener, if
        // set.
        if (holder.getAdapterPosition() == 0) {
            clickListener?.onViewClick(ivNotification)
        }

        holder.setVisible(R.id.iv_selected, item.selected)

        holder.setVisible(R.id.v_bg_color, item.selected)

    }

    /**
     * The library calls this overload instead of the full convert only when the notify carried
     * payloads. Integer 1 refreshes the notification icon from keywordUser.notify and 2 refreshes
     * the selection markers. Other values and non-Int payloads are ignored, so the rest of the row
     * stays as last bound.
     */
    override fun convert(holder: BaseViewHolder, item: KeywordUserItem, payloads: List<Any>) {
        payloads.forEach { plat ->
            if (plat is Int) {
                if (plat == 1) {
                    val ivNotification = holder.getView<ImageView>(R.id.iv_notification)
                    ivNotification.isSelected = item.keywordUser.notify
                } else if (plat == 2) {
                    holder.setVisible(R.id.iv_selected, item.selected)
                    holder.setVisible(R.id.v_bg_color, item.selected)
                }
            }
        }
    }
}
