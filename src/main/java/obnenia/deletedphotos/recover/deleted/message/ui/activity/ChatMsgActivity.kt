/*
 * Shows one user's stored chat messages in a RecyclerView, grouped by day with header rows, and
 * lets the user step through search hits, forward messages to another user and open a filter menu.
 * updateChatMsg reads the messages from the app database on the IO dispatcher and builds a fresh
 * row list under updateLock. It then swaps that list into items on the main thread and refreshes
 * the adapter, which holds items by reference. listReady comes from whether any loaded message is
 * unread, and it drives the scroll hint, the empty-result toast and the filter gate. Every scroll
 * change runs chkAndSetScrollBtnState, which sets two float-button hints from the list position
 * and the layout geometry.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.DateFormats
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingRecordDaoImpl
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityChatMsgBinding
import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatMsgAdapter

/**
 * Overrides the forward-selection, theme, lifecycle and back hooks of its base class for the chat
 * message screen.
 */
class ChatMsgActivity : BaseForwardSelectableActivity<ActivityChatMsgBinding>() {

    // === Data state ===
    val updateLock = Any()
    /**
     * Holds true only when at least one message loaded by the last updateChatMsg is unread; it
     * does not mark that loading finished.
     */
    var listReady = false
    /**
     * The adapter receives this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    val items: ArrayList<ChatItem> = ArrayList()

    // Positions of the search hits and the index of the current one
    val selectedPositions = mutableListOf<Int>()
    /**
     * Stays at -1 until a hit is chosen, so the first "next" moves to hit 0.
     */
    var currentMatchIndex = -1


    /**
     * Records the new target user before opening the transfer dialog; the dialog callback ignores
     * its first argument and hands only the progress value to forwardMessageSelectedLauncher.
     */
    override fun doSelectedAction(user: UserEntity) {
        TrackingRecordDaoImpl.updateUserByNewTuUID(user.uid, mUserEntity)
        TransferProgressDialog(
            this@ChatMsgActivity,
            mUserEntity.displayName ?: "",
            user.displayName ?: ""
        ) { activityResultRegistry, progress ->
            forwardMessageSelectedLauncher(this@ChatMsgActivity, user, progress)
        }.show()
        // Resets the batch cancel flag once the dialog is shown, so an earlier cancel does not
        // stop this transfer.
        isBatchCancelled = false

    }

    override fun isDark(): Boolean {
        return isDarkMode
    }

    override fun currentAccountType(): Int {
        return accountType
    }


    /**
     * Float buttons are re-adapted on both start and resume, so they match the layout whenever the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        adaptFloatBtn()
    }

    /**
     * Reloads the list when the screen comes back from being stopped, so messages stored in the
     * meantime appear.
     */
    override fun onRestart() {
        super.onRestart()
        updateChatMsg()
    }

    override fun onStart() {
        super.onStart()
        adaptFloatBtn()
    }

    /**
     * The adapter is created before setupFloatBtn, so the list already has its adapter when the
     * buttons are first checked.
     */
    private fun initView() {
        binding.continueBtn.ensureDisplay(false)

        // The contact name is hidden when the screen was opened from a user search.
        binding.tvName.ensureDisplay(!fromSearchUser)

        bottomBar.ensureDisplay(false)


        binding.backBtn.ensureDisplay(true)
        binding.historyChatBtn.beVisible()

        binding.historyChatBtn.beVisible()
        // The history icon shows the "on" drawable only while the deleted-messages filter is
        // active.
        binding.historyChatIv.setImageResource(
            if (filterType == ChatMsgViewModel.TYPE_DELETED_MSG) R.drawable.ic_history_on_bg else R.drawable.ic_history_off_bg
        )


        binding.adBanner.ensureDisplay(true)
        binding.itemAds.remoteConfigAdFrame.hDisplay()

        // Hide the two float buttons
        binding.textViewScrollToBottom.ensureDisplay(false)
        binding.textViewScrollToTop.ensureDisplay(false)


        binding.tvName?.text = mUserEntity.displayName

        doChatMsgAdapter()
        doOnSearch()
        binding.searchBtn.ensureDisplay(true)
        setupFloatBtn()
        loadBanner()
    }

