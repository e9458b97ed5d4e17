/*
 * Binds a chat history to a RecyclerView as two kinds of row: message rows (type 0) and
 * date-header rows (type 1), chosen per position from ChatItem.type. A full bind goes through
 * onBindViewHolder. It sets withdrawn styling and selection marks, then hands the text views to
 * bindContent. bindContent picks a media marker and calls bindText, which builds a
 * KeywordHighlighter with sender colouring, link spans and search-keyword highlighting. Selection
 * state lives in selectionMode and selectedEntities, shared by selectItem, setSelectAll and the
 * listeners the bind attaches, with changes reported through itemListener and selectionListener.
 * Partial binds with a ChatEntity payload refresh only the selection marks and text of one message
 * row.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.databinding.ItemRvChatDateBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.ItemRvChatMsgBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClickableLinkSpan
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClipTextureTextView
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemLongClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordHighlighter
import obnenia.deletedphotos.recover.deleted.message.ui.view.LinkRegex
import obnenia.deletedphotos.recover.deleted.message.ui.view.LinkStyle
import obnenia.deletedphotos.recover.deleted.message.ui.view.LinkTapHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectButtonClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectButtonLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectableLinkListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.StringUtils2
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

class RvChatMsgAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows in display order. Type 1 rows are date headers showing ChatItem.date, and type 0 rows
     * are messages whose entity supplies the content; any other type gets a message view but no
     * binding.
     */
    var items = ArrayList<ChatItem>()
    var itemListener: OnItemActionListener? = null
    /**
     * Entities currently selected. Membership is tested with contains, so it relies on ChatEntity
     * equality, and every bind reads it to mark each row's select button.
     */
    var selectedEntities: ArrayList<ChatEntity> = ArrayList<ChatEntity>()
    /**
     * While true, every full bind shows the selector icon on message rows.
     */
    var selectionMode: Boolean = false

    var selectionListener: SelectionCallback? = null
    var searchKeyword: String? = null

    /**
     * Enters selection mode with d as the only selected entity and returns true. If selection mode
     * is already on, it changes nothing and returns false, so the caller can tell whether this
     * call started the selection.
     */
    fun selectItem(view: View, position: Int, d: ChatEntity): Boolean {
        var enter = false
        if (!this.selectionMode) {
            enter = true
            this.selectionMode = true
            this.selectedEntities.clear()
            this.selectedEntities.add(d)
            // Listeners are told after the state is updated, so they see selectionMode as true and
            // a count of 1.
            this.itemListener?.onSelectionChanged(position, view, this.selectionMode)
            this.selectionListener?.onSelectedCountChanged(this.selectedEntities.size)
        }
        return enter
    }

    /**
     * Callbacks for row clicks, selection-mode changes and long presses; selectItem fires
     * onSelectionChanged when selection mode starts.
     */
    interface OnItemActionListener {
        fun onItemClick(position: Int, entity: ChatEntity)

        fun onSelectionChanged(position: Int, view: View, selected: Boolean)

        fun onItemLongClick(position: Int, view: View, entity: ChatEntity)
    }

    /**
     * Falls back to 0, the message type, when the item is null.
     */
    override fun getItemViewType(position: Int): Int {
        val hy: ChatItem? = items[position]
        return hy?.type ?: 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Builds the displayed text of one message row. A positive i1 is the type icon drawable of a
     * media message: the row is shown with that icon, full width, a click listener and only the
     * text after marker s. Any other value, as the -1 bindContent passes, means plain text, where
     * links become clickable spans. view1 is the sender label and view2 the media hint. Both paths
     * end with the optional search-keyword highlight and then assign the result to view.
     */
    fun bindText(
        position: Int,
        view: TextView,
        view1: TextView,
        d: ChatEntity,
        s: String,
        i1: Int,
        view2: TextView
    ) {
        val layoutParams = view.layoutParams
        // Media rows fill the width (MATCH_PARENT, -1), while plain rows wrap their content
        // (WRAP_CONTENT, -2).
        layoutParams.width = if (i1 > 0) -1 else -2
        view.layoutParams = layoutParams
        // The separate sender label is used only for group media messages. Plain group messages
        // carry the sender inside their own text instead, built further down.
        if (d.isGroupConversation && i1 > 0) {
            view1.visibility = View.VISIBLE
            var i12 = R.color.color_from_user_normal
            if (d.hasWithdrawn) {
                i12 = R.color.color_from_user_widthdraw
            }
            if (d.hasWithdrawn) {
                view1.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
            } else {
                view1.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
            }

            // The highlighter wraps just the sender name, so findFirst matches the whole string
            // and setTextColor colours it in the normal or withdrawn sender colour.
            KeywordHighlighter.create(d.fromUser).apply {
                findFirst(d.fromUser)
                setTextColor(i12)
            }.also {
                view1.text = it
            }
        } else {
            view1.visibility = View.GONE
        }

        var highlighter1: KeywordHighlighter
        if (i1 > 0) {
            val drawable = context.getResources().getDrawable(i1)
            drawable?.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
            val drawable1 = context.getResources().getDrawable(R.drawable.chat_msg_media_arrow)
            drawable1?.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight())

            // The full bind sets view.isSelected from hasWithdrawn before calling here, so after a
            // full bind the media hint appears only on withdrawn media messages.
            if (view.isSelected) {
                view2.setVisibility(View.VISIBLE)
            } else {
                view2.setVisibility(View.GONE)
            }

            view.setCompoundDrawables(drawable, null, null, null)
            var topPadding = AppUtils.dpToPx(14f)
            var bottomPadding = AppUtils.dpToPx(14f)
            // Right padding widens to 70dp only for withdrawn messages, the same case in which a
            // full bind shows view2; group messages get 32dp top and 10dp bottom padding instead
            // of 14dp.
            var rightPadding = if (d.hasWithdrawn) AppUtils.dpToPx(70f) else AppUtils.dpToPx(14f)
            if (d.isGroupConversation) {
                topPadding = AppUtils.dpToPx(28f + 4f)
                bottomPadding = AppUtils.dpToPx(10f)
            }
            view.setPadding(AppUtils.dpToPx(28f), topPadding, rightPadding, bottomPadding)
            // The full bind disables the view before this call, so only a selected media view is
            // re-enabled here, while every media view stays clickable.
            if (view.isSelected) {
                view.setEnabled(true)
            }
            view.setClickable(true)
            view.setOnClickListener(MediaClickListener(this, position, d))
            try {
                // Text after the media marker
                val t = StringUtils2.indexOf(
                    d.message,
                    s,
                    0,
                    false,
                    6
                ) + s.length
                // Example: if the marker is 2 characters long and starts at index 0 of a
                // 10-character message, t is 2 and the shown text is the last 8 characters.
                val text = d.message.substring(t)
                highlighter1 = KeywordHighlighter.create(text)
                view.movementMethod = null
            } catch (e: Exception) {
                // If finding or cutting at the marker throws, the whole message is shown instead,
                // with a trailing space for withdrawn messages as in the plain path.
                if (d.hasWithdrawn) {
                    val defaultText = StringBuilder().apply {
                        append(d.message)
                        append(' ')
                    }.toString()
                    highlighter1 = KeywordHighlighter.create(defaultText)
                    view.movementMethod = null
                } else {
                    highlighter1 = KeywordHighlighter.create(d.message)
                    view.movementMethod = null
                }
            }
        } else {
            // Plain rows never show the media hint, have no icon, and start disabled and
            // unclickable; they are re-enabled below only if a link is found.
            view2.setVisibility(View.GONE)
            view.setCompoundDrawables(null, null, null, null)
            view.setPadding(
                AppUtils.dpToPx(28f), AppUtils.dpToPx(14f), AppUtils.dpToPx(16f), AppUtils.dpToPx(14f)
            )
            view.setEnabled(false)
            view.setClickable(false)


            // The sender goes on its own line above the content, so findFirst(d.fromUser) below
            // colours that first line.
            val text1 = StringBuilder().apply {
                if (d.isGroupConversation) {
                    if (d.hasWithdrawn) {
                        append(d.fromUser)
                        append('\n')
                        append(d.message)
                        append(' ')
                    } else {
                        append(d.fromUser)
                        append('\n')
                        append(d.message)
                    }
                } else {
                    if (d.hasWithdrawn) {
                        append(d.message)
                        append(' ')
                    } else {
                        append(d.message)
                    }
                }
            }.toString()

            highlighter1 = KeywordHighlighter.create(text1)
            view.movementMethod = null
            // Links are searched in text1, the same string the highlighter wraps, so the match
            // ranges line up with the spans set below.
            val matcher = LinkRegex.PATTERN.matcher(text1)
            val arrayList = ArrayList<String>()
            var m = 0
            // Collect at most 20 links
            while (true) {
                if (!matcher.find()) break
                if (m >= 20) break
                m++
                val group = matcher.group()
                arrayList.add(group)
            }
            val array = arrayList.toTypedArray()
            // Sender colouring is applied before any link spans and before the search highlight,
            // so those later colours are set after it.
            if (d.isGroupConversation) {
                var i1 = R.color.color_from_user_normal
                if (d.hasWithdrawn) {
                    i1 = R.color.color_from_user_widthdraw
                }
                highlighter1.findFirst(d.fromUser)
                highlighter1.setTextColor(i1)
            }
            // For each collected link, findAll locates every occurrence in the text, and each
            // occurrence gets a ClickableLinkSpan over its range, carrying the link string and a
            // LinkTapHandler.
            for (i in array.indices) {
                val array2 = array.get(i)
                if (array2 != null) {
                    view.isEnabled = true
                    view.isClickable = true

                    highlighter1.findAll(array2)
                    for (range in highlighter1.ranges) {
                        highlighter1.setSpan(
                            ClickableLinkSpan(
                                highlighter1.subSequence(
                                    range.start,
                                    range.end
                                ), array2, range, LinkTapHandler(highlighter1, array2)
                            ), range.start, range.end, 33
                        )
                    }
                    highlighter1.setLinkColor(R.color.color_hyper_link)
                    highlighter1.bindTo(view, LinkStyle.INSTANCE)
                    highlighter1.setTextColor(R.color.color_hyper_link)
                    // SelectableLinkListener ties a link tap to this adapter, the row position and
                    // the entity; each link pass assigns it again.
                    highlighter1.linkClickListener = SelectableLinkListener(this, view, position, d)
                }
            }
        }
        // The search keyword is highlighted last, on both paths. An IndexOutOfBoundsException from
        // the highlighter is only printed, and the text is still assigned below.
        val s2 = this.searchKeyword
        if (s2 != null) {
            try {
                highlighter1.findAll(s2)
                highlighter1.setTextColor(R.color.color_msg_search)
                highlighter1.commit()
            } catch (e3: IndexOutOfBoundsException) {
                e3.printStackTrace()
            }
        }
        view.text = highlighter1
    }

    /**
     * Chooses how bindText renders the message from marker characters in its text. The checks run
     * in a fixed order and the first marker found wins, so a message holding two markers gets the
     * icon of the earlier check. Seven markers each pass their own marker string and icon
     * drawable. The last two markers and the fallback all take the plain-text path, with an empty
     * marker and -1.
     */
    fun bindContent(
        view: TextView,
        view1: TextView,
        position: Int,
        d: ChatEntity,
        view2: TextView
    ) {
        if (StringUtils2.contains(d.message, "\ud83d\udcf7", false, 2)) {
            bindText(position, view, view1, d, "\ud83d\udcf7", R.drawable.selector_chat_msg_image, view2)
        } else if (StringUtils2.contains(d.message, "\ud83d\udcc4", false, 2)) {
            bindText(position, view, view1, d, "\ud83d\udcc4", R.drawable.selector_chat_msg_doc, view2)
        } else if (StringUtils2.contains(d.message, "\ud83c\udfb5", false, 2)) {
            bindText(position, view, view1, d, "\ud83c\udfb5", R.drawable.selector_chat_msg_audio, view2)
        } else if (StringUtils2.contains(d.message, "\ud83c\udfa5", false, 2)) {
            bindText(position, view, view1, d, "\ud83c\udfa5", R.drawable.selector_chat_msg_video, view2)
        } else if (StringUtils2.contains(d.message, "\ud83c\udfa4", false, 2)) {
            bindText(position, view, view1, d, "\ud83c\udfa4", R.drawable.selector_chat_msg_voice, view2)
        } else if (StringUtils2.contains(d.message, "\ud83d\udc9f", false, 2)) {
            bindText(position, view, view1, d, "\ud83d\udc9f", R.drawable.selector_chat_msg_sticker, view2)
        } else if (StringUtils2.contains(d.message, "\ud83d\udc7e", false, 2)) {
            bindText(position, view, view1, d, "\ud83d\udc7e", R.drawable.selector_chat_msg_gif, view2)
        } else if (StringUtils2.contains(d.message, "\ud83d\udc64", false, 2)) {
            bindText(position, view, view1, d, "", -1, view2)
        } else if (StringUtils2.contains(d.message, "\ud83d\udccc", false, 2)) {
            bindText(position, view, view1, d, "", -1, view2)
        } else {
            bindText(position, view, view1, d, "", -1, view2)
        }
    }

    /**
     * Clears the selection and, when z is true, selects the entity of every type 0 row; each such
     * row must have a non-null entity or the !! throws. selectionMode is not changed here. All
     * rows are rebound and the new count is reported, which is 0 when z is false.
     */
    fun setSelectAll(z: Boolean) {
        selectedEntities.clear()
        if (z) {
            for (hy in items) {
                if (hy.type == 0) {
                    selectedEntities.add(hy.entity!!)
                }
            }
        }
        notifyDataSetChanged()
        selectionListener?.let {
            it.onSelectedCountChanged(selectedEntities.size)
        }
    }

    /**
     * An empty payload list means a full bind. Otherwise only message rows are refreshed, and only
     * when the first payload, cast to ChatEntity, has the same timeStamp as the row's entity; a
     * payload for another entity leaves the row unchanged. A payload that is not a ChatEntity
     * makes the cast throw.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val item = items[position]
            val d = item.entity ?: return
            if (getItemViewType(position) == 0) {
                val o = payloads[0] as ChatEntity
                if (o.timeStamp == d.timeStamp) {
                    val holder1 = holder as ChatMsgViewHolder

                    holder1.selectButton.isSelected = selectedEntities.contains(d)
                    holder1.selectorIcon.isSelected = holder1.selectButton.isSelected
                    bindContent(
                        holder1.messageText,
                        holder1.fromUserText,
                        position,
                        d,
                        holder1.viewMediaText
                    )
                }
            }
        }
    }


    /**
     * Type 1 inflates a date header, and every other type, including 0, inflates a message row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemRvChatDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatDateViewHolder(binding)
            }

            else -> {
                val binding = ItemRvChatMsgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChatMsgViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (itemCount > 0) {
            val hy = items[position]
            val itemViewType: Int = getItemViewType(position)
            if (itemViewType == 0) {
                val d = hy.entity ?: return
                val holder1 = holder as ChatMsgViewHolder

                // The selector icon follows selectionMode, so switching the mode needs a rebind to
                // show or hide it.
                holder1.selectorIcon.visibility = if (selectionMode) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                holder1.timeText.text = TimeFormatter.format(d.timeStamp, AppConstants.TIME_FORMAT)
                // clipBackground on the ClipTextureTextView follows hasWithdrawn, and invalidate
                // requests a redraw with the new value.
                holder1.messageText.clipBackground = d.hasWithdrawn
                holder1.messageText.invalidate()
                // isEnabled and isSelected must be set before bindContent, because bindText reads
                // isSelected to decide on the media hint and may re-enable the view.
                holder1.messageText.isEnabled = false
                holder1.messageText.isSelected = d.hasWithdrawn
                bindContent(
                    holder1.messageText,
                    holder1.fromUserText,
                    position,
                    d,
                    holder1.viewMediaText
                )
                holder1.timeText.isSelected = d.hasWithdrawn

                // isActivated is true unless the previous row is a date header. At position 0 the
                // lookup of index -1 throws, and the exception is caught and printed, so the first
                // row keeps whatever activated state its recycled view had. Example: with a header
                // at 0 and messages at 1 and 2, row 1 gets false and row 2 gets true.
                try {
                    (holder as ChatMsgViewHolder).messageText.isActivated =
                        items[position - 1].type != 1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (d.hasWithdrawn) {
                    holder1.messageText.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                    holder1.timeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD)
                    holder1.deletedIcon.visibility = View.VISIBLE
                } else {
                    holder1.messageText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                    holder1.timeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                    // INVISIBLE, rather than GONE, keeps the deleted icon's space in the layout on
                    // non-withdrawn rows.
                    holder1.deletedIcon.visibility = View.INVISIBLE
                }

                // The row, long-press and select-button listeners are created anew on every bind,
                // capturing the current position and entity.
                holder.itemView.setOnClickListener(ItemClickListener2(this, d, position))
                holder.itemView.setOnLongClickListener(ItemLongClickListener2(this, position, d))
                holder1.selectButton.isSelected = selectedEntities.contains(d)
                holder1.selectorIcon.isSelected = holder1.selectButton.isSelected
                holder1.selectButton.setOnLongClickListener(
                    SelectButtonLongClickListener(
                        this,
                        position,
                        d
                    )
                )

                holder1.selectButton.setOnClickListener(
                    SelectButtonClickListener(
                        this,
                        holder,
                        position,
                        d
                    )
                )
            } else if (itemViewType == 1) {
                // Date headers format the current time with the same date format as the stored
                // date string. A daysBetween result of 0 shows the today string, 1 shows the
                // yesterday string, and anything else shows the stored date unchanged.
                val holder1 = holder as ChatDateViewHolder

                val currentTime = System.currentTimeMillis()
                val todayDate = TimeFormatter.format(currentTime, AppConstants.DATE_FORMAT)
                val compairTime = TimeFormatter.daysBetween(hy.date, todayDate, AppConstants.DATE_FORMAT)
                when (compairTime) {
                    0 -> {
                        holder1.dateText.text = ObneNiaApplication.getInstance().getString(R.string.today)
                    }

                    1 -> {
                        holder1.dateText.text = ObneNiaApplication.getInstance().getString(R.string.yesterday)
                    }

                    else -> {
                        holder1.dateText.text = hy.date
                    }
                }
            }
        }
    }

    /**
     * Holds the message row views under names taken from how the adapter uses them: the binding's
     * textView is the sender label, secondText the media hint, firstImage the selection icon and
     * secondImage the withdrawn icon.
     */
    class ChatMsgViewHolder(binding: ItemRvChatMsgBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val fromUserText: TextView = binding.textView
        val messageText: ClipTextureTextView = binding.messageText
        val timeText: TextView = binding.timeText
        val deletedIcon: ImageView = binding.secondImage
        val selectButton: View = binding.selectButton
        val viewMediaText: TextView = binding.secondText
        val selectorIcon: ImageView = binding.firstImage
    }

    /**
     * Holds the single date label of a header row.
     */
    class ChatDateViewHolder(
        binding: ItemRvChatDateBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val dateText: TextView = binding.dateText
    }
}
