/*
 * Binds a chat list that mixes date headers (item type 1) with tracked messages (type 2), each
 * with its own layout. Message rows show the time and text, highlight the current keyword and, in
 * edit mode, show a selection button. Taps on that button reach the base child-click listener. The
 * full bind also reports each unread message to selectListener. The payload bind with value 1
 * redraws only the selection marks.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRecord
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClipTextureTextView
import obnenia.deletedphotos.recover.deleted.message.ui.view.DateHeaderItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordHighlighter
import obnenia.deletedphotos.recover.deleted.message.ui.view.MsgSelectListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectableMsg
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

class TrackingMsgAdapter(chatRecords: MutableList<ChatRecord>) :
    BaseMultiItemQuickAdapter<ChatRecord, BaseViewHolder>(chatRecords) {

    var selectListener: MsgSelectListener? = null

    var editMode: Boolean = false

    var lastPosition: Int = 0

    /**
     * An empty keyword shows text without highlighting. Any other value is highlighted in every
     * message on its next bind.
     */
    var keyword: String = ""

    init {
        // These type numbers must match each ChatRecord's itemType, because convert switches on
        // the same numbers.
        addItemType(1, R.layout.item_rv_chat_date)
        addItemType(2, R.layout.layout_item_tracking_msg)
        addChildClickViewIds(R.id.v_select_btn)
    }

    override fun convert(holder: BaseViewHolder, item: ChatRecord) {
        when (holder.itemViewType) {
            1 -> {
                val dateItem = item as DateHeaderItem
                holder.setText(R.id.tv_date, dateItem.dateText)
            }

            2 -> {
                val selectableMsg = item as SelectableMsg
                if (selectableMsg.record.isUnread) {
                    // This runs on every bind of the row while isUnread stays true, since nothing
                    // here clears it. The listener can therefore hear about the same message more
                    // than once.
                    selectListener?.onItemSelected(holder.adapterPosition, selectableMsg)
                }

                val selectIv = holder.getView<ImageView>(R.id.iv_selector)
                val selectV = holder.getView<View>(R.id.v_select_btn)
                if (editMode) {
                    selectIv.visibility = View.VISIBLE
                    selectV.visibility = View.VISIBLE
                    selectV.isSelected = selectableMsg.selected
                    selectIv.isSelected = selectableMsg.selected
                } else {
                    // Outside edit mode, binding clears the model's selected flag, so leaving edit
                    // mode and rebinding drops earlier selections.
                    selectableMsg.selected = false
                    selectIv.visibility = View.GONE
                    selectV.visibility = View.GONE
                    selectV.isSelected = false
                    selectIv.isSelected = false
                }

                val timeTv = holder.getView<TextView>(R.id.tv_time)
                timeTv.text =
                    TimeFormatter.format(selectableMsg.record.timestamp, AppConstants.CHAT_TIME_FORMAT)
                timeTv.isActivated = false

                val fromUserTv = holder.getView<TextView>(R.id.tv_from_user)

                // The sender line is always hidden in this list.
                fromUserTv.visibility = View.GONE

                val msgTv = holder.getView<ClipTextureTextView>(R.id.tv_msg)

                msgTv.isActivated =
                    holder.adapterPosition > 0 && (getItem(holder.adapterPosition - 1) as ChatRecord).itemType != 1
                msgTv.clipBackground = false
                // invalidate makes the view redraw with the changed clipBackground and activated
                // state.
                msgTv.invalidate()

                msgTv.setCompoundDrawables(null, null, null, null)

                val hs = AppUtils.dpToPx(28F)
                val vs = AppUtils.dpToPx(14F)
                // Padding is 28dp on the left, 14dp at top and bottom and 16dp on the right,
                // converted to pixels for the current density.
                msgTv.setPadding(hs, vs, AppUtils.dpToPx(16F), vs)

                // Disabled and not clickable, the text view takes no taps of its own.
                msgTv.isEnabled = false
                msgTv.isClickable = false
                // With a keyword, the highlighter itself is the CharSequence shown. If building it
                // throws IndexOutOfBoundsException, the stack trace is printed and the plain text
                // is shown instead.
                val showText: CharSequence = if (keyword.isNotEmpty()) {
                    try {
                        val highlighter = KeywordHighlighter.create(selectableMsg.record.text)
                        highlighter.highlight(keyword, true)
                        highlighter.setHighlightColor(R.color.color_keyword_high_light)
                        highlighter.build()
                        highlighter
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                        selectableMsg.record.text
                    }
                } else {
                    selectableMsg.record.text
                }
                msgTv.text = showText
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ChatRecord, payloads: List<Any>) {
        for (p2 in payloads) {
            val payload = p2 as? Int
            when (payload) {
                1 -> {
                    // Outside edit mode this payload is ignored, because the selection views are
                    // hidden there.
                    if (editMode) {
                        val selectableMsg = item as SelectableMsg
                        val selectIv = holder.getView<ImageView>(R.id.iv_selector)
                        val selectV = holder.getView<View>(R.id.v_select_btn)
                        selectV.isSelected = selectableMsg.selected
                        selectIv.isSelected = selectableMsg.selected
                    }
                }
            }
        }
    }
}