    // ===================== Adapter ========================
    private fun doChatMsgAdapter() {
        // The adapter gets chkAndSetScrollBtnState as a callback, so it can recheck the buttons
        // itself, and gets estimateRows as its row estimate.
        msgAdapter =
            RvChatMsgAdapter(this@ChatMsgActivity, items, ::chkAndSetScrollBtnState, estimateRows)
        binding.messageList.adapter = msgAdapter
        runOnLifecycleScope {
            withContext(Dispatchers.Main) {
                // Opens at the newest row, which is the last index of items.
                binding.messageList.scrollToPosition(items.size - 1)
            }
        }
    }

    /**
     * Remote-config row estimate with a floor of 30: a value of 12 gives 30, and 80 stays 80.
     */
    private val estimateRows by lazy {
        val rows: Int = getRemoteConfigLongValue(AppConstants.CSP_E_R).toInt()
        if (rows < 30) 30 else rows
    }

    // ===================== Lifecycle ==========================
    override fun onDestroy() {
        super.onDestroy()
        if (AppConstants.openLog) {
            d(this.javaClass.simpleName, "PUBG ====== Adapter set to null (Memory Recycled)")
        }
        // Detaching the adapter means the RecyclerView no longer references it after the screen is
        // destroyed.
        binding.messageList.adapter = null
    }


    // ===================== Float Buttons =========================
    private fun setupFloatBtn() {
        // Each new measured guide height re-biases the scroll buttons.
        val guideHeightObserver = Observer<Int> { measuredHeight ->
            runOnLifecycleScope {
                updateScrollBtnsBiasByGuide(measuredHeight)
            }
        }
        guideHeightMeasured.observe(this@ChatMsgActivity, guideHeightObserver)

        // Pixel sizes used by the divideBottom ratio in chkAndSetScrollBtnState.
        scrollTop = context.resources.getDimension(R.dimen.pop_search_up).toInt()
        scrollSearch = context.resources.getDimension(R.dimen.pop_search_down).toInt()
        scrollBottom = context.resources.getDimension(R.dimen.pop_search_bottom).toInt()

        // Any scroll change rechecks the buttons in scroll mode, with scrolledFirst set to true.
        binding.messageList.viewTreeObserver.addOnScrollChangedListener {
            chkAndSetScrollBtnState(true)
        }
        chkAndSetScrollBtnState()
    }

    /**
     * With scrolledFirst false the hints come only from geometry; with it true they also depend on
     * scroll direction, filter, attach frame and item count.
     */
    private fun chkAndSetScrollBtnState(scrolledFirst: Boolean = false) {
        var showScrollUp = if (scrolledFirst) {
            isScrollingUp(binding.messageList)
        } else false

        var isBtmBtnVisible = binding.searchBtn.visibility == View.VISIBLE
        // Counts as visible only while the search button shows: under the deleted-text filter when
        // nothing unread was loaded, otherwise when the attach frame is visible.
        var isScrollDownBtnVisible =
            if (isBtmBtnVisible) if (isFilterDeleteText(filterType)) (listReady.not()) else binding.adFrameAttachData.isVisible else false


        var itemCount = getRecyclerViewItemCount(binding.messageList)
        var lastVisibleItemPosition = getLastVisibleItemPosition(binding.messageList)


        // True as soon as the last visible row is past the first row.
        var isScrollUpBtnVisible = lastVisibleItemPosition > 0


        // Free space below the bottom button divided by the height of both buttons plus their gap.
        // Example: a 1000 px container with the button top at 400 gives 600; with 100 + 80 + 20 =
        // 200 the ratio is 3.0.
        var divideBottom =
            (container.height - binding.scrollToBottom.top.toFloat()) / (scrollBottom.toFloat() + scrollTop.toFloat() + floatBtnGap.toFloat())

        var finallyBO = divideBottom * scrollTop.toFloat() - 1.1F
        var finallySO = divideBottom * scrollSearch.toFloat() + 1.1F


        // A ratio of 1 or less forces 0.3 and 0.7, which turns both geometry hints off.
        if (divideBottom <= 1.0f) {
            finallyBO = 0.3f
            finallySO = 0.7f
        }
        // A ratio of 3 or more forces 0.8 and 0.2, which turns both geometry hints on. Between the
        // clamps, ratio 1.5 with scrollTop 80 gives 118.9, so the top hint shows.
        if (divideBottom >= 3.0f) {
            finallyBO = 0.8f
            finallySO = 0.2f
        }

        val showBOHint = if (showScrollUp) {
            isScrollUpBtnVisible
        } else {

            finallyBO > 0.5f
        }


        var showSOHint = false

        // Only reachable when scrolledFirst is true, because showScrollUp is false otherwise.
        if (showScrollUp) {
            var isExternalScroll = isExternalTgtItemsSelect

            if (isFilterDeleteText(filterType)) {
                if (listReady.not()) {
                    showSOHint = true
                }
            }

            // An external target selection needs only the search button and the attach frame.
            // Otherwise the down button must count as visible and there must be more than 5 items.
            if (isExternalScroll) {

                if (scrolledFirst) {
                    if (isBtmBtnVisible) {
                        if (binding.adFrameAttachData.isVisible) {
                            showSOHint = true
                        }
                    }
                }
            } else {
                if (isScrollDownBtnVisible) {
                    if (scrolledFirst) {
                        if (isBtmBtnVisible) {
                            if (binding.adFrameAttachData.isVisible) {
                                if (itemCount > 5) {
                                    showSOHint = true
                                }
                            }
                        }

                    }
                }
            }

        } else {

            // Geometry mode: the bottom hint shows when finallySO is under 0.5. The deleted-text
            // filter with no unread messages forces it on.
            showSOHint = finallySO < 0.5f
            if (isFilterDeleteText(filterType)) {
                if (listReady.not()) {
                    showSOHint = true
                }
            }

        }


        binding.scrollToBottomNum.visibility = if (showSOHint) View.VISIBLE else View.GONE



        if (AppConstants.openLog) {
            d(
                javaClass.simpleName, "Attach:" + binding.adFrameAttachData.isVisible
                        + " showUp:" + showScrollUp + " showSOHint:" +
                        showSOHint
            )
        }
        // The top hint is shown by background colour rather than by visibility.
        setBackgroundColor(binding.scrollToTopNum, showBOHint)


    }

