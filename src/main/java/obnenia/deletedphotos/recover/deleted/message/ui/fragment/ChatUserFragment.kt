/*
 * Shows the chat contacts recorded for the currently selected messaging app, newest first, and
 * handles selecting, deleting and unread badges for them. updateChatUsers loads the users on IO,
 * refreshing the per-app unread totals in AppBadgeRegistry.badgeCounts along the way, and keeps
 * them in chatUsers. applyChatUsers then runs on Main to fill the adapter, switch the list's
 * visibility and report counts to the parent fragment and the activity. onFirstResume creates the
 * adapter, drag-select chain and click handlers; until it runs, the selection methods return early
 * and mAdapter throws. Deleting removes the selected users' visible media and user rows on IO,
 * then clears the selection and reloads.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as dbQuery
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatUserAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentChatBinding
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdController
import obnenia.deletedphotos.recover.deleted.message.ui.view.BannerAllowClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.BadgeCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMonitor
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRelativeAdSizeInfo
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatUserClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatUserItemListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.CustomDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.DragSelectHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.InsetsProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaTabCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.PageListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.ProgressListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.RateDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCallback2
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingRecordDaoImpl
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity
import obnenia.deletedphotos.recover.deleted.message.widget.DragSelectTouchListener

/**
 * The binding is typed as the ViewBinding base, so every view access goes through getBinding,
 * which casts it to FragmentChatBinding.
 */
class ChatUserFragment : BaseFragment<ViewBinding>() {
    private var chatAdapter: RvChatUserAdapter? = null
    /**
     * Non-null view of chatAdapter that throws if read before onFirstResume has created the
     * adapter; deleteSelectedFiles reads the selection through it.
     */
    val mAdapter: RvChatUserAdapter get() = chatAdapter!!
    private var selectionHelper: DragSelectHandler? = null
    var dragSelectListener: DragSelectTouchListener? = null
    /**
     * Stays null until the first load finishes; applyChatUsers does nothing and getChatListInfo
     * reports a count of 0 while it is null.
     */
    private var chatUsers: List<UserEntity>? = null
    /**
     * onFirstResume already starts a load, so the first onResume skips its reload and only clears
     * this flag.
     */
    private var firstResume = true
    private var permissionDialog: PermissionDialog? = null
    /**
     * Passed as the drag-select handler's mode in onFirstResume.
     */
    private val selectMode = 2
    private fun loadChatUsers(): List<UserEntity> = synchronized(AppBadgeRegistry.badgeCounts) {
        // Newest chat first. A null result from the DAO gives an empty list rather than an
        // exception. Unread totals are reloaded here too, off the main thread, one load at a time,
        // so a load that read the tables earlier cannot write its totals over a later one's.
        ChatUserFragment.loadUnreadCounts(this)
        // The current app's package name is mapped to the appType the DAO filters on; users with
        // lastMessageTime 300, 100 and 200 come out in the order 300, 200, 100.
        return ((AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().getAllUsers(AppBadgeRegistry.getTypeIndex(AppBadgeRegistry.currentApp.packageName)) ?: return emptyList())).sortedByDescending { it.lastMessageTime }
    }

    private fun applyChatUsers() {
        // Unread totals are reloaded with the list, so the parent gets the current sum.
        // Nothing reaches the adapter or the badge until a list has been loaded.
        chatUsers?.let {
            chatAdapter?.setData(it)
            // the empty state lies under the list: rows cover it; an empty list lets its taps through
            getBinding(this).rvChat.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            // When the activity is a BadgeCallback, the parent is notified twice: first here with
            // AppBadgeRegistry.getBadgeCount(), then in reportUnreadCount with the current app's
            // entry, which is the value it keeps.
            notifyParentBadge(AppBadgeRegistry.getBadgeCount())
            // the main screen's Chat tab shows the current app's unread count
            (activity as? BadgeCallback)?.let { reportUnreadCount(this, it) }
        }
    }

    @Synchronized
    fun updateChatUsers() {
        lifecycleScope.launch {
            // lifecycleScope runs on the main thread, so chatUsers is assigned there once the IO
            // load returns; the coroutine is cancelled if the fragment's lifecycle is destroyed
            // first.
            chatUsers = withContext(Dispatchers.IO) { loadChatUsers() }
            withContext(Dispatchers.Main) { applyChatUsers() }
        }
    }

