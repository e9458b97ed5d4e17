/*
 * Feeds a RecyclerView with chat rows plus one trailing footer row, and tracks which chats are
 * selected. setData copies the incoming list and appends a blank UserEntity as the footer.
 * getItemViewType then marks that last row as type 2 and every other row as type 1, and
 * onCreateViewHolder inflates the matching layout. A full bind fills the avatar, time, display
 * name, last-message preview with an optional leading icon, unread badge and selection marks,
 * while the payload bind refreshes only the selection marks. getSelectedUserList and
 * getSelectedPositions read selectedUsers back as users or as row indexes.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.databinding.ItemRvChatFooterBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.ItemRvChatUserBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.CacheKey
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatUserClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatUserLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.CircleImageView
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.StringUtils2
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader

/**
 * Lists chat users. Selection is keyed by userName in selectedUsers, so two users with the
 * same userName share one selected state.
 */
class RvChatUserAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable, but init sets it from the constructor argument; setPrefixedText dereferences it
     * with !! to load drawables.
     */
    var context: Context? = null
    var users: ArrayList<UserEntity> = ArrayList()
    /**
     * Both bind paths read this only through containsKey(user.userName), and the two getters below
     * read it back.
     */
    var selectedUsers: ArrayMap<String, UserEntity> = ArrayMap()
    var listener: ChatUserItemListener? = null
    var selectMode: Boolean = false

    init {
        this.users = ArrayList()
        this.context = context
        this.selectedUsers = ArrayMap()
    }

    /**
     * Builds a new list from the map's values, so a caller can change the result without touching
     * selectedUsers. Its order follows the map's iteration, not row order.
     */
    fun getSelectedUserList(): ArrayList<UserEntity> {
        val list: ArrayList<UserEntity> = ArrayList<UserEntity>()
        for ((_, value) in this.selectedUsers!!) {
            list.add(value)
        }
        return list
    }

    /** Shows the chats, followed by the footer row when there is any. */
    fun setData(list: List<UserEntity>) {
        // Copying keeps the footer entry out of the caller's list. For example, three chats give
        // four rows with index 3 as the blank footer, and an empty list gives zero rows and no
        // footer.
        users = ArrayList(list)
        if (list.isNotEmpty()) users.add(UserEntity(""))
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return users!!.size
    }

    // androidx.recyclerview.widget.RecyclerView.Adapter
    override fun getItemViewType(position: Int): Int {
        // the last row (past the first) is the footer
        return if (position > 0 && position == users!!.size - 1) 2 else 1
    }

    /**
     * Maps each selected user back to a row with users.indexOf, which uses UserEntity equality and
     * returns the first match. A selected user that is no longer in users gives -1 and is dropped.
     * The HashSet holds each index once, in no set order.
     */
    fun getSelectedPositions(): Set<Int> {
        val selectedPositions: HashSet<Int> = HashSet<Int>()
        for ((_, value) in selectedUsers!!) {
            val indexOf: Int = users!!.indexOf(value)
            if (indexOf >= 0) {
                selectedPositions.add(indexOf)
            }
        }
        return selectedPositions
    }

    /**
     * With a positive drawableId the view stretches to MATCH_PARENT and shows the drawable at its
     * left edge. The bounds are set to the drawable's minimum size because setCompoundDrawables
     * draws nothing without bounds. Otherwise the view wraps its content, and any drawable left
     * from a recycled row is cleared.
     */
    fun setPrefixedText(tv: TextView?, text: String, prefix: String, drawableId: Int) {
        val layoutParams: ViewGroup.LayoutParams = tv!!.layoutParams
        layoutParams.width = if (drawableId > 0) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        tv.layoutParams = layoutParams

        if (drawableId > 0) {
            val drawable: Drawable? = context!!.getResources()!!.getDrawable(drawableId)
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            }
            tv.setCompoundDrawables(drawable, null, null, null)
        } else {
            tv.setCompoundDrawables(null, null, null, null)
        }

        // The shown text starts right after the prefix. For example, a two-char prefix found at 0
        // gives substring(2). With an empty prefix nothing extra is skipped past the index
        // StringUtils2.indexOf returns.
        val prefixIndex: Int = StringUtils2.indexOf(text, prefix, 0, false, 6)
        tv.text = text.substring(prefixIndex + prefix.length)
    }

    /**
     * The payload path reads only the first payload. It updates the two selection views, and only
     * when the payload's userName matches this row. Empty payloads fall back to a full bind.
     * Footer rows are never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (getItemViewType(position) == 1) {
            val chatHolder = holder as ChatViewHolder
            if (payloads.isNotEmpty()) {
                // partial refresh: only the selection state changes
                val user: UserEntity = users!![position]
                // Any payload that is not a UserEntity makes this cast throw ClassCastException.
                val payloadUser = payloads[0] as UserEntity
                if (payloadUser.userName == user.userName) {
                    if (!selectedUsers!!.containsKey(user.userName)) {
                        chatHolder.selectedIcon.visibility = View.GONE
                        chatHolder.selectedBg.visibility = View.GONE
                    } else {
                        chatHolder.selectedIcon.visibility = View.VISIBLE
                        chatHolder.selectedBg.visibility = View.VISIBLE
                    }
                }
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Only viewType 1 gets a chat row; type 2 and any other value fall through to the footer
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding = ItemRvChatUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChatViewHolder(binding)
        }
        val binding = ItemRvChatFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChatFooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (itemCount > 0) {
            val itemViewType: Int = getItemViewType(position)
            // Footer rows (type 2) skip all binding and keep their inflated state.
            if (itemViewType == 1) {
                val chatHolder = holder as ChatViewHolder
                val user: UserEntity = users!![position]
                // An empty avatar falls back to the bundled chat_avatar. Memory cache is skipped,
                // and the signature joins avatarUpdateTime and appType, so a new version or app type
                // forces a fresh load.
                ImageLoader.with(ObneNiaApplication.getInstance())
                    .load(if (user.avatarPath.length == 0) R.drawable.chat_avatar else user.avatarPath)
                    .placeholder(R.drawable.chat_avatar)
                    .skipMemoryCache(true)
                    .signature(CacheKey(user.avatarUpdateTime.toString() + "_" + user.appType))
                    .into(chatHolder.avatar)

                val timeText: TextView = chatHolder.timeText
                val time: Long = user.lastMessageTime
                // A lastMessageTime of 0 counts as no time and leaves the label empty. Any other
                // value is formatted with CHAT_TIME_FORMAT and then passed through toDisplayTime.
                timeText.text = if (time == 0L) "" else TimeFormatter.toDisplayTime(TimeFormatter.format(time, AppConstants.CHAT_TIME_FORMAT))

                // strip the suffix that marks the app variant of the chat
                val userName: TextView = chatHolder.userName
                var convertedName: String = user.userName
                val appType: Int = user.appType
                // appType 0 keeps the name as is, and 1 and 2 each remove their own fixed suffix
                // via StringUtils2.replace. Every other value cuts the name at the index
                // lastIndexOf returns for "_", and keeps it whole on -1. For example, with appType
                // 3, "anna_x" becomes "anna" when that index is 4.
                if (appType != 0) {
                    if (appType != 1) {
                        if (appType != 2) {
                            val index: Int = StringUtils2.lastIndexOf(convertedName, "_", 0, false, 6)
                            if (index != -1) {
                                convertedName = convertedName.substring(0, index)
                            }
                        } else {
                            convertedName = StringUtils2.replace(convertedName, "_gbwa", "", false, 4)
                        }
                    } else {
                        convertedName = StringUtils2.replace(convertedName, "_wa4b", "", false, 4)
                    }
                }
                userName.text = convertedName

                val msgText: TextView = chatHolder.msgText
                val lastMessage: String = user.lastMessage
                // The markers are tested in a fixed order and the first match wins. Eight of them
                // pick an icon, with three sharing chat_emotion, and their marker is cut from the
                // preview. The last two markers and the fallback pass an empty prefix and -1, so
                // no icon is set and no prefix length is skipped.
                if (StringUtils2.startsWith(lastMessage, "\ud83d\udcf7", false, 2)) {
                    setPrefixedText(msgText, lastMessage, "\ud83d\udcf7", R.drawable.picture_chat)
                } else if (StringUtils2.startsWith(lastMessage, "\ud83d\udcc4", false, 2)) {
                    setPrefixedText(msgText, lastMessage, "\ud83d\udcc4", R.drawable.chat_file)
                } else if (StringUtils2.startsWith(lastMessage, "\ud83c\udfb5", false, 2)) {
                    setPrefixedText(msgText, lastMessage, "\ud83c\udfb5", R.drawable.ic_chat_audio)
                } else if (StringUtils2.startsWith(lastMessage, "\ud83c\udfa5", false, 2)) {
                    setPrefixedText(msgText, lastMessage, "\ud83c\udfa5", R.drawable.video_chat)
                } else if (StringUtils2.startsWith(lastMessage, "\ud83c\udfa4", false, 2)) {
                    setPrefixedText(msgText, lastMessage, "\ud83c\udfa4", R.drawable.ic_chat_voice)
                } else if (StringUtils2.startsWith(lastMessage, "\ud83d\udc9f", false, 2)) {
                    setPrefixedText(msgText, lastMessage, "\ud83d\udc9f", R.drawable.chat_emotion)
                } else if (StringUtils2.startsWith(lastMessage, "\ud83d\udc7e", false, 2)) {
                    setPrefixedText(msgText, lastMessage, "\ud83d\udc7e", R.drawable.chat_emotion)
                } else if (StringUtils2.startsWith(lastMessage, "\ud83d\ude04", false, 2)) {
                    setPrefixedText(msgText, lastMessage, "\ud83d\ude04", R.drawable.chat_emotion)
                } else if (StringUtils2.startsWith(lastMessage, "\ud83d\udc64", false, 2)) {
                    setPrefixedText(msgText, lastMessage, "", -1)
                } else if (StringUtils2.startsWith(lastMessage, "\ud83d\udccc", false, 2)) {
                    setPrefixedText(msgText, lastMessage, "", -1)
                } else {
                    setPrefixedText(msgText, lastMessage, "", -1)
                }

                if (user.unreadCount > 0) {
                    chatHolder.msgCount.visibility = View.VISIBLE
                } else {
                    chatHolder.msgCount.visibility = View.GONE
                }
                chatHolder.timeText.isSelected = user.unreadCount > 0
                val msgCount: TextView = chatHolder.msgCount
                val unreadCount: Int = user.unreadCount
                // Counts above 99 show a fixed three-character marker instead of the number: 100
                // shows the marker, 99 shows "99".
                msgCount.text = if (unreadCount > 99) "\u00b7\u00b7\u00b7" else unreadCount.toString()

                // Uses the same visibility rule as the payload path, so a full bind and a partial
                // refresh give the same marks.
                if (!this.selectedUsers!!.containsKey(user.userName)) {
                    chatHolder.selectedIcon.visibility = View.GONE
                    chatHolder.selectedBg.visibility = View.GONE
                } else {
                    chatHolder.selectedIcon.visibility = View.VISIBLE
                    chatHolder.selectedBg.visibility = View.VISIBLE
                }
                // Both handlers are rebuilt on every bind with this bind's position and user, so a
                // recycled view never keeps a previous row's handlers.
                holder.itemView.setOnLongClickListener(ChatUserLongClickListener(this, position, user))
                holder.itemView.setOnClickListener(ChatUserClickListener(this, position, user))
            }
        }
    }

    class ChatFooterViewHolder(binding: ItemRvChatFooterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Takes the row's views from the binding once, when the holder is created, so each bind reuses
     * them.
     */
    class ChatViewHolder(binding: ItemRvChatUserBinding) : RecyclerView.ViewHolder(binding.root) {
        val avatar: CircleImageView
        val msgCount: TextView
        val msgText: TextView
        val selectedBg: View
        val selectedIcon: ImageView
        val timeText: TextView
        val userName: TextView

        init {
            this.avatar = binding.civAvatar
            this.userName = binding.tvUserName
            this.selectedIcon = binding.ivSelected
            this.msgText = binding.tvMsg
            this.msgCount = binding.tvMsgCount
            this.timeText = binding.tvTime
            this.selectedBg = binding.vSelectedBg
        }
    }

    interface ChatUserItemListener {
        fun onItemClick(position: Int, view: View, item: UserEntity)
        fun onItemLongClick(position: Int, selectMode: Boolean, view: View, item: UserEntity): Boolean
    }
}
