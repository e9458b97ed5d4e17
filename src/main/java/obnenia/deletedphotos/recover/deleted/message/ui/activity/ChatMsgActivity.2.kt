/*
 * Shows one conversation as a scrolling message list with three page modes: normal (0),
 * multi-select for deleting (1) and in-chat search (2). setPageMode switches between them, and
 * onBackPressed steps back out of them. initViews reads the user from the intent, starts a load on
 * IO, wires the adapter, click listeners and a network callback, then calls updateChatMsg.
 * updateChatMsg loads rows on IO, refreshes them on Main and then prefetches the visible range. A
 * filter change (filterType 1 all, 2 only deleted), a network change or a ChatEvent of type 0
 * re-runs that load. Storage access uses a document-tree picker on API 30+ and a runtime
 * permission below it, and onResume finishes the flow after a trip to the settings screen.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.adapter.RvChatMsgAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityChatMsgBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdController
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPlacement
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AnalyticsEvents
import obnenia.deletedphotos.recover.deleted.message.ui.view.BannerAdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMonitor
import obnenia.deletedphotos.recover.deleted.message.ui.view.DateItemSpaceDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteAllDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.deleteMsgList
import obnenia.deletedphotos.recover.deleted.message.ui.view.FindInitialPositionAction
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.InitDataLambda
import obnenia.deletedphotos.recover.deleted.message.ui.view.LoadVisibleItemsAction
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRecoveryCenter
import obnenia.deletedphotos.recover.deleted.message.ui.view.MessageItemListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.ScrollToPositionAction
import obnenia.deletedphotos.recover.deleted.message.ui.view.SearchEditorActionListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SearchTextWatcher
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.WaPermissionResultCallback

/**
 * The activity is its own View.OnClickListener, so one onClick handles every header, filter,
 * search and selection tap by comparing the tapped view.
 */
class ChatMsgActivity : BaseActivity<ActivityChatMsgBinding>(), View.OnClickListener {

    companion object {
        /** A chat detail is open (from initViews to onDestroy); the chat list reads it on the way back. */
        @JvmField
        var isActive: Boolean = false

        // Only the first call does any work: the position is computed on IO and applied on Main
        @JvmStatic
        suspend fun locateInitialPosition(activity: ChatMsgActivity, list: ArrayList<ChatItem>) {
            // isFirstUpdate is cleared before anything suspends, so a second call that arrives
            // while the first is still on IO returns here instead of scrolling twice.
            if (!activity.isFirstUpdate) {
                return
            }
            activity.isFirstUpdate = false
            // -1 means no position found yet. The same holder goes to the IO step and then to the
            // Main step, so a value written by the first can reach the second.
            val positionHolder = Ref.IntRef()
            positionHolder.element = -1
            withContext(Dispatchers.IO, FindInitialPositionAction(activity, list, positionHolder))
            // An empty list skips the scroll, but isFirstUpdate stays false, so later calls will
            // not try again.
            if (list.size <= 0) {
                return
            }
            withContext(Dispatchers.Main, ScrollToPositionAction(activity, positionHolder, list))
        }

        @JvmStatic
        fun prefetchVisibleItems(activity: ChatMsgActivity) {
            // Nothing is prefetched while isListReady is false. The visible range is read here on
            // the calling thread and handed to a Main-thread coroutine.
            if (activity.isListReady) {
                // The cast relies on initViews installing a LinearLayoutManager before its own
                // first updateChatMsg call.
                val manager = activity.binding.rvMsg.layoutManager as LinearLayoutManager
                // Both positions are RecyclerView.NO_POSITION (-1) when nothing is laid out, and
                // they are passed on without a check.
                val firstVisible = manager.findFirstVisibleItemPosition()
                val lastVisible = manager.findLastVisibleItemPosition()
                activity.lifecycleScope.launch(
                    Dispatchers.Main,
                    block = LoadVisibleItemsAction(activity, firstVisible, lastVisible)
                )
            }
        }
    }