    // ===================== Search Navigation =====================
    private fun gotoTargetMsg(isNext: Boolean) {
        // The index clamps at both ends. With 3 hits, "next" at index 2 stays at 2 and "previous"
        // at 0 stays at 0. "Previous" from -1 also stays at -1 and leaves targetMsgPosition
        // unchanged.
        runOnLifecycleScope {
            withContext(Dispatchers.IO) {
                if (isNext) {
                    // The size check also skips the step when a stored index is beyond a list that
                    // has since shrunk.
                    if (selectedPositions.size > 0 && selectedPositions.size > currentMatchIndex) {
                        if (currentMatchIndex < selectedPositions.size - 1) {
                            currentMatchIndex++
                        }
                        if (currentMatchIndex >= 0 && currentMatchIndex < selectedPositions.size) {
                            targetMsgPosition = selectedPositions[currentMatchIndex]
                        }
                    }
                } else {
                    if (selectedPositions.size > 0 && selectedPositions.size > currentMatchIndex) {
                        if (currentMatchIndex > 0) {
                            currentMatchIndex--
                        }
                        if (currentMatchIndex >= 0 && currentMatchIndex < selectedPositions.size) {
                            targetMsgPosition = selectedPositions[currentMatchIndex]
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                val adapter = msgAdapter
                if (adapter != null) {
                    // Scrolls only to a position the adapter currently has; offset 0 puts the hit
                    // at the top of the list.
                    if (adapter.itemCount > targetMsgPosition && targetMsgPosition >= 0) {
                        (binding.messageList.layoutManager as LinearLayoutManager)
                            .scrollToPositionWithOffset(targetMsgPosition, 0)
                    }
                }
                updateSearchNavState()
            }
        }
    }

    // ===================== Update =========================
    private fun updateChatMsg() {
        // Captured before the coroutine starts and used later to decide whether the bottom state
        // and lastMsg are updated.
        val c: Boolean = isActive
        if (isFilterDeleteText(filterType)) {
            // Under the deleted-text filter the "scanning" toast appears at once, before the load
            // finishes.
            showNoAvailableTextQuick()

        }
        runOnLifecycleScope {
            var isAtBottom = false
            val newItems: ArrayList<ChatItem> = ArrayList()
            withContext(Dispatchers.IO) {
                // filterType 1 shows every message; any other type keeps only the messages marked
                // deleted.
                val list: List<ChatEntity> = if (filterType == 1) {
                    AppDatabase.getDatabase(ObneNiaApplication.getAppContext()).chatDao()
                        .getMessages(mUserEntity.uid, accountType)
                } else {
                    AppDatabase.getDatabase(ObneNiaApplication.getAppContext()).chatDao()
                        .getMessages(mUserEntity.uid, accountType)
                        .filter { it.isDeleted }
                }
                // Taken from countMessages rather than from the filtered list, so it does not
                // depend on the filter.
                msgCount = AppDatabase.getDatabase(ObneNiaApplication.getAppContext()).chatDao()
                    .countMessages(mUserEntity.uid, accountType)
                var hasUnread = false
                if (c) {
                    val layoutManager = binding.messageList.layoutManager as LinearLayoutManager
                    // Compared against the old items, before the swap, so it records whether the
                    // user was at the newest row.
                    isAtBottom = layoutManager.findLastVisibleItemPosition() == items.size - 1
                    val lastMsg = mUserEntity.lastMsg
                    if (list.isNotEmpty()) {
                        val content = list.last().content
                        // Keeps the user's last message in step with the newest stored content.
                        if (lastMsg != content) {
                            mUserEntity.lastMsg = content
                        }
                    }
                }
                // The rows are built into newItems here and copied into items on the main thread,
                // so every change to items goes through updateLock.
                synchronized(updateLock) {
                    totalItemCount = list.size
                    mUserEntity.msgCount = msgCount
                    // Persists the user with the new count and last message while still on the IO
                    // dispatcher.
                    AppDatabase.getDatabase(this@ChatMsgActivity).userDao().updateUser(mUserEntity)
                    for (chat in list) {
                        if (!chat.isRead) {
                            hasUnread = true
                        }
                        // Day key for grouping. Messages on Mon 10:00, Mon 11:00 and Tue 9:00 give
                        // rows [Mon header, msg, msg, Tue header, msg]; each header holds the same
                        // chat as the message after it.
                        val date = TimeFormatter.format(chat.time, DateFormats.DAY)
                        // A date header (type 1) starts each day, followed by the messages (type 0)
                        if (newItems.isEmpty()) {
                            newItems.add(ChatItem(1, chat.time, date!!, chat))
                            newItems.add(ChatItem(0, chat.time, date, chat))
                            continue
                        }
                        val lastIndex = newItems.size - 1
                        if (lastIndex >= 0 && lastIndex < newItems.size) {
                            // A header and its messages share one date, so the last row's date is
                            // always the current day.
                            if (newItems[lastIndex].date == date) {
                                newItems.add(ChatItem(0, chat.time, date!!, chat))
                                continue
                            }
                            newItems.add(ChatItem(1, chat.time, date!!, chat))
                            newItems.add(ChatItem(0, chat.time, date, chat))
                        }
                    }
                    // Set inside the lock so it changes together with the rows it describes.
                    listReady = hasUnread
                }
            }
            withContext(Dispatchers.Main) {
                synchronized(updateLock) {
                    items.clear()
                    items.addAll(newItems)
                }
                notifyMessagesDataSetChanged(isAtBottom)
            }
        }
    }

    private fun notifyMessagesDataSetChanged(isLast: Boolean) {
        // The full refresh always runs, since the backing list has just been replaced.
        msgAdapter?.notifyDataSetChanged()
        if (AppConstants.openLog) {
            d(this.javaClass.simpleName, "PUBG ====== msgAdapter notifyDataSetChanged")
        }
        // Auto-scrolls only if the user was at the bottom and more than 10 messages loaded; 8
        // messages never auto-scroll.
        if (isLast && totalItemCount > 10) {
            commonLifecycleScope().launch {
                withContext(Dispatchers.Main) {
                    binding.messageList.scrollToPosition(items.size - 1)
                }
            }
        }
        // With unread messages, cleanVersion is applied to the history button.
        if (listReady) {
            cleanVersion(binding.historyChatBtn)
        }
        showNoAvailableText()
    }

    private fun showNoAvailableTextQuick() {
        // Hides the banner and shows a long "scanning" toast.
        binding.adBanner.hDisplay()
        ToastFacade.longShowText(getString(R.string.text_scanning_deleted))
    }

    private fun showNoAvailableText() {
        // With no unread messages, the banner comes back and a short "not available" toast is
        // shown.
        if ((listReady.not())) {
            binding.adBanner.beVisible()
            shortShow(getString(R.string.text_not_available))
            return
        }
    }


    // ===================== Filter Gate & Navigation ==============
    override fun gateGotoBack() {
        // Back clicks are debounced by CORE_INTERVAL before gotoBackwards runs.
        binding.backBtn.onAvoidFastClick({
            gotoBackwards()
        }, AppConstants.CORE_INTERVAL)
    }

    private fun messageOptionBtnListener() {
        // History clicks go through the same debounce before the filter gate.
        binding.historyChatBtn.onAvoidFastClick({
            chkFilterGate()
        }, AppConstants.CORE_INTERVAL)
    }

    override fun gotoBackwards() {
        val targetClass = getPreviousActivity("backToWorryHomeActivity")
        // Each exit fires the home event. The three extra events fire only when the
        // outside-from-four id is set, and the resume trigger fires last before finish.
        EventReceive.handleEvent(sEventStName.string(R.string.home_ad_show_key), true)
        if (isExId(sEventStName.string(R.string.outside_from_four_id))) {
            if (AppConstants.openLog) {
                d("outside_from_four_id ===== 999")
            }

            EventReceive.handleEvent(sEventStName.string(R.string.permission_you_access_241), true)
            EventReceive.handleEvent(sEventStName.string(R.string.permission_you_access_426), true)
            EventReceive.handleEvent(sEventStName.string(R.string.permission_you_access_552), true)
        }
        EventReceive.handleEvent(sEventStName.string(R.string.another_resume_trigger))
        finish()
    }

    private fun chkFilterGate() {
        commonLifecycleScope().launch {
            // Starts from listReady but is replaced by the "to_close" production value when the
            // UI-open id is set; a null value gives false.
            var isDeleted = listReady
            if (isExId(sEventStName.string(R.string.use_ui_open_key))) {
                isDeleted = getProductionValue("to_close")?.toInt() == 2
            }
            onAvoidFastClick(
                {
                    if (isActive) {
                        try {
                            // Stores the current search value under SEARCH_VALUE_OBJ before any
                            // menu opens.
                            eventUi?.mainPageOnBackRecenterAd?.putParcelable(
                                AppConstants.SEARCH_VALUE_OBJ,
                                iSearchValue
                            )
                            // When the flag is set, the menu opens through a second debounce that
                            // also fires the event, and the later checks are skipped.
                            if (isDeleted) {
                                onAvoidFastClick(
                                    {
                                        showMenuList()
                                        eventReceive.handleEvent(
                                            sEventStName.string(key = R.string.six_hundred_event),
                                            true
                                        )
                                    }, AppConstants.CORE_INTERVAL
                                )

                                return@onAvoidFastClick
                            }
                            var feature =
                                isExId(sEventStName.string(R.string.method_show_enter_search_id))
                            // With both the search-enter id and the CSP_SOV_A3 flag set, the click
                            // id decides between the debounced menu with event and a plain menu.
                            // In every other case the plain menu opens.
                            if (feature) {
                                if (remoteConfigFlag(AppConstants.CSP_SOV_A3)) {
                                    var feature =
                                        isExId(sEventStName.string(R.string.method_show_enter_click_id))
                                    if (feature) {
                                        onAvoidFastClick(
                                            {
                                                showMenuList()
                                                eventReceive.handleEvent(
                                                    sEventStName.string(key = R.string.six_hundred_event),
                                                    true
                                                )
                                            }, AppConstants.CORE_INTERVAL
                                        )
                                    } else {
                                        showMenuList()
                                    }


                                    return@onAvoidFastClick
                                }
                            }

                            showMenuList()

                        } catch (fe: Exception) {
                            // Any exception while opening the menu is logged when logging is on
                            // and then leaves the screen.
                            if (AppConstants.openLog) {
                                Log.d("Exception", "chkFilterGate " + fe.message)
                            }
                            gotoBackwards()
                        }
                    }
                }, AppConstants.CORE_INTERVAL
            )
        }
    }

    // ===================== Network =============================
    private fun netWorkRefShow() {
        // One-off read of the current connectivity status.
        showNetworkState(getConnectivityStatus(this@ChatMsgActivity))
    }

    /**
     * Each connectivity change goes through runOnLifecycleScope rather than updating the view
     * directly from the callback.
     */
    inner class MyNetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnLifecycleScope {
                showNetworkState(true)
            }
        }

        override fun onLost(network: Network) {
            runOnLifecycleScope {
                showNetworkState(false)
            }
        }
    }
}
