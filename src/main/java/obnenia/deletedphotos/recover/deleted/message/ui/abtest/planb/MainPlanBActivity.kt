package obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb

import android.Manifest
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityMainABinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainVM
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.StatusFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp.DrawSelectAppAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdHelper
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.BadgeCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.CoroutineBuilders
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteAllDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.EventBusManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.ExitDialogInfo
import obnenia.deletedphotos.recover.deleted.message.ui.view.MainPlanBClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MainPlanBRunnable
import obnenia.deletedphotos.recover.deleted.message.ui.view.MainToolBarListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRecoveryCenter
import obnenia.deletedphotos.recover.deleted.message.ui.view.MoreAppsClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.PlanBShareClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PlayerControls
import obnenia.deletedphotos.recover.deleted.message.ui.view.RadioCheckListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.RestartAppClickListener

/**
 * The main screen: a toolbar, a drawer listing the monitored apps, and bottom tabs for the chat
 * page (chats and media) and the status page.
 */
class MainPlanBActivity : BaseActivity<ActivityMainABinding>(), BadgeCallback, PlayerControls {

    companion object {
        const val DEFAULT_INDEX = 0
        const val requestCode = 1
    }

    lateinit var mFragmentChatUser: HomeChatPlanBFragment
    lateinit var mFragmentStatus: StatusFragment
    lateinit var currentFragment: Fragment
    lateinit var drawerAdapter: DrawSelectAppAdapter
    val viewModel: MainVM by lazy { ViewModelProvider(this).get(MainVM::class.java) }

    /** Set by PlanBDrawerListener for each in-push ad view it hid while the drawer was open. */
    var firstFlag = false
    var secondFlag = false

    /** When set, the next tab change switches at once, with no interstitial. */
    var pendingResume = false
    var switchDialog: ExitDialogInfo? = null
    var shownPage = ""