    override fun initViews() {
        // The banner lives in flAd. onPause, onResume and onDestroy pause, resume and destroy it
        // through BannerAdManager using flAd.bannerParent.
        AdController.showBannerAd(
            this,
            binding.flAd,
            1,
            AdPlacement.ADAPTIVE_BANNER,
            "Adaptive_ChatDetailBottom",
            null
        )

        Analytics.logEvent("click_chat_detail")
        // Set here and cleared in onDestroy.
        isActive = true

        // The picker launcher exists only on API 30+, because registerForActivityResult must be
        // called before the activity reaches STARTED. On older releases it stays null, and
        // requestStorageAccess checks for that.
        if (Build.VERSION.SDK_INT >= 30) {
            documentTreeLauncher = registerForActivityResult(
                ActivityResultContracts.OpenDocumentTree(),
                WaPermissionResultCallback(this)
            )
        }

        try {
            // The cast throws when the USER_ENTITY extra is missing or is not a UserEntity, which
            // lands in the catch and finishes the activity.
            mUserEntity = intent.getSerializableExtra("USER_ENTITY") as UserEntity
            // accountType picks how the display name is trimmed below.
            accountType = AppBadgeRegistry.getAppType(AppBadgeRegistry.selectedApp.packageName)
            // InitDataLambda runs on IO while the rest of initViews continues on the calling
            // thread, so it may finish before or after the updateChatMsg call below.
            lifecycleScope.launch(Dispatchers.IO, block = InitDataLambda(this))

            if (mUserEntity.isGroupConversation) {
                Analytics.logEvent("chat_detail_person", "grpup")
            } else {
                Analytics.logEvent("chat_detail_person", "single")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }

        try {
            // An empty avatarPath loads the bundled drawable instead of a path. A failure is only
            // logged, so the rest of the header still builds.
            ImageLoader.with(ObneNiaApplication.getInstance())
                .load(if (mUserEntity.avatarPath.isEmpty()) R.drawable.chat_avatar else mUserEntity.avatarPath)
                .placeholder(R.drawable.chat_avatar)
                .into(binding.cvAvatar)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.tvName.apply {
            val userName = mUserEntity.userName
            // Types 1 and 2 remove every occurrence of their fixed suffix, and type 0 shows the
            // name unchanged. Any other type cuts at the first underscore: "alice_x" becomes
            // "alice", and a name with no underscore stays whole.
            text = when (accountType) {
                0 -> userName
                1 ->
                    userName.replace("_wa4b", "")
                2 ->
                    userName.replace("_gbwa", "")
                else -> {
                    val index = userName.indexOf("_")
                    if (index != -1) userName.substring(0, index) else userName
                }
            }
        }

        // Every tappable header, filter, search and selection view is routed to onClick below.
        binding.ivBack.setOnClickListener(this)
        binding.tvFilter.setOnClickListener(this)
        binding.tvFilterAllMsg.setOnClickListener(this)
        binding.tvFilterOnlyDeleted.setOnClickListener(this)
        binding.ivDelete.setOnClickListener(this)
        binding.ivSearchNext.setOnClickListener(this)
        binding.ivSearchPre.setOnClickListener(this)
        binding.ivCloseSearch.setOnClickListener(this)
        binding.tvTipsAction.setOnClickListener(this)
        binding.vClickRangeSelectAll.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.vClickRangeSelectModeEntry.setOnClickListener(this)

        // The callback is kept in a field so onDestroy can unregister the same instance. The
        // request is built with no changes to the builder.
        mMyNetworkCallback = NetworkChangeCallback()
        val networkRequest = NetworkRequest.Builder().build()
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(
                networkRequest,
                mMyNetworkCallback
        )

        // The adapter is created before its itemListener and selectionListener are set.
        // clearSelectedItems and setSearchKeyword check isInitialized because mAdapter is
        // lateinit.
        mAdapter = RvChatMsgAdapter(this)
        binding.rvMsg.layoutManager = LinearLayoutManager(this)
        binding.rvMsg.adapter = mAdapter
        mAdapter.itemListener = MessageItemListener(this)

        binding.rvMsg.addOnScrollListener(InitAdapterScrollListener(this))
        // Item spacing of 8 dp and 15 dp is converted to pixels for the decoration.
        binding.rvMsg.addItemDecoration(
                DateItemSpaceDecoration(
                    AppUtils.dpToPx(8.0f),
                    
                    AppUtils.dpToPx(15.0f)
                )
        )

        mAdapter.selectionListener = SelectionListener(this)

        // updateChatMsg only launches a coroutine on Dispatchers.Main, which dispatches later, so
        // setPageMode(0) below still runs first.
        updateChatMsg()
        // Mode 0 restores the normal header and sets the offline tips bar from the current network
        // state.
        setPageMode(0)
        binding.etSearchBar.apply {
            addTextChangedListener(SearchTextWatcher(this@ChatMsgActivity))
            setOnEditorActionListener(SearchEditorActionListener(this@ChatMsgActivity))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelectedItems() {
        // This acts only in select mode and only once the adapter exists.
        if (pageMode == 1 && ::mAdapter.isInitialized) {
            mAdapter.selectionMode = false
            mAdapter.selectedEntities.clear()
            // A full rebind is used because the checked state of any row may change.
            mAdapter.notifyDataSetChanged()
        }
    }

    fun jumpToSearchResult(forward: Boolean) {
        // lifecycleScope runs on the main thread. forward is true for the next match and false for
        // the previous one.
        lifecycleScope.launch(block = GotoTargetMsgAction(forward, this@ChatMsgActivity))
    }

    fun hideFilterList() {
        // This closes the filter dropdown and clears the toggle, and does nothing when the
        // dropdown is already hidden.
        if (binding.clFilterList.visibility == View.VISIBLE) {
            binding.clFilterList.visibility = View.GONE
            binding.tvFilter.isSelected = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun requestStorageAccess() {
        // The launcher is null below API 30, so this does nothing there.
        if (documentTreeLauncher != null) {
            try {
                AnalyticsEvents.logFolderAccessRequest()
                // The folder picker opens at a preset initial location, and
                // PermissionGuideActivity is started right after it. The picker's result goes to
                // WaPermissionResultCallback.
                documentTreeLauncher!!.launch((Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp/document/primary%3AAndroid%2Fmedia")))
                val intent = Intent(this, PermissionGuideActivity::class.java)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateSearchButtons() {
        // With three matches and currentMatchIndex 1, both buttons are enabled. At 2 only previous
        // is enabled, and at 0 only next. At -1, as search mode sets it, next is enabled and
        // previous is disabled.
        if (selectedPositions.size > 0) {
            binding.ivSearchNext.isEnabled = currentMatchIndex < selectedPositions.size - 1
            binding.ivSearchPre.isEnabled = currentMatchIndex - 1 >= 0
        } else {
            binding.ivSearchPre.isEnabled = false
            binding.ivSearchNext.isEnabled = false
        }
    }

    /**
     * The lock is held only while the coroutine is launched, not while it loads or refreshes.
     */
    @Synchronized
    fun updateChatMsg(keepSelection: Boolean = false) {
        
        lifecycleScope.launch(Dispatchers.Main) {
            // Shared between the loading step on IO and the refresh step on Main
            val lastItemHolder = Ref.ObjectRef<ChatItem>()
            
            // withContext suspends until the IO load returns, so the Main refresh below always
            // sees its finished result.
            withContext(
                Dispatchers.IO,
                UpdateChatMsgAction(
                    this@ChatMsgActivity,
                    keepSelection,
                    lastItemHolder
                )
            )
            
            withContext(
                Dispatchers.Main,
                RefreshMessagesAction(this@ChatMsgActivity, keepSelection, lastItemHolder)
            )
            
            // post moves the prefetch to a later main-loop turn, after the refresh has been
            // applied, so the visible positions are read afterwards.
            binding.rvMsg.post {
                ChatMsgActivity.prefetchVisibleItems(this@ChatMsgActivity)
            }
        }
    }

    fun updateFilterUi() {
        // filterType 1 marks all messages, and any other value marks only deleted.
        if (filterType == 1) {
            binding.tvFilterAllMsg.isSelected = true
            binding.tvFilterAllSelected.visibility = View.VISIBLE
            binding.tvFilterOnlyDeleted.isSelected = false
            binding.tvFilterOnlySelected.visibility = View.GONE
            binding.tvFilter.text = getString(R.string.all_messages)
        } else {
            binding.tvFilterAllMsg.isSelected = false
            binding.tvFilterAllSelected.visibility = View.GONE
            binding.tvFilterOnlyDeleted.isSelected = true
            binding.tvFilterOnlySelected.visibility = View.VISIBLE
            binding.tvFilter.text = getString(R.string.only_deleted)
        }
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    fun setPageMode(mode: Int) {
        pageMode = mode
        // Modes 1 and 2 return early and skip the network check, which only normal mode performs.
        if (mode != 0) {
            if (mode == 1) {
                binding.gpUserInfo.visibility = View.GONE
                binding.gpDelete.visibility = View.VISIBLE
                binding.gpMore.visibility = View.GONE
                binding.gpSearch.visibility = View.GONE
                binding.etSearchBar.setText("")
                // The count starts at zero here. The select-mode entry in onClick overwrites it
                // with the adapter's count.
                binding.tvSelectedCount.text = "0 ${getString(R.string.selected)}"
                binding.gpTips.visibility = View.GONE
                binding.gpSelector.visibility = View.VISIBLE
                binding.ivMore.visibility = View.GONE
                binding.ivBtnSelector.isSelected = false
            } else if (mode == 2) {
                // Search mode hides the back button, so ivCloseSearch, which calls onBackPressed,
                // is the way out.
                binding.ivBack.visibility = View.GONE
                binding.gpUserInfo.visibility = View.GONE
                binding.gpDelete.visibility = View.GONE
                binding.gpMore.visibility = View.GONE
                binding.gpSearch.visibility = View.VISIBLE
                binding.ivMore.visibility = View.GONE
                binding.tvSelectedCount.text = ""
                // Matches are dropped and -1 means no current match, so the buttons below end up
                // disabled.
                selectedPositions.clear()
                currentMatchIndex = -1
                updateSearchButtons()
            }
            return
        }
        binding.gpUserInfo.visibility = View.VISIBLE
        binding.gpDelete.visibility = View.GONE
        binding.gpMore.visibility = View.VISIBLE
        binding.gpSearch.visibility = View.GONE
        binding.etSearchBar.setText("")
        binding.tvSelectedCount.text = ""
        binding.ivBack.visibility = View.VISIBLE
        binding.gpSelector.visibility = View.GONE
        binding.ivMore.visibility = View.VISIBLE

        // A null manager or no active network counts as offline.
        val connectivityManager: ConnectivityManager? = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val isAvailable = connectivityManager?.activeNetworkInfo?.isAvailable == true
        if (isAvailable) {
            showNetworkState(true)
        } else {
            showNetworkState(false)
        }
    }

    @Synchronized
    @SuppressLint("NotifyDataSetChanged")
    fun setSearchKeyword(searchKeyword: String?) {
        // This guards against calls that come before initViews creates the adapter. onBackPressed
        // passes null when leaving search mode.
        if (::mAdapter.isInitialized) {
            mAdapter.searchKeyword = searchKeyword
            mAdapter.notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showNetworkState(isAvailable: Boolean) {
        // When offline, the tips bar shows the current time in AppConstants.TIME_PATTERN. onClick
        // reacts to tvTipsAction only when its text is the allow string, so the refresh label does
        // not trigger the storage request.
        if (isAvailable) {
            binding.gpTips.visibility = View.GONE
            return
        }
        binding.gpTips.visibility = View.VISIBLE
        val textView = binding.tvTipsContent
        textView.text = "${getString(R.string.no_internet_connection_from)} ${
            SimpleDateFormat(AppConstants.TIME_PATTERN, Locale.getDefault()).format(System.currentTimeMillis())
        }"
        binding.tvTipsAction.text = getString(R.string.refresh)
    }

    override fun onBackPressed() {
        // Back closes the filter dropdown first, then hides the keyboard, then leaves select or
        // search mode, and only in normal mode leaves the screen.
        if (binding.clFilterList.visibility == View.VISIBLE) {
            binding.clFilterList.visibility = View.GONE
            binding.tvFilter.isSelected = false
            return
        }
        AppUtils.AppPrefs.hideKeyboard(this)
        when (pageMode) {
            0 -> {
                // When chatId is 0, the activity returns the user entity with result code 100
                // instead of using the default back behaviour.
                if (chatId == 0L) {
                    val intent = Intent()
                    intent.putExtra("USER_ENTITY", mUserEntity)
                    setResult(100, intent)
                    finish()
                    return
                }
                super.onBackPressed()
            }
            else -> {
                if (pageMode == 2) {
                    setSearchKeyword(null)
                }
                // clearSelectedItems checks pageMode == 1, so it must run before setPageMode(0)
                // resets the mode.
                clearSelectedItems()
                setPageMode(0)
            }
        }
    }

    override fun onClick(v: View) {
        // Taps for which isFastClick(100) reports true are dropped.
        if (!AppUtils.isFastClick(100)) {
            when (v) {
                binding.ivBack -> {
                    if (this.filterType == 1) {
                        Analytics.logEvent("show_msg", "allmsg")
                    } else {
                        Analytics.logEvent("show_msg", "onlydeleted")
                    }
                    onBackPressed()
                }
                binding.tvFilter -> {
                    // The toggle becomes selected exactly when the dropdown was hidden, so one tap
                    // opens it and the next closes it.
                    binding.tvFilter.isSelected = binding.clFilterList.visibility != View.VISIBLE
                    if (binding.tvFilter.isSelected) {
                        binding.clFilterList.visibility = View.VISIBLE
                        updateFilterUi()
                    } else {
                        binding.clFilterList.visibility = View.GONE
                    }
                }
                binding.tvFilterAllMsg -> {
                    // Picking the filter already in use only resyncs the toggle, without reloading
                    // or closing the dropdown.
                    if (this.filterType != 1) {
                        this.filterType = 1
                        updateFilterUi()
                        updateChatMsg()
                        binding.clFilterList.visibility = View.GONE
                    }
                    binding.tvFilter.isSelected = binding.clFilterList.visibility == View.VISIBLE
                }
                binding.tvFilterOnlyDeleted -> {
                    if (this.filterType != 2) {
                        this.filterType = 2
                        updateFilterUi()
                        updateChatMsg()
                        Analytics.logEvent("change_to_onlydeleted")
                        binding.clFilterList.visibility = View.GONE
                    }
                    binding.tvFilter.isSelected = binding.clFilterList.visibility == View.VISIBLE
                }
                binding.ivDelete -> {
                    val i = mAdapter.selectedEntities.size
                    // The plural string is used for more than one selected message, and the
                    // singular one for 1 or 0.
                    val delText: String = if (i > 1) {
                        getString(R.string.delete_multi_messages, i)
                    } else {
                        getString(R.string.delete_single_message, i)
                    }
                    DeleteAllDialog.showDeleteAll(this, object : DeleteAllDialog.Listener {
                        override fun onDelete() {
                            Analytics.logEvent("clear_all_data")
                            val activity = this@ChatMsgActivity
                            val list = activity.mAdapter.selectedEntities
                            activity.lifecycleScope.launch { deleteMsgList(list, activity) }
                        }

                        override fun onCancel() {}
                    }, i, delText)
                }
                binding.ivSearchNext -> {
                    Analytics.logEvent("search_text")
                    jumpToSearchResult(true)
                }
                binding.ivSearchPre -> jumpToSearchResult(false)
                binding.ivCloseSearch -> onBackPressed()
                binding.tvTipsAction -> {
                    // Only the allow label triggers a request. On API 30+ it opens the folder
                    // picker, and below that it asks for WRITE_EXTERNAL_STORAGE with request code
                    // 1.
                    if (binding.tvTipsAction.text == getString(R.string.txt_allow)) {
                        if (Build.VERSION.SDK_INT >= 30) {
                            requestStorageAccess()
                        } else {
                            AnalyticsEvents.logStoragePermissionRequest()
                            // This time is compared with the moment the result arrives, for the
                            // 800 ms check in onRequestPermissionsResult.
                            permissionRequestTime = System.currentTimeMillis()
                            ActivityCompat.requestPermissions(
                                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1
                            )
                        }
                    }
                }
                binding.vClickRangeSelectAll -> {
                    val numberOfSelected = mAdapter.selectedEntities.size
                    if (numberOfSelected > 0) {
                        // With all items selected, a tap clears the selection. With some or none
                        // selected, it selects all. For example, with 5 items, 5 selected become 0
                        // and 3 selected become all.
                        if (numberOfSelected == totalItemCount) {
                            mAdapter.setSelectAll(false)
                            binding.tvSelectedCount.text = "0 ${getString(R.string.selected)}"
                        } else {
                            mAdapter.setSelectAll(true)
                            binding.tvSelectedCount.text = getString(R.string.all_selected)
                        }
                    } else {
                        mAdapter.setSelectAll(true)
                        binding.tvSelectedCount.text = getString(R.string.all_selected)
                    }
                }
                binding.ivMore -> {
                    hideFilterList()
                    setPageMode(2)
                }
                binding.vClickRangeSelectModeEntry -> {
                    hideFilterList()
                    setPageMode(1)
                    binding.tvSelectedCount.text = "${mAdapter.selectedEntities.size} ${getString(R.string.selected)}"
                    // On the first entry to selection mode, the selection starts empty, the
                    // listener is told the new count and every row is rebound.
                    if (!mAdapter.selectionMode) {
                        mAdapter.selectionMode = true
                        // 清空之前选中的项
                        mAdapter.selectedEntities.clear()
                        mAdapter.selectionListener?.onSelectedCountChanged(mAdapter.selectedEntities.size)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cleanup clears the flag, unregisters the callback registered in initViews, drops all
        // pending handler messages so none reach the adapter after destroy, and destroys the
        // banner.
        isActive = false
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(mMyNetworkCallback)
        messageHandler.removeCallbacksAndMessages(null)
        BannerAdManager.instance.destroyAd(binding.flAd.bannerParent)
        super.onDestroy()
    }

    override fun onMessageEvent(objEvent: Any?) {
        super.onMessageEvent(objEvent)
        // Only a ChatEvent of type 0 reloads, and it keeps the current selection.
        if (objEvent is ChatEvent) {
            if (objEvent.type == 0) {
                updateChatMsg(true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        BannerAdManager.instance.pauseAd(binding.flAd.bannerParent)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 comes from the WRITE_EXTERNAL_STORAGE request in onClick. A grant result
        // of 0 is PERMISSION_GRANTED.
        if (requestCode == 1) {
            if (grantResults.size > 0 && grantResults[0] == 0) {
                // When permission is granted and folder access exists, the tips bar is hidden and
                // media init starts. Without folder access, the folder request follows. Both
                // return paths differ only in the logged event.
                if (PermissionChecker.hasMediaFolderAccess()) {
                    binding.gpTips.visibility = View.GONE
                    MediaRecoveryCenter.launchInitMediaFile()
                    if (PermissionChecker.hasAllPermissions()) {
                        Analytics.logEvent("finish_all_permission")
                        return
                    }
                    return
                }
                requestStorageAccess()
            } else if (permissions.isNotEmpty()) {
                // A denial with no rationale that arrives within 800 ms of the request opens the
                // app details settings and a guide screen, and sets waitingPermissionSettings for
                // onResume. A slower one does nothing.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    if (System.currentTimeMillis() - this.permissionRequestTime < 800) {
                        waitingPermissionSettings = true
                        val intent3 = Intent()
                        intent3.addFlags(131072)
                        intent3.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent3.data = Uri.parse("package:$packageName")
                        startActivity(intent3)
                        val intent4 = Intent(
                            this,
                            PermissionStorageGuideActivity::class.java
                        )
                        intent4.putExtra("KEY_TYPE", 1)
                        startActivity(intent4)
                    }
                } else {
                    AnalyticsEvents.logPermissionDenied()
                }
            } else {
                AnalyticsEvents.logPermissionDenied()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ChatMonitor.onActivityResumed()
        // On return from settings, a granted storage permission clears the flag and repeats the
        // folder-access check from onRequestPermissionsResult. Without the permission, the flag
        // stays set, so every later resume checks again.
        if (this.waitingPermissionSettings) {
            val isStoragePermissionGranted = PermissionChecker.hasStoragePermission()
            val arePermissionsGranted = PermissionChecker.hasAllPermissions()
            if (isStoragePermissionGranted) {
                this.waitingPermissionSettings = false
                if (PermissionChecker.hasMediaFolderAccess()) {
                    MediaRecoveryCenter.launchInitMediaFile()
                    if (arePermissionsGranted) {
                        Analytics.logEvent("finish_all_permission")
                    }
                } else {
                    requestStorageAccess()
                }
            } else {
                AnalyticsEvents.logPermissionDenied()
            }
        }
        BannerAdManager.instance.resumeAd(binding.flAd.bannerParent)
    }

    /**
     * The handler is bound to the main looper, so notifyItemChanged runs on the UI thread whoever
     * sends the message. Only what == 1 is handled, with arg1 as the position and obj as a
     * ChatEntity, and other codes are ignored.
     */
    inner class MessageHandler : Handler(Looper.getMainLooper()) {
        @SuppressLint("NotifyDataSetChanged")
        override fun handleMessage(message: Message) {
            when (message.what) {
                1 -> {
                    val position = message.arg1
                    val chatEntity = message.obj as ChatEntity
                    // The entity goes to the adapter as the change payload.
                    mAdapter.notifyItemChanged(position, chatEntity)
                }
            }
        }
    }

    /**
     * ConnectivityManager delivers these callbacks off the main thread, so UI work is launched on
     * Dispatchers.Main.
     */
    inner class NetworkChangeCallback() : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // updateChatMsg can be called from here because it launches its own Main coroutine.
            updateChatMsg()
            lifecycleScope.launch(Dispatchers.Main, block = OnAvailableAction(this@ChatMsgActivity))
        }

        @SuppressLint("SetTextI18n")
        override fun onLost(network: Network) {
            super.onLost(network)
            updateChatMsg()
            
            lifecycleScope.launch(Dispatchers.Main, block = OnLostAction(this@ChatMsgActivity))
        }

        /**
         * The capability change and unavailability overrides only delegate to the base class.
         */
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
        }

        override fun onUnavailable() {
            super.onUnavailable()
        }
    }

    override fun createBinding(): ActivityChatMsgBinding = ActivityChatMsgBinding.inflate(layoutInflater)

    override fun usesDefaultStatusBar() = false
    override fun shouldAdjustStatusBar() = true
    /**
     * The event bus must be enabled so that onMessageEvent receives ChatEvent.
     */
    override fun requiresEventBus(): Boolean = true

    lateinit var mUserEntity: UserEntity
    /**
     * Only setPageMode changes the mode: 0 is normal, 1 is select and 2 is search.
     */
    var pageMode: Int = 0
        private set
    /**
     * 1 shows all messages, and 2 shows only deleted ones.
     */
    var filterType: Int = 1

    val items: ArrayList<ChatItem> = ArrayList()
    /**
     * Positions of search matches. currentMatchIndex indexes into them, and search mode clears
     * them.
     */
    val selectedPositions: ArrayList<Int> = ArrayList()
    var previousMatchIndex: Int = -1
    var currentMatchIndex: Int = -1
    var isFirstUpdate: Boolean = true
    /**
     * Compared with the selected count to decide whether the select-all tap selects or clears.
     */
    var totalItemCount: Int = 0
    lateinit var mAdapter: RvChatMsgAdapter
    val updateLock = Any()
    /**
     * Value 0 makes back return the user entity with result code 100.
     */
    var chatId: Long = 0
    var documentTreeLauncher: ActivityResultLauncher<Uri?>? = null
    var permissionRequestTime: Long = 0
    /**
     * Set when settings are opened after a quick denial, and read and cleared in onResume.
     */
    var waitingPermissionSettings: Boolean = false
    val messageHandler: MessageHandler = MessageHandler()
    lateinit var mMyNetworkCallback: NetworkChangeCallback
    var accountType: Int = 0

    /**
     * Gates prefetchVisibleItems, and starts true.
     */
    var isListReady: Boolean = true

}