    /**
     * Returns while the fragment isn't added, because every branch below reads the binding or the
     * context.
     */
    fun updatePermissionState() {
        if (isAdded.not()) {
            return
        }
        // Notification access counts as granted only when this package is among the enabled
        // notification listener packages.
        if (!NotificationManagerCompat.getEnabledListenerPackages(ObneNiaApplication.getInstance())
                .contains(ObneNiaApplication.getInstance().packageName)
        ) {
            getBinding(this).groupOriginEmpty.visibility = View.GONE
            getBinding(this).groupPermissionRequest.visibility = View.VISIBLE
            context?.let {
                getBinding(this).clEmpty.setBackgroundColor(ResourcesCompat.getColor(it.resources, R.color.color_permission_request_bg, it.theme))
            }
            // Heights are only known after layout, so they are read in the next pre-draw pass.
            // Each call made while access is missing adds another listener, and each one removes
            // itself after it has run once.
            getBinding(this).viewPaddingBottom.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    getBinding(this@ChatUserFragment).viewPaddingBottom.viewTreeObserver.removeOnPreDrawListener(this)
                    val paddingHeight = getBinding(this@ChatUserFragment).viewPaddingBottom.height
                    val tipsHeight = getBinding(this@ChatUserFragment).tvTipsPermission.height
                    (this@ChatUserFragment.activity as? InsetsProvider)?.applyInsets(paddingHeight, tipsHeight)
                    // Returning true lets the frame draw as usual.
                    return true
                }
            })
        } else {
            getBinding(this).groupOriginEmpty.visibility = View.VISIBLE
            getBinding(this).groupPermissionRequest.visibility = View.GONE
            context?.let {
                getBinding(this).clEmpty.setBackgroundColor(ResourcesCompat.getColor(it.resources, R.color.white, it.theme))
            }
        }
    }

    /**
     * Selection is keyed by userName, so users with the same name share one entry. For example,
     * with 4 users, indices 0 to 2 are selected. With 1 user the range is empty, yet the list is
     * still redrawn.
     */
    fun selectAll(selectAll: Boolean) {
        val adapter = chatAdapter ?: return
        if (selectAll) {
            if (adapter.users.size > 0) {
                // The last entry of the list is left out of the selection
                for (item in 0 until adapter.users.size - 1) {
                    val id = adapter.users[item].userName
                    adapter.selectedUsers[id] = adapter.users[item]
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            adapter.selectedUsers.clear()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 0 until the adapter exists.
     */
    val selectedCount: Int
        get() = chatAdapter?.selectedUsers?.size ?: 0

    /**
     * top is the list's top edge inside its parent. count comes from the last loaded list, not
     * from the adapter.
     */
    fun getChatListInfo(): ChatRelativeAdSizeInfo {
        val rvChat = getBinding(this).rvChat
        val isVisible = rvChat.visibility == View.VISIBLE
        val top = getBinding(this).rvChat.top
        val count = chatUsers?.size ?: 0
        return ChatRelativeAdSizeInfo(isVisible, top, count)
    }

    /**
     * Unlike selectAll(false), this also leaves select mode, not only the selection.
     */
    fun clearSelection() {
        val adapter = chatAdapter ?: return
        adapter.selectMode = false
        adapter.selectedUsers.clear()
        adapter.notifyDataSetChanged()
    }

    /**
     * The delete and the refresh run one after the other in the same coroutine, so the refresh and
     * the reload always come after the rows are gone.
     */
    @Synchronized
    fun deleteFiles() {
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                deleteSelectedFiles(this@ChatUserFragment)
            }

            withContext(Dispatchers.Main) {
                refreshAfterDelete(this@ChatUserFragment)
            }
        }
    }


    /**
     * Only the first matching branch runs, so a parent that is both a ProgressListener and a
     * PageListener receives only onError. Without a parent, nothing is sent.
     */
    fun notifyParentBadge(unreadCount: Int) {
        val parent = parentFragment ?: return
        when (parent) {
            is ProgressListener -> parent.onError(unreadCount)
            is PageListener -> parent.onChatUnreadChanged(unreadCount)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 66 is the chat detail screen. Result 100 with a USER_ENTITY extra reloads
        // the list. Result 99 moves to a media tab, showing an interstitial first when allowed.
        if (requestCode == 66) {
            when (resultCode) {
                100 -> {
                    if (data != null && data.getSerializableExtra("USER_ENTITY") != null) {
                        updateChatUsers()
                    }
                }

                99 -> {
                    if (data != null) {
                        // -1 when the extra is missing; it is passed to MediaTabCallback
                        // unchanged.
                        val tab = data.getIntExtra("MEDIA_TYPE_FROM_MSG", -1)
                        val mainActivity = activity as? MainPlanBActivity
                        mainActivity?.let { main ->
                            main.pendingResume = true
                            // The callback gets onResult(true) straight away when the ad is
                            // skipped for this key or can't be shown. Otherwise it goes to
                            // showInterstitial under the "Inter_ChatMedia" placement.
                            // pendingResume is set before any of these paths.
                            val callback = MediaTabCallback(main, tab)
                            val config = AdController.interstitialConfig
                            if (AdController.shouldSkipAd(config.adKey)) {
                                callback.onResult(true)
                            } else if (!config.canShow(main)) {
                                callback.onResult(true)
                            } else {
                                AdController.showInterstitial(main, config.adKey, "Inter_ChatMedia", callback)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMessageEvent(data: Any?) {
        super.onMessageEvent(data)
        if (data is ChatEvent) {
            when (data.type) {
                // Both branches end in applyChatUsers on Main; type 1 loads inside this IO
                // coroutine instead of going through updateChatUsers.
                1 -> lifecycleScope.launch(Dispatchers.IO) {
                    handleChatEvent(this@ChatUserFragment)
                }
                else -> updateChatUsers()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is static and is cleared on the first resume that sees it, so each time it is
        // set the counter advances by exactly one.
        if (ratePromptPending) {
            ratePromptPending = false
            val activity = this.requireActivity()
            // The count of returns from a chat detail, stored in the app's prefs. commit() writes
            // it synchronously before the check below.
            val leaveCount = AppUtils.AppPrefs.getInt(activity, "LEAVE_CHAT_DETAIL", 0) + 1
            val editor = AppUtils.AppPrefs.edit(activity)
            editor.putInt("LEAVE_CHAT_DETAIL", leaveCount)
            editor.commit()
            val preferences = activity.getSharedPreferences("studio_lib_preference_", 0)
            // A missing has_rated key counts as not rated. Counts 1 and 3 can prompt, 2 and
            // anything above 3 never do, and ChatMsgActivity.isActive must also be true.
            val notRated = if (preferences.contains("has_rated")) !preferences.getBoolean("has_rated", false) else true
            // Ask for a rating on the first and third return from a chat
            if (notRated && ChatMsgActivity.isActive && (leaveCount == 1 || leaveCount == 3)) {
                val rateCallback = object : RateDialog.BaseRateListener() {
                    override fun onCancelled() {}
                    override fun onRatingSelected() {}
                    override fun onClosed() {}
                    // Only the "Excellent" rating sets has_rated before the dialog closes.
                    override fun onRateDismissed() {
                        // The store page opens only if has_rated was set to true while the dialog
                        // was open.
                        if (preferences.getBoolean("has_rated", false))
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
                    }
                }
                val builder = CustomDialog.Builder(activity)
                    .customView(R.layout.dialog_rate, false)
                    .canceledOnTouchOutside(true)
                RateDialog(activity, builder, rateCallback).show()
            }
        }
        // Every resume after the first reloads, so changes made elsewhere (for example in the chat
        // detail) show up.
        if (!firstResume) {
            updateChatUsers()
        } else {
            firstResume = false
        }
        ChatMonitor.refreshStatus()
        // The permission banner is refreshed only while notification access is granted.
        if (NotificationManagerCompat.getEnabledListenerPackages(ObneNiaApplication.getInstance())
                .contains(ObneNiaApplication.getInstance().packageName)
        ) {
            getBinding(this).permissionBannerView.refreshState()
        }
        // An open permission dialog is refreshed on return, for example after visiting settings.
        permissionDialog?.let { if (it.isShowing) it.refresh() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        // Inflates with the fragment's own layoutInflater and without the container, so the view
        // isn't attached here.
        return FragmentChatBinding.inflate(layoutInflater)
    }

    override fun isPlanBFragment(): Boolean = true

    /**
     * Runs in this order: empty-state groups, then the adapter and layout manager, then the
     * drag-select chain (touch listener → DragSelectHandler → SelectionCallback2). The first load
     * comes after the adapter exists, so its applyChatUsers has somewhere to put the data.
     */
    override fun onFirstResume() {
        getBinding(this).groupOriginEmpty.visibility = View.GONE
        NotificationManagerCompat.getEnabledListenerPackages(ObneNiaApplication.getInstance())
            .contains(ObneNiaApplication.getInstance().packageName)
        updatePermissionState()

        chatAdapter = RvChatUserAdapter(requireActivity())
        val layoutManager = LinearLayoutManager(context)
        getBinding(this).rvChat.layoutManager = layoutManager
        getBinding(this).rvChat.adapter = chatAdapter
        chatAdapter?.listener = ChatUserItemListener(this)
        selectionHelper = DragSelectHandler(SelectionCallback2(this)).apply { mode = selectMode }
        dragSelectListener = DragSelectTouchListener().apply { selectListener = selectionHelper }
        getBinding(this).rvChat.addOnItemTouchListener(dragSelectListener!!)
        updateChatUsers()
        getBinding(this).btnAllow.setOnClickListener(ChatUserClickListener2(this))
        getBinding(this).permissionBannerView.setAllowClickListener(BannerAllowClickListener(this))
    }

    companion object {
        /**
         * Static flag shared by every instance; set outside this file and consumed by the next
         * onResume.
         */
        @JvmField var ratePromptPending = false

        /** Deletes the selected conversations: their messages and their user rows. */
        private fun deleteSelectedFiles(fragment: ChatUserFragment) {
            val db = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
            val users = fragment.mAdapter.getSelectedUserList()
            for (user in users) {
                // Runs on IO from deleteFiles. For each selected user, the visible media matching
                // both userName and appType is deleted; the user rows are then removed in one
                // call.
                db.mediaDao().deleteMultiple(db.mediaDao().getVisibleByUser(user.userName, user.appType))
            }
            db.userDao().deleteUsers(users)
        }

        /**
         * Runs on Main after the delete. Each activity cast is tried independently, so only the
         * matching main screen leaves edit mode or refreshes its toolbar.
         */
        private fun refreshAfterDelete(fragment: ChatUserFragment) {
            fragment.clearSelection()
            (fragment.activity as? MainActivity)?.setEditMode(false, false)
            (fragment.activity as? MainPlanBActivity)?.refreshToolBar(true)
            fragment.updateChatUsers()
        }

        /** A message was marked deleted: the list is reloaded here (IO) and shown on Main. */
        private suspend fun handleChatEvent(fragment: ChatUserFragment) {
            // Already on IO, so loadChatUsers is called directly; chatUsers is assigned from the
            // background thread before applyChatUsers reads it on Main.
            fragment.chatUsers = fragment.loadChatUsers()
            withContext(Dispatchers.Main) { fragment.applyChatUsers() }
        }
        /**
         * Only types that already have a key in badgeCounts are recomputed; each one gets the SUM
         * of unreadCount over its user rows. Callers hold the badgeCounts lock (see loadChatUsers)
         * while this writes to it.
         */
        private fun loadUnreadCounts(fragment: ChatUserFragment) {
            for (entry in AppBadgeRegistry.badgeCounts.entries) {
                val badgeCounts = AppBadgeRegistry.badgeCounts
                val type = entry.key
                val userDao = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
                    .trackingRecordDao() as TrackingRecordDaoImpl
                // Room's pooled query with one argument slot; bindLong uses 1-based indices, so
                // slot 1 is the appType.
                val query = RoomSQLiteQuery.acquire("SELECT SUM(unreadCount) FROM user WHERE appType = ?", 1)
                query.bindLong(1, type.toLong())
                userDao.__db.assertNotSuspendingTransaction()
                var unreadCount = 0
                val cursor = dbQuery(userDao.__db, query, false, null)
                // The cursor is closed and the query returned to Room's pool even if reading
                // throws.
                try {
                    if (cursor.moveToFirst()) {
                        unreadCount = cursor.getInt(0)
                    }
                } finally {
                    cursor.close()
                    query.release()
                }
                badgeCounts[type] = unreadCount
            }
        }

        /**
         * The index comes from the current package name. For example, with index 2 and badgeCounts
         * {2→5}, the parent gets 5 and the callback gets (1, 2, 5). With no entry for 2, both get
         * 0. The parent is skipped when the index is outside APP_TYPES, but the callback is always
         * called.
         */
        fun reportUnreadCount(fragment: ChatUserFragment, callback: BadgeCallback) {
            val index = AppBadgeRegistry.getTypeIndex(AppBadgeRegistry.currentApp.packageName)
            if (index < AppConstants.APP_TYPES.size) {
                if (AppBadgeRegistry.badgeCounts.containsKey(index)) {
                    val unreadCount = AppBadgeRegistry.badgeCounts[index]!!
                    fragment.notifyParentBadge(unreadCount)
                } else {
                    fragment.notifyParentBadge(0)
                }
            }
            val count = AppBadgeRegistry.badgeCounts[index]
            callback.onBadgeUpdated(
                1,
                index,
                count ?: 0,
            )
        }

        fun getBinding(fragment: ChatUserFragment): FragmentChatBinding {
            // createBinding always returns a FragmentChatBinding, so this cast matches whatever
            // binding it produced.
            return fragment.binding as FragmentChatBinding
        }
    }
}