    /** The media folder the user picks; a folder under Android/media is kept as plan A keeps it (WA_URI). */
    private val folderPicker = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null && uri.toString().contains("Android%2Fmedia")) {
            contentResolver.takePersistableUriPermission(uri, 3)
            AppUtils.AppPrefs.prefEditor(this).putString("WA_URI", uri.toString()).commit()
            MediaRecoveryCenter.launchInitMediaFile()
        }
    }

    /** The pages' "Allow": media and status ask for the media folder (1, Android 11 on) or storage (0); chats for notification access. */
    override fun start() = seekTo(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) 1 else 0)
    override fun pause() = CoroutineBuilders.openNotificationSettings(this)
    override fun stop() = seekTo(0)
    override fun seekTo(pos: Int) {
        AdHelper.allowResumeAd = false
        if (pos == 1) folderPicker.launch(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp/document/primary%3AAndroid%2Fmedia"))
        else ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
    }

    override fun createBinding(): ActivityMainABinding = ActivityMainABinding.inflate(layoutInflater)

    override fun initViews() {
        mFragmentChatUser = HomeChatPlanBFragment()
        mFragmentStatus = StatusFragment()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, mFragmentChatUser)
            .add(R.id.fragment_container, mFragmentStatus)
            .hide(mFragmentStatus)
            .commitNow()
        currentFragment = mFragmentChatUser

        binding.toolBar.listener = MainToolBarListener(this)
        binding.rootView.addDrawerListener(PlanBDrawerListener(this))

        drawerAdapter = DrawSelectAppAdapter()
        drawerAdapter.selectedPackageName = AppBadgeRegistry.currentApp.packageName
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = drawerAdapter
        viewModel.monitorAppList.observe(this) { drawerAdapter.setList(it) }
        drawerAdapter.setOnItemClickListener { _, _, position -> switchApp(drawerAdapter.data[position]) }

        binding.drawerItem.setOnClickListener(RestartAppClickListener(this))
        binding.root.findViewById<View>(R.id.tv_share).setOnClickListener(PlanBShareClickListener(this))
        binding.root.findViewById<View>(R.id.tv_wa_bot).setOnClickListener(MainPlanBClickListener(this))
        binding.root.findViewById<View>(R.id.tv_sub).setOnClickListener(MoreAppsClickListener(this))

        binding.tabGroup.check(R.id.chat_tab)
        binding.tabGroup.setOnCheckedChangeListener(RadioCheckListener(this))
    }

    override fun onResume() {
        super.onResume()
        // back from the access settings, the chat page shows whether access is now on, as plan A's resume does
        // (no media reload: the media page reloads on its own resume)
        mFragmentChatUser.refreshFragments(PermissionChecker.hasNotificationAccess(), false)
        binding.root.post(MainPlanBRunnable(this))
    }

    /** Refreshes the drawer's list of monitored apps and badges after the screen comes back. */
    fun runScheduledTask() {
        viewModel.getMonitorAppList(this)
    }

    /** A monitored app tapped in the drawer becomes the one the pages show, as plan A's switchWhatsAppType switches. */
    fun switchApp(app: AppItem) {
        if (app.packageName == AppBadgeRegistry.currentApp.packageName) return
        val type = AppBadgeRegistry.getTypeIndex(app.packageName)
        AppUtils.AppPrefs.prefEditor(this).putInt("current_position", type).commit()
        AppConstants.currentAppType = type
        AppConstants.currentTitle = AppConstants.APP_TITLES[type]
        AppConstants.currentIcon = AppConstants.tabIcons[type]
        AppBadgeRegistry.currentApp = app
        drawerAdapter.selectedPackageName = app.packageName
        drawerAdapter.notifyDataSetChanged()
        binding.toolBar.updateSubtitle()
        closeDrawer()
        mFragmentStatus.refreshCurrentFragment()
        EventBusManager.getInstance().post(ChatEvent())
        if (!AppConstants.scanning.get()) MediaRecoveryCenter.launchInitMediaFile()
    }

    fun closeDrawer() {
        binding.rootView.closeDrawer(GravityCompat.START)
    }

    fun toggleDrawer() {
        if (binding.rootView.isDrawerOpen(GravityCompat.START)) {
            binding.rootView.closeDrawer(GravityCompat.START)
        } else {
            binding.rootView.openDrawer(GravityCompat.START)
        }
    }

    /** Shows the page of the checked tab: the chat page (its chat or media tab) or the status page. */
    fun switchToTab(checkedId: Int) {
        switchDialog = null
        val target: Fragment = if (checkedId == R.id.status_tab) mFragmentStatus else mFragmentChatUser
        if (target !== currentFragment) {
            supportFragmentManager.beginTransaction().hide(currentFragment).show(target).commitNow()
            currentFragment = target
        }
        if (checkedId == R.id.chat_tab_secondary && mFragmentChatUser.isBindingReady()) {
            mFragmentChatUser.binding.pager.currentItem = 1
        } else if (checkedId == R.id.chat_tab && mFragmentChatUser.isBindingReady()) {
            mFragmentChatUser.binding.pager.currentItem = 0
        }
        refreshToolBar(true)
    }

    fun navigateToTabWithAd(checkedId: Int) {
        switchToTab(checkedId)
    }

    /** Leaves selection mode (toolbar and lists); cancel is false for select-all, which selects all of the shown list. */
    fun refreshToolBar(cancel: Boolean) {
        if (cancel) {
            setSelectionMode(false)
            if (currentFragment === mFragmentStatus) {
                mFragmentStatus.resetPlanBSelection()
            }
        } else if (currentFragment === mFragmentStatus) {
            mFragmentStatus.selectAll()
        } else if (mFragmentChatUser.isChatReady) {
            val page = mFragmentChatUser
            if (page.isMediaTabSelected) {
                // every file of the media list, counted as a tap counts them
                page.media.viewModel.select(512, true)
                page.media.viewModel.setSelectedCount(page.media.allTypeFragment?.adapter?.data?.count { it is MediaBean } ?: 0)
            } else {
                page.chat.selectAll(true)
                applyToolBarState(page.chat.selectedCount)
            }
        }
    }

    fun showDeleteAll(listener: DeleteAllDialog.Listener, count: Int, notice: String) {
        DeleteAllDialog.showDeleteAll(this, listener, count, notice)
    }

    /** The toolbar shows the selection count while something is selected, its normal mode otherwise. */
    fun applyToolBarState(selectedCount: Int) {
        if (selectedCount > 0) {
            if (!binding.toolBar.selecting) binding.toolBar.enterSelectMode()
            binding.toolBar.updateSelectedCount(selectedCount)
        } else {
            setSelectionMode(false)
        }
    }

    fun setSelectionMode(selecting: Boolean) {
        if (selecting) binding.toolBar.enterSelectMode() else binding.toolBar.exitSelectMode()
        binding.toolBar.updateSelectedCount(0)
        binding.toolBar.setAllChecked(false)
        mFragmentChatUser.setTabsClickable(!selecting)
        if (!selecting) endListSelection()
    }

    /** The chat and media lists leave their selection with the toolbar, as plan A's setEditMode(false) ends them. */
    private fun endListSelection() {
        if (!mFragmentChatUser.isChatReady) return
        mFragmentChatUser.chat.clearSelection()
        val media = mFragmentChatUser.media
        if (media.hasSelection) {
            media.viewModel.setHasSelection(false)
            media.allTypeFragment?.finishSelection(512)
            if (media.viewModel.selectedCount.value != 0) media.viewModel.setSelectedCount(0)
        }
    }

    override fun setActiveTab(pageName: String) {
        shownPage = pageName
    }

    override fun onFragmentStarted(fragment: Fragment) {
    }

    override fun onFragmentLoaded(fragment: Fragment) {
    }

    override fun onPageResumed(pageName: String) {
        shownPage = pageName
    }

    override fun onBadgeUpdated(tab: Int, appIndex: Int, count: Int) {
        binding.chatTab.updateUnreadNum(count)
        drawerAdapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        if (binding.rootView.isDrawerOpen(GravityCompat.START)) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }
}
