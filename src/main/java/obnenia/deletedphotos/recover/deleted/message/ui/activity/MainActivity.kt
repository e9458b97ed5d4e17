package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import org.greenrobot.eventbus.ThreadMode

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityMainBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentHomeChatBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentMediaBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.LayoutNavTitleBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.HomeChatFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.StatusFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.CleanerFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdCallback2
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdHelper
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdLoadCallback2
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPlacement
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPositionTracker
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AnalyticsEvents
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.BackgroundSizeListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.BannerAdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.BarHeights
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.CheckedChangeListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DelayedRunnable
import obnenia.deletedphotos.recover.deleted.message.ui.view.DismissDialogRunnable
import obnenia.deletedphotos.recover.deleted.message.ui.view.DispatcherHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.DrawerItemView
import obnenia.deletedphotos.recover.deleted.message.ui.view.EditModeListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.EventBusManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.EventSubscriber
import obnenia.deletedphotos.recover.deleted.message.ui.view.ExitDialogInfo
import obnenia.deletedphotos.recover.deleted.message.ui.view.FaqClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.FeedbackClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FileUriProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.GbWaItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuideDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.HomeChatRadioButton
import obnenia.deletedphotos.recover.deleted.message.ui.view.HomeRadioButton
import obnenia.deletedphotos.recover.deleted.message.ui.view.InPushAdsView
import obnenia.deletedphotos.recover.deleted.message.ui.view.InsetsProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.InternalReferralClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.InternalReferralStatusClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemWAView
import obnenia.deletedphotos.recover.deleted.message.ui.view.ListPopupMenu
import obnenia.deletedphotos.recover.deleted.message.ui.view.MainToolBarListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFile2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRecoveryCenter
import obnenia.deletedphotos.recover.deleted.message.ui.view.BadgeCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionResultCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.PlayerControls
import obnenia.deletedphotos.recover.deleted.message.ui.view.PrivacyClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.RecommendationClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.RestartAppClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FragmentEventAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.view.ShareTipsClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SwitchAppTypeClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TabPositionCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.TabSwitchRunnable
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToastUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToolBarView
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToolbarUpdateRunnable
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackerUpdateEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.TutorialClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.UpdateUnreadCountCoroutine
import obnenia.deletedphotos.recover.deleted.message.ui.view.WaItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.WhatsAppBusinessClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.launchTask
import obnenia.deletedphotos.recover.deleted.message.ui.view.CoroutineBuilders

/**
 * Besides being the screen, the class is the callback target of four interfaces: start, stop,
 * pause and seekTo launch permission flows, applyInsets and getBarHeights share bar sizes,
 * setEditMode toggles selection mode, and onBadgeUpdated feeds unread counts to the nav and
 * drawer.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(),
    EditModeListener, PlayerControls, InsetsProvider, BadgeCallback {

    /**
     * Created once in initViews and never replaced; selectTab only hides and shows them, so each
     * keeps its state across tab switches. Several methods guard with isInitialized before
     * touching them.
     */
    lateinit var chatFragment: HomeChatFragment
    lateinit var mediaFragment: MediaFragment
    lateinit var statusFragment: StatusFragment
    lateinit var cleanerFragment: CleanerFragment
    /**
     * Null until the first selectTab, which initViews makes for the chat tab; nearly every branch
     * in this class compares it by identity with the four fragments to decide which page is
     * current.
     */
    @JvmField var currentFragment: Fragment? = null

    /**
     * Holds the last storage rationale popup built by showStorageRationale; each call replaces it
     * with a new one.
     */
    var storageDialog: ListPopupMenu? = null
    /**
     * Time of the last back press that showed the exit toast; onBackPressed exits only when the
     * next press comes less than 3000 ms after it.
     */
    var backPressTime = 0L

    /**
     * Found lazily by showSwitchAppTypeAnimation; once inflated, the ViewStub is detached from the
     * hierarchy, and onBackPressed hides it by setting its visibility.
     */
    var switchAppTypeStub: ViewStub? = null
    /**
     * Set in the AdHelper.prepare callback, true only when storage permission and notification
     * access are both held at that moment.
     */
    var permissionChecked = false
    var switchAppTypeShown = false
    /**
     * Set before leaving for the notification settings in pause and on a successful result for
     * request code 128; onResume consumes it once, refreshing the chat tabs and re-running
     * checkStoragePermission.
     */
    var returnedFromSettings = false
    /**
     * Stamped when requestStoragePermission fires; a permanent denial that comes back within 800
     * ms of this stamp sends the user to the app settings page.
     */
    var storageRequestTime = 0L
    /**
     * Same timing role as storageRequestTime, but stamped by the request made from the rationale
     * popup's onAllow.
     */
    var permissionRequestTime = 0L
    /**
     * Set by openAppSettings; onResume keeps it set, logging a denial on each return, until
     * storage permission is found granted, then clears it and moves on to folder access.
     */
    var openingAppSettings = false
    /**
     * Registered only on API R and later, so it stays null on older devices and
     * openStorageTreeSettings then does nothing.
     */
    var documentTreeLauncher: ActivityResultLauncher<Uri?>? = null
    /**
     * Becomes true the first time the media tab is selected and is not reset in this class; from
     * then on FragmentItemListener forwards scan events to the media fragment instead of only
     * refreshing counts.
     */
    var mediaSelected = false
    /**
     * Set on the pre-API-30 path of checkStoragePermission; a permanent denial seen while it is
     * set is consumed silently instead of opening app settings.
     */
    var autoPermissionRequest = false
    /**
     * Lets showGuideDialog refuse to stack a second dialog while one is showing; dismissed in
     * onDestroy.
     */
    @JvmField var guideDialog: GuideDialog? = null
    var exitAdDialog: ExitDialogInfo? = null
    /**
     * Starts at -1 for both heights until applyInsets stores real values; getBarHeights returns
     * this same object, so anyone holding it sees later updates.
     */
    val pagePosition: BarHeights = BarHeights(-1, -1)

    companion object {
        @JvmField val noBackStackClasses: List<Class<*>> = listOf(
            DownloadStationActivity::class.java
        )
        val tabItems = listOf(AdPlacement.primary)

        // Exposes the activity's binding to code that only holds a MainActivity reference.
        fun getBinding(activity: MainActivity) = activity.binding

        // Offers the switch-app-type overlay once: the preference is committed false before the
        // stub is touched, so every later shouldAnimateSwitchAppType call returns false even when
        // this call returns early because the stub was already inflated.
        @JvmStatic fun showSwitchAppTypeAnimation(activity: MainActivity, tab: Int, count: Int) {
            if (activity.shouldAnimateSwitchAppType()) {
                val ss = AppConstants.PACKAGES
                // The overlay is offered only when the package at index 1 or at index 2 of
                // AppConstants.PACKAGES is installed; with neither installed nothing is shown and
                // the preference stays true, so the check repeats on later calls.
                if (!AppUtils.isAppInstalled(ss[1]) && !AppUtils.isAppInstalled(
                        ss[2])
                ) {
                    if (activity.currentFragment != activity.chatFragment) {
                        if (activity.currentFragment == activity.mediaFragment) {
                        }
                    }
                } else {
                    // commit writes synchronously, so the flag already reads false if this method
                    // is re-entered before the overlay appears.
                    AppUtils.AppPrefs.prefEditor(activity).apply {
                        putBoolean("SWITCH_APP_TYPE_ANIMATE", false)
                        commit()
                    }
                    // The stub loses its parent once it has been inflated
                    if (activity.switchAppTypeStub?.parent != null) {
                        return
                    }
                    // Looked up only on first use; after inflate, findViewById no longer returns
                    // the stub, so the field has to keep it.
                    if (activity.switchAppTypeStub == null) {
                        activity.switchAppTypeStub = activity.findViewById(R.id.layout_switch_app_type)
                    }
                    // inflate replaces the stub with its layout and returns the new root, while
                    // the click handler receives the stub itself; switchAppTypeShown then lets
                    // onBackPressed dismiss the overlay before any other back handling.
                    activity.switchAppTypeStub?.let { stub ->
                        val view = stub.inflate()
                        view.setOnClickListener(SwitchAppTypeClickListener(stub))
                    }
                    activity.switchAppTypeShown = true
                }
            }
        }

        // Applies a select-all (z true) or a clear (z false) to whichever page is current and
        // writes that page's resulting count into the toolbar; with any other current fragment,
        // including null, nothing happens.
        fun updateToolbarForFragment(activity: MainActivity, z: Boolean) {
            when (activity.currentFragment) {
                activity.mediaFragment -> {
                    // updateUnreadState(z) selects or clears, and the count shown is the
                    // fragment's unreadCount afterwards.
                    activity.mediaFragment.updateUnreadState(z)
                    activity.binding.toolBar.updateSelectedCount(activity.mediaFragment.unreadCount)
                }

                // Inside with, chatFragment resolves to the chat page's own child of that name,
                // not the activity field. Selection and count are used only when isChatReady;
                // otherwise the toolbar shows 0.
                activity.chatFragment -> with(activity.chatFragment) {
                    if (this.isChatReady()) {
                        chatFragment.selectAll(z)
                    }
                    activity.binding.toolBar.updateSelectedCount(activity.chatFragment.run {
                        if (this.isChatReady()) {
                            chatFragment.selectedCount
                        } else {
                            0
                        }
                    })
                }

                // true selects every item, false calls resetPlanBSelection, and the count then
                // comes from getSelectedCount.
                activity.statusFragment -> {
                    if (z) {
                        activity.statusFragment.selectAll()
                    } else {
                        activity.statusFragment.resetPlanBSelection()
                    }
                    activity.binding.toolBar.updateSelectedCount(activity.statusFragment.getSelectedCount())
                }
            }
        }

        // Runs UpdateUnreadCountCoroutine for type i on DispatcherHolder.defaultDispatcher within
        // lifecycleScope, so the work is cancelled when the activity is destroyed.
        fun showTabAd(activity: MainActivity, i: Int) {
            activity.lifecycleScope.launchTask(
                DispatcherHolder.defaultDispatcher,
                block = UpdateUnreadCountCoroutine(i, activity, null)
            )
        }
    }

    override fun usesDefaultStatusBar(): Boolean {
        return false
    }

    override fun shouldAdjustStatusBar(): Boolean {
        return true
    }

    /**
     * Returns true; onMessageEvent below is this class's subscriber method.
     */
    override fun requiresEventBus(): Boolean {
        return true
    }

    // Intentionally does not call super.
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    /**
     * Sets the screen up in dependency order: the banner and scan listener first, the
     * document-tree launcher next, then the four fragments are built before selectTab and the
     * click listeners that reach them, and the app type is applied before the badges and status
     * dot are reset.
     */
    override fun initViews() {
        // Loads the adaptive banner into inpushAdaptiveAd under the name "Adaptive_MainBottom";
        // onPause, onResume and onDestroy pause, resume and destroy the same banner through its
        // parent.
        AdHelper.loadBanner(
            this,
            binding.inpushAdaptiveAd,
            1,
            AdPlacement.banner,
            "Adaptive_MainBottom",
            null
        )

        // Attached before the fragments exist; FragmentItemListener checks isInitialized, so scan
        // events arriving this early only refresh unread counts.
        MediaRecoveryCenter.deletedFiles = tabListener
        // registerForActivityResult must be called before the activity is started, so the launcher
        // is created here rather than when the user asks for access; its callback receives the
        // picked tree Uri, or null when the picker is cancelled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            documentTreeLauncher = registerForActivityResult(
                ActivityResultContracts.OpenDocumentTree(), PermissionResultCallback(this)
            )
        }
        binding.toolBar.run {
            setMenuBtnVisible(true)
            setHelpVisible(true)
        }

        // Each fragment is built once; selectTab(R.id.rb_chat) then finds currentFragment null,
        // skips the hide step and adds the chat page.
        chatFragment = HomeChatFragment()
        mediaFragment = MediaFragment()
        statusFragment = StatusFragment()
        cleanerFragment = CleanerFragment()
        selectTab(R.id.rb_chat)

        // Receives scan position reports through TabPositionListener; onDestroy sets it back to
        // null so the center stops calling into a finished activity.
        MediaRecoveryCenter.scanState = pageListener
        binding.itemWa.setOnClickListener(WaItemClickListener(this))
        binding.itemWa4b.setOnClickListener(WhatsAppBusinessClickListener(this))
        binding.itemGbWa.setOnClickListener(GbWaItemClickListener(this))
        binding.rgNav.setOnCheckedChangeListener(CheckedChangeListener(this))
        binding.toolBar.listener = MainToolBarListener2(this)
        binding.viewBgRestartApp.setOnClickListener(RestartAppClickListener(this))
        binding.viewBgFaq.setOnClickListener(FaqClickListener2(this))
        binding.itemTutorial.setOnClickListener(TutorialClickListener(this))
        binding.viewBgShare.setOnClickListener(ShareTipsClickListener(this))
        binding.viewBgFeedback.setOnClickListener(FeedbackClickListener(this))
        binding.viewBgPrivacy.setOnClickListener(PrivacyClickListener(this))
        binding.viewBgInternalReferral.setOnClickListener(InternalReferralClickListener(this))
        binding.viewBgInternalReferralStatus.setOnClickListener(InternalReferralStatusClickListener(this))
        binding.viewBgRecommendation.setOnClickListener(RecommendationClickListener(this))
        // BackgroundSizeListener is run before each draw of the drawer's nav view.
        binding.navView.viewTreeObserver.addOnPreDrawListener(BackgroundSizeListener(this))

        // Applies the stored app type with z false: the preference is rewritten and the drawer
        // items, title and subtitle refreshed, but no analytics, drawer toggle or rescan happen.
        switchWhatsAppType(AppConstants.currentAppType, false)

        // All three per-app unread tallies and the media badge start empty; onBadgeUpdated refills
        // them as counts arrive.
        binding.rbChat.primaryUnread.clear()
        binding.rbChat.secondaryUnread.clear()
        binding.rbChat.tertiaryUnread.clear()
        binding.rbMedia.showUnreadCount(0)

        // Restores the status unread count and read time saved in onDestroy; the keys must match
        // the ones written there exactly, or the values fall back to 0.
        AppConstants.statusUnreadCount =
            AppUtils.AppPrefs.getInt(this, "STATUS_UNREAD_COUNT", 0)
        binding.rbStatus.showDot(AppConstants.statusUnreadCount > 0)
        AppConstants.statusLastReadTime =
            AppUtils.AppPrefs.prefLong(this, "STATUS_LSAT_READ_TIME", 0L)

        // Once ads are prepared, permissionChecked records whether storage and notification access
        // are both held, and the storage check runs only when notification access is already
        // granted.
        AdHelper.prepare(this, object : AdLoadCallback2 {
            override fun onLoaded(z: Boolean) {
                val storageGranted = PermissionChecker.hasStoragePermission()
                val z1 = !PermissionChecker.hasNotificationAccess()
                permissionChecked = storageGranted && !z1
                if (!z1) {
                    checkStoragePermission()
                }
            }
        })
        AdHelper.Slots.home?.state = 0
    }

    /**
     * Chooses the check by API level: from API 30 the test is access to the media folder, below it
     * the runtime storage permission. Without access the rationale popup opens; with access the
     * switch-app-type overlay may be offered.
     */
    fun checkStoragePermission() {
        val z = !PermissionChecker.hasMediaFolderAccess()
        if (Build.VERSION.SDK_INT >= 30) {
            if (z) {
                showStorageRationale()
            } else {
                if (shouldAnimateSwitchAppType()) {
                    showSwitchAppTypeAnimation(this, 0, 1)
                }
            }
        } else {
            val z1 = !PermissionChecker.hasStoragePermission()
            // Marked before any request is made, so the permanent-denial branch of
            // onRequestPermissionsResult treats the next no-rationale denial as automatic and
            // skips opening app settings once.
            autoPermissionRequest = true
            if (z1) {
                showStorageRationale()
            } else {
                if (shouldAnimateSwitchAppType()) {
                    showSwitchAppTypeAnimation(
                        this,
                        0,
                        1
                    )
                }
            }
        }
    }

    /**
     * Builds a fresh ListPopupMenu each call and stores it in storageDialog. onAllow splits like
     * start(): the tree picker on API 30 and later, otherwise a WRITE_EXTERNAL_STORAGE request
     * with code 1, which onRequestPermissionsResult handles.
     */
    fun showStorageRationale() {
        storageDialog = ListPopupMenu(this).apply {
            this.listener = object : PermissionListener {
                override fun onCancel() {
                    if (currentFragment != chatFragment && currentFragment != mediaFragment) {
                        return
                    }
                }

                override fun onAllow(i: Int) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        openStorageTreeSettings()
                    } else {
                        // This stamp, not storageRequestTime, is the one the 800 ms check in
                        // onRequestPermissionsResult matches for requests from this popup;
                        // allowResumeAd is turned off before the system dialog covers the
                        // activity.
                        permissionRequestTime = System.currentTimeMillis()
                        AnalyticsEvents.logStoragePermissionRequest()
                        AdHelper.allowResumeAd = false
                        ActivityCompat.requestPermissions(
                            this@MainActivity,
                            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                            1
                        )
                    }
                }
            }
            // The value 1 and the tips string are handed to ListPopupMenu.show as given.
            show(
                1,
                getString(R.string.storage_permission_request_tips_update_1)
            )
        }
    }

    /**
     * Refreshes only the current page. On API 30 and later the media page ignores z and re-reads
     * folder access; below that z decides its permission view. The cleaner page is refreshed only
     * once it has been added.
     */
    fun refreshMediaFragment(z: Boolean) {
        if (currentFragment == mediaFragment) {
            if (Build.VERSION.SDK_INT >= 30) {
                mediaFragment.setPermissionView(PermissionChecker.hasMediaFolderAccess())
            } else {
                mediaFragment.setPermissionView(z)
            }
        } else if (currentFragment == statusFragment) {
            if (statusFragment != null) {
                statusFragment.refreshCurrentFragment()
            }
        } else if (currentFragment == cleanerFragment) {
            if (cleanerFragment != null && cleanerFragment.isAdded) {
                cleanerFragment.refreshPermissionState()
            }
        }
    }

    /**
     * Defaults to true, so the overlay stays on offer until showSwitchAppTypeAnimation commits
     * false under the same key.
     */
    fun shouldAnimateSwitchAppType(): Boolean {
        return AppUtils.getBoolean(
            this,
            "SWITCH_APP_TYPE_ANIMATE",
            true
        )
    }

    /**
     * Opens the start-side drawer when it is closed and closes it when it is open.
     */
    fun toggleDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START)
        } else {
            binding.drawerLayout.openDrawer(Gravity.START)
        }
    }

    /**
     * Switches the data source to app type i; z marks a user choice, and only a user choice adds
     * the early return, analytics, drawer toggle and page refresh. The type is persisted under
     * current_position, read back, and then indexes APP_TITLES, tabIcons and PACKAGES, so it must
     * be a valid index into all three.
     */
    fun switchWhatsAppType(i: Int, z: Boolean) {
        val binding1 = binding
        // Only a user choice of the type already active returns early; with z false the same type
        // is still written and the drawer items redrawn, which is what initViews relies on.
        if (z && AppConstants.currentAppType == i) {
            return
        }
        AppUtils.AppPrefs.prefEditor(this).apply {
            putInt("current_position", i)
            commit()
        }
        // Read back from the preference committed just above, with i as the default, so this
        // yields i.
        AppConstants.currentAppType =
            AppUtils.AppPrefs.getInt(
                this,
                "current_position",
                i
            )
        AppConstants.currentTitle = AppConstants.APP_TITLES[AppConstants.currentAppType]
        AppConstants.currentIcon = AppConstants.tabIcons[AppConstants.currentAppType]
        // the chat pages list the chats of the registry's current app
        AppBadgeRegistry.currentApp = AppItem(AppConstants.currentTitle, AppConstants.PACKAGES[AppConstants.currentAppType])
        // Exactly one drawer item ends up selected; any type other than 0 and 1 selects the third
        // item, and the analytics label follows the same split.
        when (AppConstants.currentAppType) {
            0 -> {
                binding1.itemWa.setSelectionState(true)
                binding1.itemWa4b.setSelectionState(false)
                binding1.itemGbWa.setSelectionState(false)
                if (z) {
                    Analytics.logEvent("switch_wa", "wa")
                }
            }
            1 -> {
                binding1.itemWa.setSelectionState(false)
                binding1.itemWa4b.setSelectionState(true)
                binding1.itemGbWa.setSelectionState(false)
                if (z) {
                    Analytics.logEvent("switch_wa", "business")
                }
            }
            else -> {
                binding1.itemWa.setSelectionState(false)
                binding1.itemWa4b.setSelectionState(false)
                binding1.itemGbWa.setSelectionState(true)
                if (z) {
                    Analytics.logEvent("switch_wa", "gb")
                }
            }
        }
        binding1.toolBar.updateSubtitle()
        // The status and cleaner tabs show the app-type icon here; the other tabs set their custom
        // button in selectTab.
        if (currentFragment == statusFragment || currentFragment == cleanerFragment) {
            binding1.toolBar.setCustomBtnIcon(
                when (AppConstants.currentAppType) {
                    0 -> {
                        R.drawable.ic_whatapp
                    }
                    1 -> {
                        R.drawable.ic_wa4b
                    }
                    else ->  R.drawable.ic_gb_wa
                }
            )
        }
        // The rest runs only for user switches: the drawer toggles, the status page reloads, a
        // ChatEvent is posted, and the chat page's two child fragments reload their messages if
        // they are added.
        if (z) {
            toggleDrawer()

            if (this::statusFragment.isInitialized) {
                statusFragment.refreshCurrentFragment()
            }
            if (this::chatFragment.isInitialized) {
                chatFragment.run {
                    EventBusManager.getInstance().post(ChatEvent())
                    userTrackingFragment?.let { fragment ->
                        if (fragment.isAdded) {
                            fragment.onMessagesChanged()
                        }
                    }
                    keywordDetectingFragment?.let { fragment ->
                        if (fragment.isAdded) {
                            fragment.onMessagesChanged()
                        }
                    }
                }
            }
            // With no scan running, one is started for the new type. The flag is then read again
            // instead of reusing the first result, so the guide dialog appears whenever a scan is
            // running at this point.
            if (!AppConstants.scanning.get()) {
                AdPositionTracker.track(AppConstants.currentAppType)
                MediaRecoveryCenter.launchInitMediaFile()
            }
            if (AppConstants.scanning.get()) {
                showGuideDialog()
            }
        }
    }

    /**
     * i is a selection count: 0 switches the toolbar to its no-selection state and any other value
     * to its some-selected state, then the number itself is shown; for example i = 3 calls
     * onSomeSelected and shows 3.
     */
    fun updateToolbarForPosition(i: Int) {
        binding.run {
            if (i == 0) {
                toolBar.onNoneSelected()
            } else {
                toolBar.onSomeSelected()
            }
            toolBar.updateSelectedCount(i)
        }
    }

    /**
     * Switches pages inside one transaction by hiding the current fragment and adding the target
     * the first time or showing it afterwards. Each branch runs only when the target is not
     * already current, so re-selecting the active tab does nothing; i is a radio button id, and
     * any other id is ignored.
     */
    fun selectTab(i: Int) {
        binding.run {
            when (i) {
                R.id.rb_chat -> {
                    if (currentFragment != chatFragment) {
                        toolBar.run {
                            setHelpVisible(true)
                            setDownloadStationVisible(false)
                        }
                        // commit() is asynchronous, so the fragment appears after the current
                        // message while currentFragment is updated right away below; callers see
                        // the new page as current before its views exist.
                        val beginTransaction = supportFragmentManager.beginTransaction()
                        if (currentFragment != null) {
                            beginTransaction.hide(currentFragment!!)
                        }
                        // Skipping commit on a destroyed manager avoids the exception it would
                        // throw there; the header groups and currentFragment still switch.
                        if (!supportFragmentManager.isDestroyed) {
                            if (!chatFragment.isAdded) {
                                beginTransaction.add(
                                    R.id.fl_container,
                                    chatFragment
                                ).commit()
                            } else {
                                beginTransaction.show(chatFragment).commit()
                            }
                        }
                        gpTopChat.visibility = View.GONE
                        gpTopMedia.visibility = View.GONE
                        gpTopStatus.visibility = View.VISIBLE
                        currentFragment = chatFragment
                        checkNotificationAccess(true)
                        // Ad layout on the chat tab follows the chat page's canGoBack result.
                        updateAdVisibility(chatFragment.canGoBack())
                    }
                }
                R.id.rb_cleaner -> {
                    if (currentFragment != cleanerFragment) {
                        // Entering the cleaner or status tab marks status as read: the time is
                        // stamped and the count zeroed, which updateStatusUnread turns into a
                        // hidden dot, and onDestroy later persists both values.
                        AppConstants.statusLastReadTime = System.currentTimeMillis()
                        AppConstants.statusUnreadCount = 0
                        updateStatusUnread(AppConstants.currentAppType, AppConstants.statusUnreadCount)
                        toolBar.run {
                            setHelpVisible(true)
                            setDownloadStationVisible(false)
                        }
                        val drawableResId = when (AppConstants.currentAppType) {
                            0 -> R.drawable.ic_whatapp
                            1 -> R.drawable.ic_wa4b
                            else -> R.drawable.ic_gb_wa
                        }
                        toolBar.setCustomBtnIcon(drawableResId)
                        val beginTransaction = supportFragmentManager.beginTransaction()
                        if (currentFragment != null) {
                            beginTransaction.hide(currentFragment!!)
                        }
                        if (!supportFragmentManager.isDestroyed) {
                            if (!cleanerFragment.isAdded) {
                                // The loading cover appears only on a first add; onFragmentLoaded
                                // or onFragmentStarted hides it once the page reports in. The chat
                                // tab never shows it.
                                viewFragmentLoading.visibility = View.VISIBLE
                                beginTransaction.add(
                                    R.id.fl_container,
                                    cleanerFragment
                                ).commit()
                            } else {
                                beginTransaction.show(cleanerFragment).commit()
                            }
                        }
                        gpTopChat.visibility = View.VISIBLE
                        gpTopMedia.visibility = View.GONE
                        gpTopStatus.visibility = View.GONE
                        currentFragment = cleanerFragment

                        checkNotificationAccess(false)
                        updateAdVisibility(false)
                    }
                }
                R.id.rb_media -> {
                    if (currentFragment != mediaFragment) {
                        // From this point FragmentItemListener forwards scan events to
                        // mediaFragment.pagerItemListener instead of calling showTabAd.
                        mediaSelected = true
                        toolBar.run {
                            setHelpVisible(true)
                            setDownloadStationVisible(true)
                            setCustomBtnIcon(R.drawable.toolbar_download_station)
                        }
                        Analytics.logEvent("enter_media", "from_tab")
                        val beginTransaction = supportFragmentManager.beginTransaction()
                        if (currentFragment != null) {
                            beginTransaction.hide(currentFragment!!)
                        }
                        if (!supportFragmentManager.isDestroyed) {
                            if (!mediaFragment.isAdded) {
                                viewFragmentLoading.visibility = View.VISIBLE
                                beginTransaction.add(
                                    R.id.fl_container,
                                    mediaFragment
                                ).commit()
                            } else {
                                beginTransaction.show(
                                    mediaFragment
                                ).commit()
                            }
                        }
                        gpTopChat.visibility = View.GONE
                        gpTopMedia.visibility = View.VISIBLE
                        gpTopStatus.visibility = View.GONE
                        currentFragment = mediaFragment

                        checkNotificationAccess(false)
                        // Called directly so the media unread refresh also runs on a tab switch,
                        // not only on the page's own resume.
                        onPageResumed("MediaFragment")
                        updateAdVisibility(
                            false
                        )
                    }
                }
                R.id.rb_status -> {
                    if (currentFragment != statusFragment) {
                        AppConstants.statusLastReadTime = System.currentTimeMillis()
                        AppConstants.statusUnreadCount = 0
                        updateStatusUnread(AppConstants.currentAppType, AppConstants.statusUnreadCount)
                        toolBar.run {
                            setHelpVisible(false)
                            setDownloadStationVisible(true)
                        }
                        val drawableResId = when (AppConstants.currentAppType) {
                            0 -> R.drawable.ic_whatapp
                            1 -> R.drawable.ic_wa4b
                            else -> R.drawable.ic_gb_wa
                        }
                        toolBar.setCustomBtnIcon(drawableResId)
                        val beginTransaction = supportFragmentManager.beginTransaction()
                        if (currentFragment != null) {
                            beginTransaction.hide(currentFragment!!)
                        }
                        if (!supportFragmentManager.isDestroyed) {
                            if (!statusFragment.isAdded) {
                                viewFragmentLoading.visibility = View.VISIBLE
                                beginTransaction.add(
                                    R.id.fl_container,
                                    statusFragment
                                ).commit()
                            } else {
                                beginTransaction.show(statusFragment).commit()
                            }
                        }
                        gpTopChat.visibility = View.GONE
                        gpTopMedia.visibility = View.GONE
                        gpTopStatus.visibility = View.VISIBLE
                        currentFragment = statusFragment

                        checkNotificationAccess(false)
                        // Hands the activity to AdHelper each time the status tab is entered.
                        AdHelper.onStatusTabSelected(this@MainActivity)
                        updateAdVisibility(
                            false
                        )
                    }
                }
            }
        }
    }

    /**
     * Acts only while the chat page is current. The selected count is read when the chat page is
     * ready and passed as null otherwise, and the toolbar update is posted through flAd so it runs
     * on the main thread after the current message.
     */
    fun onChatPageChanged() {
        if (currentFragment == chatFragment) {
            if (this::chatFragment.isInitialized) {
                chatFragment.run {
                    val dataUtils = if (this.isChatReady()) {
                        this.chatFragment.selectedCount
                    } else {
                        null
                    }
                    this@MainActivity.binding.flAd.post(
                        ToolbarUpdateRunnable(
                            dataUtils,
                            this@MainActivity
                        )
                    )
                }
            }
        }
    }

    /** The cleaner and media pages report their start here; the loading cover lifts as for the status page. */
    override fun onFragmentStarted(fragment: Fragment) = onFragmentLoaded(fragment)

    /**
     * Hides the loading cover shown by selectTab on a first add, then reapplies ad visibility with
     * false.
     */
    override fun onFragmentLoaded(fragment: Fragment) {
        binding.run {
            if (viewFragmentLoading.visibility == View.VISIBLE) {
                viewFragmentLoading.visibility = View.GONE
            }
            updateAdVisibility(false)
        }
    }

    /**
     * Stores i as the status-bar height and i2 as the bottom height in the shared pagePosition
     * object.
     */
    override fun applyInsets(i: Int, i2: Int) {
        pagePosition.barHeight = i
        pagePosition.bottomHeight = i2
    }

    override fun getBarHeights(): BarHeights {
        return pagePosition
    }

    /**
     * Makes the runtime storage request with code 1 directly, with no API-level check.
     */
    override fun stop() {
        requestStoragePermission()
    }

    /**
     * z enters edit mode (true) or leaves it (false); z2 is passed through to updateDeleteButton. In edit
     * mode the bottom nav and the menu and action buttons are hidden, and the current page's pager
     * cannot swipe.
     */
    override fun setEditMode(z: Boolean, z2: Boolean) {
        // Entering also resets the toolbar count to 0 and hides share on the chat page; leaving
        // unchecks select-all and restores help only on the chat and media pages. The
        // page-specific part below then touches only the current fragment.
        binding.run {
            if (z) {
                toolBar.run {
                    enterSelectMode()
                    updateSelectedCount(0)
                    updateDeleteButton(z2, true)
                    setShareVisible(currentFragment != chatFragment)
                }
                rgNav.visibility =
                    View.GONE
                toolBar.run {
                    setMenuBtnVisible(false)
                    setHelpVisible(false)
                }
            } else {
                toolBar.run {
                    exitSelectMode()
                    setAllChecked(false)
                    updateSelectedCount(0)
                }
                rgNav.visibility =
                    View.VISIBLE
                toolBar.setMenuBtnVisible(true)
                toolBar.setHelpVisible(
                    currentFragment == chatFragment || currentFragment == mediaFragment
                )
            }

            // Media: hasPendingChange is true for the whole selection; on exit it drops to false
            // before the queued reloads below run, each type once because of distinct, and the
            // queue is cleared afterwards so no task is replayed twice.
            if (currentFragment == mediaFragment) {
                val mediaBinding = mediaFragment.getBinding() as FragmentMediaBinding
                if (z) {
                    mediaFragment.viewModel.hasPendingChange = true
                    mediaBinding.pager.swipeEnabled = false
                    mediaBinding.tabLayout.visibility =
                        View.GONE
                    mediaBinding.contentLayout.visibility =
                        View.VISIBLE
                    mediaFragment.setTabsClickable(false)
                } else {
                    mediaFragment.viewModel.hasPendingChange = false
                    // the pages whose files were found deleted during the selection reload now
                    mediaFragment.viewModel.pendingTasks.map { it.type }.distinct().forEach { mediaFragment.viewModel.updateFully(it, mediaFragment.isUnreadVisible(it)) }
                    mediaFragment.viewModel.pendingTasks.clear()
                    mediaBinding.pager.swipeEnabled = true
                    mediaBinding.tabLayout.visibility =
                        View.VISIBLE
                    mediaBinding.contentLayout.visibility =
                        View.GONE
                    mediaFragment.setTabsClickable(true)
                    // The shared selection count goes back to 0 so observers of the view model see
                    // the selection end.
                    mediaFragment.viewModel.selectedCount.setValue(0)
                    // On exit the open pager page ends its selection with its own argument: pages
                    // 0 to 4 go to the photo, video, audio, sticker and docs fragments, and any
                    // other index to the music fragment. A page fragment that is null is skipped.
                    when (mediaBinding.pager.currentItem) {
                        0 -> {
                            mediaFragment.photoFragment?.finishSelection(1)
                        }
                        1 -> {
                            mediaFragment.videoFragment?.finishSelection(2)
                        }
                        2 -> {
                            mediaFragment.audioFragment?.finishSelection(4)
                        }
                        3 -> {
                            mediaFragment.stickerFragment?.finishSelection(32)
                        }
                        4 -> {
                            mediaFragment.docsFragment?.finishSelection(16)
                        }
                        else -> {
                            mediaFragment.musicFragment?.finishSelection(8)
                        }
                    }
                    mediaFragment.updateUnreadState(false)
                }
                // The media shadow, ad frame and download-station button stay hidden for the whole
                // selection and return on exit.
                if (z) {
                    ivShadowMedia.visibility = View.GONE
                    flAd.visibility = View.GONE
                    toolBar.setDownloadStationVisible(false)
                } else {
                    ivShadowMedia.visibility = View.VISIBLE
                    flAd.visibility = View.VISIBLE
                    toolBar.setDownloadStationVisible(true)
                }
                ivShadowMedia.visibility =
                    if (!z) View.VISIBLE else View.GONE
            } else if (currentFragment == chatFragment) {
                // Chat: the pager and tab clicks are locked while selecting and unlocked on exit,
                // and on exit only pager page 0 clears its selection, through the chat page's own
                // chatFragment child.
                if (!z) {
                    chatFragment.run {
                        (this.getBinding() as FragmentHomeChatBinding).pager.swipeEnabled = true
                        this.setTabsClickable(true)

                        when ((this.getBinding() as FragmentHomeChatBinding).pager.currentItem) {
                            0 -> {
                                chatFragment?.clearSelection()
                            }
                            1 -> {
                                userTrackingFragment
                            }
                            2 -> {
                                keywordDetectingFragment
                            }
                        }
                    }
                } else {
                    chatFragment.run {
                        (this.getBinding() as FragmentHomeChatBinding).pager.swipeEnabled = false
                        this.setTabsClickable(false)
                    }
                }
            } else if (currentFragment == statusFragment) {
                // Status: the download-station button is hidden during selection and comes back on
                // exit together with a reset of the status page's selection.
                if (z) {
                    toolBar.setDownloadStationVisible(false)
                } else {
                    toolBar.setDownloadStationVisible(true)
                    statusFragment.resetSelection()
                }
            }
        }
    }

    /**
     * Reacts only to "MediaFragment", and only when that page is current and its tab badge shows a
     * positive unread number.
     */
    override fun onPageResumed(pageName: String) {
        if (pageName == "MediaFragment") {
            if (currentFragment == mediaFragment && binding.rbMedia.unreadNum > 0) {
                mediaFragment.updateUnreadNum(true)
            }
        }
    }

    /**
     * Only the "ChatUserFragment" page name passes true to updateAdVisibility; every other name
     * passes false.
     */
    override fun setActiveTab(pageName: String) {
        if (pageName == "ChatUserFragment") {
            updateAdVisibility(true)
        } else {
            updateAdVisibility(false)
        }
    }

    /**
     * Refreshes notificationAccessGranted first, then shows the ad frame, hides the rectangle ad,
     * and shows the adaptive banner only once the binding is ready.
     */
    fun updateAdVisibility(z: Boolean) {
        binding.run {
            flAd.visibility = View.VISIBLE
            val visible = View.VISIBLE

            updateNotificationState()

            if (z && notificationAccessGranted) {
                inpushRectangleAd.visibility = View.GONE
                inpushAdaptiveAd.visibility = if (!isBindingReady()) View.GONE else visible
            } else {
                inpushRectangleAd.visibility = View.GONE
                inpushAdaptiveAd.visibility = if (!isBindingReady()) View.GONE else visible
            }
        }
    }

    /**
     * Cached result of the last updateNotificationState; starts true and is read by
     * onMessageEvent.
     */
    var notificationAccessGranted = true
    /**
     * Sets notificationAccessGranted to "this package holds notification-listener access and the
     * chat page's canGoBack is true", counting canGoBack as true before the chat fragment exists,
     * and returns only the canGoBack part.
     */
    fun updateNotificationState(): Boolean {
        var isChatEnable = true
        if (this::chatFragment.isInitialized) {
            isChatEnable = chatFragment.canGoBack()
        }

        // getEnabledListenerPackages lists the packages the user has granted notification-listener
        // access in system settings.
        val isNotificationAccess = NotificationManagerCompat.getEnabledListenerPackages(ObneNiaApplication.getInstance()).contains(ObneNiaApplication.getInstance().packageName)
        notificationAccessGranted = isNotificationAccess && isChatEnable

        return isChatEnable
    }

    /**
     * i2 is the app type whose counts changed; putUnreadCount stores i, i2 and i4 on the chat
     * radio button, and the total for type i2 then decides that type's drawer bubble.
     */
    override fun onBadgeUpdated(i: Int, i2: Int, i4: Int) {
        if (!isBindingReady()) {
            return
        }
        binding.run {
            rbChat.putUnreadCount(i, i2, i4)
            val unreadState = when (i2) {
                0 -> {
                    rbChat.primaryUnread
                }
                1 -> {
                    rbChat.secondaryUnread
                }
                else -> {
                    rbChat.tertiaryUnread
                }
            }.total()

            // A bubble shows only on an app type that is not the current one and has unread items.
            // Example: current type 0 and an update for type 1 totalling 3 shows the second item's
            // bubble, and any visible bubble lights the menu dot.
            when (i2) {
                0 -> {
                    itemWa.setBubbleVisible(AppConstants.currentAppType != i2 && unreadState > 0)
                }
                1 -> {
                    itemWa4b.setBubbleVisible(AppConstants.currentAppType != i2 && unreadState > 0)
                }
                else -> {
                    itemGbWa.setBubbleVisible(AppConstants.currentAppType != i2 && unreadState > 0)
                }
            }
            toolBar.setMenuDotVisible(itemWa.isBubbleVisible() || itemWa4b.isBubbleVisible() || itemGbWa.isBubbleVisible())
        }
    }

    /**
     * tabListener becomes MediaRecoveryCenter.deletedFiles and pageListener its scanState in
     * initViews; onDestroy clears both. As property initializers they already exist when initViews
     * runs.
     */
    var tabListener: FragmentItemListener = FragmentItemListener()
    val pageListener: TabPositionListener = TabPositionListener()

    /**
     * The dot follows AppConstants.statusUnreadCount, which is first forced to 0 while the status
     * page is current.
     */
    fun updateStatusUnread(i: Int, i2: Int) {
        if (currentFragment == statusFragment) {
            AppConstants.statusUnreadCount = 0
        }
        binding.rbStatus.showDot(AppConstants.statusUnreadCount > 0)
    }

    fun checkNotificationAccess(z: Boolean) {
        if (!permissionChecked) {
            if (z) {
                NotificationManagerCompat.getEnabledListenerPackages(ObneNiaApplication.getInstance()).contains(ObneNiaApplication.getInstance().packageName)
            } else {
                PermissionChecker.hasStoragePermission()
            }
        }
    }

    /**
     * Shows the "Inter_ClickTab" interstitial and switches to tab b only in onAdClosed, so the
     * page change waits for the ad to close; b is a radio button id for selectTab.
     */
    fun showInterstitialAd(b: Int) {
        AdHelper.showInterstitial(
            this@MainActivity,
            AdHelper.Slots.interstitial, "Inter_ClickTab",
            object : AdCallback2() {
                override fun onAdClosed(z: Boolean) {
                    selectTab(b)
                }
            }
        )
    }

    /**
     * Logs media_click_allow, then opens the folder picker from API 30 or makes the runtime
     * request below it.
     */
    override fun start() {
        Analytics.logEvent("media_click_allow")
        if (Build.VERSION.SDK_INT >= 30) {
            openStorageTreeSettings()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * Logs status_click_allow; i equal to 1 opens the folder picker and any other value makes the
     * runtime request, whatever the API level.
     */
    override fun seekTo(i: Int) {
        Analytics.logEvent("status_click_allow")
        if (i == 1) {
            openStorageTreeSettings()
        } else {
            requestStoragePermission()
        }
    }

    /**
     * Sends the user to notification-listener settings and starts NotificationGuideActivity as
     * well; returnedFromSettings makes the next onResume refresh the chat tabs and log the
     * outcome, and allowResumeAd is turned off before leaving.
     */
    override fun pause() {
        Analytics.logEvent("chat_click_allow")
        returnedFromSettings = true
        AdHelper.allowResumeAd = false
        AnalyticsEvents.logNotificationRequest()
        CoroutineBuilders.openNotificationSettings(this)
        startActivity(Intent(this, NotificationGuideActivity::class.java))
    }

    /**
     * Records storageRequestTime before the request so onRequestPermissionsResult can tell how
     * fast the answer came back; request code 1 routes the answer there.
     */
    fun requestStoragePermission() {
        AnalyticsEvents.logStoragePermissionRequest()
        storageRequestTime = System.currentTimeMillis()
        AdHelper.allowResumeAd = false
        ActivityCompat.requestPermissions(
            this,
            arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
            1
        )
    }

    /**
     * Does nothing when the launcher is null, which is every device below API R. The Uri passed to
     * launch is the picker's suggested starting location, and PermissionGuideActivity is started
     * right after it. Any exception from either start is printed and swallowed, leaving
     * allowResumeAd off.
     */
    fun openStorageTreeSettings() {
        AdHelper.allowResumeAd = false
        val launcher = documentTreeLauncher
        if (launcher != null) {
            try {
                AnalyticsEvents.logFolderAccessRequest()
                launcher.launch(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp/document/primary%3AAndroid%2Fmedia"))
                startActivity(Intent(this, PermissionGuideActivity::class.java))
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
        }
    }

    /**
     * Shows at most one guide dialog at a time, and only when storage permission is held;
     * otherwise the call does nothing.
     */
    fun showGuideDialog() {
        if (guideDialog != null && guideDialog!!.isShowing) {
            return
        }
        if (PermissionChecker.hasStoragePermission()) {
            guideDialog = GuideDialog.show(this, null)
        }
    }

    /**
     * A successful result for request code 128 is handled like a return from the notification
     * settings, so the next onResume refreshes the chat tabs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 128 && resultCode == RESULT_OK) {
            returnedFromSettings = true
            AdHelper.allowResumeAd = false
        }
    }

    /**
     * Subscribed on the main thread; a TrackerUpdateEvent reapplies ad visibility using the cached
     * notificationAccessGranted.
     */
    @EventSubscriber(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: Any?) {
        super.onMessageEvent(event)
        if (event is TrackerUpdateEvent) {
            updateAdVisibility(notificationAccessGranted)
        }
    }

    /**
     * Only notification ids 123, 404, 405 and 406 switch to the chat tab; an absent extra reads as
     * -1 and, like any other id, returns early. The chat pager then opens page 2 for 405, page 1
     * for 406, and page 0 for 123 and 404.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            val intExtra = intent.getIntExtra("KEY_NOTIFICATION_ID", -1)
            when (intExtra) {
                123, 404, 405, 406 -> {
                }
                else -> return
            }
            selectTab(R.id.rb_chat)
            if (currentFragment == chatFragment) {
                if (this::chatFragment.isInitialized) {
                    val pager = (chatFragment.getBinding() as FragmentHomeChatBinding).pager
                    when (intExtra) {
                        405 -> pager.currentItem = 2
                        406 -> pager.currentItem = 1
                        else -> pager.currentItem = 0
                    }
                }
            }
        }
    }

    /**
     * Handles request code 1 from both runtime-request paths, with four outcomes: granted, empty
     * arrays from an interrupted request, denial without rationale, and plain denial. All but the
     * interrupted case and a consumed automatic denial end by refreshing the chat tabs when
     * notification access is absent.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // 0 is PackageManager.PERMISSION_GRANTED; only the first result is checked, since each
            // request asks for a single permission.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                reportStoragePermissionFinished()
                // With the runtime permission granted but no media-folder access, the status and
                // cleaner pages go straight on to the folder picker; the other pages stop here.
                if (PermissionChecker.hasMediaFolderAccess()) {
                    MediaRecoveryCenter.launchInitMediaFile()
                    refreshMediaFragment(true)
                    if (PermissionChecker.hasNotificationAccess()) {
                        Analytics.logEvent("finish_all_permission")
                    }
                    if (shouldAnimateSwitchAppType()) {
                        showSwitchAppTypeAnimation(
                            this,
                            0,
                            1
                        )
                    } else if (currentFragment != chatFragment) {
                        if (currentFragment == mediaFragment) {
                        }
                    }
                } else if (currentFragment != statusFragment) {
                    if (currentFragment == cleanerFragment) {
                        openStorageTreeSettings()
                    }
                } else {
                    openStorageTreeSettings()
                }
            } else if (permissions.isEmpty()) {
                // Android returns empty arrays when the request is interrupted; this is handled as
                // a denial and returns before the notification check.
                AnalyticsEvents.logPermissionDenied()
                refreshMediaFragment(false)
                return
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    permissions[0]
                )
            ) {
                // No rationale allowed after a denial: an automatic request from
                // checkStoragePermission is consumed once with no action. Otherwise an answer
                // within 800 ms of either request stamp is taken as one returned without a dialog,
                // and app settings open. Example: request at t, answer at t + 300 ms opens
                // settings.
                if (autoPermissionRequest) {
                    autoPermissionRequest = false
                    return
                }
                if (System.currentTimeMillis() - storageRequestTime < 800) {
                    openAppSettings()
                }
                if (System.currentTimeMillis() - permissionRequestTime < 800) {
                    openAppSettings()
                }
            } else {
                // A denial the user can still be asked about again only logs it and sets the media
                // page's permission view to false.
                AnalyticsEvents.logPermissionDenied()
                refreshMediaFragment(false)

                if (Build.VERSION.SDK_INT >= 30) {
                } else if (currentFragment != chatFragment) {
                    if (currentFragment == mediaFragment) {
                    }
                }
            }
            // Whatever the storage outcome, when notification-listener access is absent the chat
            // page's tabs are refreshed with false.
            if (!NotificationManagerCompat.getEnabledListenerPackages(
                    ObneNiaApplication.getInstance()
                ).contains(ObneNiaApplication.getInstance().packageName)) {
                if (this::chatFragment.isInitialized) {
                    chatFragment.refreshTabs(false, currentFragment == chatFragment)
                }
            }
        }
    }

    /**
     * Logs the grant, adding a "media" or "status" label only when one of those pages is current.
     */
    fun reportStoragePermissionFinished() {
        AnalyticsEvents.logStoragePermissionGranted()
        if (currentFragment == mediaFragment) {
            Analytics.logEvent("finish_storage_permission", "media")
        } else if (currentFragment == statusFragment) {
            Analytics.logEvent("finish_storage_permission", "status")
        }
    }

    /**
     * openingAppSettings makes onResume check the grant on return. After the app details screen
     * starts, one manufacturer, matched case-insensitively against Build.MANUFACTURER, gets
     * DelayedRunnable after 500 ms on the main looper; every other device gets
     * PermissionStorageGuideActivity with KEY_TYPE 1 at once.
     */
    fun openAppSettings() {
        openingAppSettings = true
        Intent().apply {
            addFlags(131072)
            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            // "package:" plus this app's package name is the data the app details settings action
            // takes to open this app's page.
            data = Uri.parse("package:$packageName")
            startActivity(this)
        }

        if ("xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
            Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this), 500L)
        } else {
            val intent = Intent(this, PermissionStorageGuideActivity::class.java)
            intent.putExtra("KEY_TYPE", 1)
            startActivity(intent)
        }
    }

    /**
     * Checks run in priority order: an open switch-app-type overlay is hidden; then
     * super.onBackPressed runs when the status page reports an inner page visible or the media
     * details dialog is visible; then toolBar.promptOnBack shows a prompt; otherwise a second
     * press within 3000 ms exits. Example: presses at t and t + 2000 ms exit, presses at t and t +
     * 3500 ms show the toast again.
     */
    override fun onBackPressed() {
        if (switchAppTypeShown) {
            switchAppTypeShown = false
            switchAppTypeStub?.visibility = View.GONE
        } else {
            val z =
                if (currentFragment == statusFragment) statusFragment.isCurrentFragmentVisible() else currentFragment == mediaFragment && mediaFragment.isAdded && mediaFragment.detailsDialog?.isVisible == true
            if (z) {
                super.onBackPressed()
            } else {
                if (binding.toolBar.promptOnBack) {
                    FileUriProvider.showPrompt(this, fromBack = false)
                } else if (System.currentTimeMillis() - backPressTime < 3000) {
                    super.onBackPressed()
                } else {
                    backPressTime = System.currentTimeMillis()
                    ToastUtils.showToast(R.string.click_again_exit)
                }
            }
        }
    }

    /**
     * Releases the banner and dialogs, unregisters both MediaRecoveryCenter listeners, and commits
     * the status unread count and read time that initViews loads next time, all before
     * super.onDestroy.
     */
    public override fun onDestroy() {
        BannerAdManager.instance.destroyAd(binding.inpushAdaptiveAd.getBannerParent())

        if (exitAdDialog != null && exitAdDialog!!.isShowing) {
            exitAdDialog!!.dismiss()
            exitAdDialog = null
        }
        guideDialog?.dismiss()
        MediaRecoveryCenter.scanState = null

        AppUtils.AppPrefs.prefEditor(this).apply {
            putInt("STATUS_UNREAD_COUNT", AppConstants.statusUnreadCount)
            commit()
        }
        AppUtils.AppPrefs.prefEditor(this).apply {
            putLong("STATUS_LSAT_READ_TIME", AppConstants.statusLastReadTime)
            commit()
        }

        MediaRecoveryCenter.scanState = null
        MediaRecoveryCenter.deletedFiles = null

        super.onDestroy()
    }

    /**
     * Binds activity_main by hand: each required view is looked up in turn, and the nested checks
     * reach the binding constructor only when every one is found. id is set before each lookup, so
     * on failure it still names the view that was not found, and the exception reports it.
     */
    override fun createBinding(): ActivityMainBinding {
        val inflate = layoutInflater.inflate(R.layout.activity_main, null, false)
        val root = inflate as DrawerLayout
        var id = R.id.cl_content_root_view
        val clContentRootView = inflate.findViewById<ConstraintLayout>(
            R.id.cl_content_root_view
        )
        if (clContentRootView != null) {
            id = R.id.fl_ad
            val flAd = inflate.findViewById<FrameLayout>(R.id.fl_ad)
            if (flAd != null) {
                id = R.id.fl_container
                val flContainer = inflate.findViewById<FrameLayout>(R.id.fl_container)
                if (flContainer != null) {
                    id = R.id.gp_top_chat
                    val groupOne = inflate.findViewById<Group>(R.id.gp_top_chat)
                    if (groupOne != null) {
                        id = R.id.gp_top_media
                        val groupTwo = inflate.findViewById<Group>(R.id.gp_top_media)
                        if (groupTwo != null) {
                            id = R.id.gp_top_status
                            val groupThree = inflate.findViewById<Group>(R.id.gp_top_status)
                            if (groupThree != null) {
                                id = R.id.header_layout
                                val findViewById = inflate.findViewById<View>(R.id.header_layout)
                                if (findViewById != null) {
                                    val bind = LayoutNavTitleBinding.bind(findViewById)
                                    id = R.id.inpush_adaptive_ad
                                    val inpushTop = inflate.findViewById<InPushAdsView>(R.id.inpush_adaptive_ad)
                                    if (inpushTop != null) {
                                        id = R.id.inpush_rectangle_ad
                                        val inpushBottom = inflate.findViewById<InPushAdsView>(R.id.inpush_rectangle_ad)
                                        if (inpushBottom != null) {
                                            id = R.id.item_gb_wa
                                            val itemWaSecond = inflate.findViewById<ItemWAView>(R.id.item_gb_wa)
                                            if (itemWaSecond != null) {
                                                id = R.id.item_tutorial
                                                val drawerItem = inflate.findViewById<DrawerItemView>(R.id.item_tutorial)
                                                if (drawerItem != null) {
                                                    id = R.id.item_wa
                                                    val itemWaFirst = inflate.findViewById<ItemWAView>(R.id.item_wa)
                                                    if (itemWaFirst != null) {
                                                        id = R.id.item_wa4b
                                                        val itemWaThird = inflate.findViewById<ItemWAView>(R.id.item_wa4b)
                                                        if (itemWaThird != null) {
                                                            id = R.id.iv_faq
                                                            val shadow = inflate.findViewById<ImageView>(R.id.iv_faq)
                                                            if (shadow != null) {
                                                                id = R.id.iv_feedback
                                                                val ripple = inflate.findViewById<ImageView>(R.id.iv_feedback)
                                                                if (ripple != null) {
                                                                    id = R.id.iv_internal_referral
                                                                    val separator = inflate.findViewById<ImageView>(R.id.iv_internal_referral)
                                                                    if (separator != null) {
                                                                        id = R.id.iv_internal_referral_status
                                                                        val highlight = inflate.findViewById<ImageView>(R.id.iv_internal_referral_status)
                                                                        if (highlight != null) {
                                                                            id = R.id.iv_label_ad
                                                                            val indicator = inflate.findViewById<ImageView>(R.id.iv_label_ad)
                                                                            if (indicator != null) {
                                                                                id = R.id.iv_label_ad_status
                                                                                val spacer = inflate.findViewById<ImageView>(R.id.iv_label_ad_status)
                                                                                if (spacer != null) {
                                                                                    id = R.id.iv_privacy
                                                                                    val iconBackground = inflate.findViewById<ImageView>(R.id.iv_privacy)
                                                                                    if (iconBackground != null) {
                                                                                        id = R.id.iv_recommendation
                                                                                        val background = inflate.findViewById<ImageView>(R.id.iv_recommendation)
                                                                                        if (background != null) {
                                                                                            id = R.id.iv_restart_app
                                                                                            val bottomBar = inflate.findViewById<ImageView>(R.id.iv_restart_app)
                                                                                            if (bottomBar != null) {
                                                                                                id = R.id.iv_shadow_chat
                                                                                                val avatar = inflate.findViewById<ImageView>(R.id.iv_shadow_chat)
                                                                                                if (avatar != null) {
                                                                                                    id = R.id.iv_shadow_media
                                                                                                    val separatorIcon = inflate.findViewById<ImageView>(R.id.iv_shadow_media)
                                                                                                    if (separatorIcon != null) {
                                                                                                        id = R.id.iv_shadow_status
                                                                                                        val separatorChat = inflate.findViewById<ImageView>(R.id.iv_shadow_status)
                                                                                                        if (separatorChat != null) {
                                                                                                            id = R.id.iv_share
                                                                                                            val separatorMedia = inflate.findViewById<ImageView>(R.id.iv_share)
                                                                                                            if (separatorMedia != null) {
                                                                                                                id = R.id.layout_recommendation_page
                                                                                                                val layoutRecommendationPage = inflate.findViewById<ViewStub>(R.id.layout_recommendation_page)
                                                                                                                if (layoutRecommendationPage != null) {
                                                                                                                    id = R.id.layout_switch_app_type
                                                                                                                    val layoutSwitchAppType = inflate.findViewById<ViewStub>(R.id.layout_switch_app_type)
                                                                                                                    if (layoutSwitchAppType != null) {
                                                                                                                        id = R.id.nav_view
                                                                                                                        val navView = inflate.findViewById<ConstraintLayout>(R.id.nav_view)
                                                                                                                        if (navView != null) {
                                                                                                                            id = R.id.rb_chat
                                                                                                                            val rbChat = inflate.findViewById<HomeChatRadioButton>(R.id.rb_chat)
                                                                                                                            if (rbChat != null) {
                                                                                                                                id = R.id.rb_cleaner
                                                                                                                                val rbCleaner = inflate.findViewById<HomeRadioButton>(R.id.rb_cleaner)
                                                                                                                                if (rbCleaner != null) {
                                                                                                                                    id = R.id.rb_media
                                                                                                                                    val rbMedia = inflate.findViewById<HomeRadioButton>(R.id.rb_media)
                                                                                                                                    if (rbMedia != null) {
                                                                                                                                        id = R.id.rb_status
                                                                                                                                        val rbStatus = inflate.findViewById<HomeRadioButton>(R.id.rb_status)
                                                                                                                                        if (rbStatus != null) {
                                                                                                                                            id = R.id.rb_tracker
                                                                                                                                            val rbTracker = inflate.findViewById<HomeRadioButton>(R.id.rb_tracker)
                                                                                                                                            if (rbTracker != null) {
                                                                                                                                                id = R.id.rg_nav
                                                                                                                                                val tabGroup = inflate.findViewById<RadioGroup>(R.id.rg_nav)
                                                                                                                                                if (tabGroup != null) {
                                                                                                                                                    id = R.id.tool_bar
                                                                                                                                                    val toolBar = inflate.findViewById<ToolBarView>(R.id.tool_bar)
                                                                                                                                                    if (toolBar != null) {
                                                                                                                                                        id = R.id.tv_faq
                                                                                                                                                        val tvFaq = inflate.findViewById<TextView>(R.id.tv_faq)
                                                                                                                                                        if (tvFaq != null) {
                                                                                                                                                            id = R.id.tv_feedback
                                                                                                                                                            val tvFeedback = inflate.findViewById<TextView>(R.id.tv_feedback)
                                                                                                                                                            if (tvFeedback != null) {
                                                                                                                                                                id = R.id.tv_internal_referral
                                                                                                                                                                val tvInternalReferral = inflate.findViewById<TextView>(R.id.tv_internal_referral)
                                                                                                                                                                if (tvInternalReferral != null) {
                                                                                                                                                                    id = R.id.tv_internal_referral_status
                                                                                                                                                                    val tvInternalReferralStatus = inflate.findViewById<TextView>(R.id.tv_internal_referral_status)
                                                                                                                                                                    if (tvInternalReferralStatus != null) {
                                                                                                                                                                        id = R.id.tv_privacy
                                                                                                                                                                        val tvPrivacy = inflate.findViewById<TextView>(R.id.tv_privacy)
                                                                                                                                                                        if (tvPrivacy != null) {
                                                                                                                                                                            id = R.id.tv_recommendation
                                                                                                                                                                            val tvRecommendation = inflate.findViewById<TextView>(R.id.tv_recommendation)
                                                                                                                                                                            if (tvRecommendation != null) {
                                                                                                                                                                                id = R.id.tv_restart_app
                                                                                                                                                                                val tvRestartApp = inflate.findViewById<TextView>(R.id.tv_restart_app)
                                                                                                                                                                                if (tvRestartApp != null) {
                                                                                                                                                                                    id = R.id.tv_restart_app_details
                                                                                                                                                                                    val tvRestartAppDetails = inflate.findViewById<TextView>(R.id.tv_restart_app_details)
                                                                                                                                                                                    if (tvRestartAppDetails != null) {
                                                                                                                                                                                        id = R.id.tv_share
                                                                                                                                                                                        val tvShare = inflate.findViewById<TextView>(R.id.tv_share)
                                                                                                                                                                                        if (tvShare != null) {
                                                                                                                                                                                            id = R.id.v_line
                                                                                                                                                                                            val vLine = inflate.findViewById<View>(R.id.v_line)
                                                                                                                                                                                            if (vLine != null) {
                                                                                                                                                                                                id = R.id.view_bg_chat
                                                                                                                                                                                                val viewBgChat = inflate.findViewById<View>(R.id.view_bg_chat)
                                                                                                                                                                                                if (viewBgChat != null) {
                                                                                                                                                                                                    id = R.id.view_bg_faq
                                                                                                                                                                                                    val viewBgFaq = inflate.findViewById<View>(R.id.view_bg_faq)
                                                                                                                                                                                                    if (viewBgFaq != null) {
                                                                                                                                                                                                        id = R.id.view_bg_feedback
                                                                                                                                                                                                        val viewBgFeedback = inflate.findViewById<View>(R.id.view_bg_feedback)
                                                                                                                                                                                                        if (viewBgFeedback != null) {
                                                                                                                                                                                                            id = R.id.view_bg_internal_referral
                                                                                                                                                                                                            val viewBgInternalReferral = inflate.findViewById<View>(R.id.view_bg_internal_referral)
                                                                                                                                                                                                            if (viewBgInternalReferral != null) {
                                                                                                                                                                                                                id = R.id.view_bg_internal_referral_status
                                                                                                                                                                                                                val viewBgInternalReferralStatus = inflate.findViewById<View>(R.id.view_bg_internal_referral_status)
                                                                                                                                                                                                                if (viewBgInternalReferralStatus != null) {
                                                                                                                                                                                                                    id = R.id.view_bg_media
                                                                                                                                                                                                                    val viewBgMedia = inflate.findViewById<View>(R.id.view_bg_media)
                                                                                                                                                                                                                    if (viewBgMedia != null) {
                                                                                                                                                                                                                        id = R.id.view_bg_privacy
                                                                                                                                                                                                                        val viewBgPrivacy = inflate.findViewById<View>(R.id.view_bg_privacy)
                                                                                                                                                                                                                        if (viewBgPrivacy != null) {
                                                                                                                                                                                                                            id = R.id.view_bg_recommendation
                                                                                                                                                                                                                            val viewBgRecommendation = inflate.findViewById<View>(R.id.view_bg_recommendation)
                                                                                                                                                                                                                            if (viewBgRecommendation != null) {
                                                                                                                                                                                                                                id = R.id.view_bg_restart_app
                                                                                                                                                                                                                                val viewBgRestartApp = inflate.findViewById<View>(R.id.view_bg_restart_app)
                                                                                                                                                                                                                                if (viewBgRestartApp != null) {
                                                                                                                                                                                                                                    id = R.id.view_bg_share
                                                                                                                                                                                                                                    val viewBgShare = inflate.findViewById<View>(R.id.view_bg_share)
                                                                                                                                                                                                                                    if (viewBgShare != null) {
                                                                                                                                                                                                                                        id = R.id.view_bg_status
                                                                                                                                                                                                                                        val viewBgStatus = inflate.findViewById<View>(R.id.view_bg_status)
                                                                                                                                                                                                                                        if (viewBgStatus != null) {
                                                                                                                                                                                                                                            id = R.id.view_fragment_loading
                                                                                                                                                                                                                                            val viewFragmentLoading = inflate.findViewById<View>(R.id.view_fragment_loading)
                                                                                                                                                                                                                                            if (viewFragmentLoading != null) {

                                                                                                                                                                                                                                                // The DrawerLayout root is passed twice, and the
                                                                                                                                                                                                                                                // views follow the order the constructor declares;
                                                                                                                                                                                                                                                // adding or reordering a lookup means changing this
                                                                                                                                                                                                                                                // argument list to match.
                                                                                                                                                                                                                                                val activityMainBinding = ActivityMainBinding(
                                                                                                                                                                                                                                                    root, clContentRootView,  root,  flAd, flContainer, groupOne, groupTwo, groupThree, bind,
                                                                                                                                                                                                                                                    inpushTop, inpushBottom, itemWaSecond, drawerItem, itemWaFirst, itemWaThird, shadow, ripple, separator, highlight, indicator,
                                                                                                                                                                                                                                                    spacer, iconBackground, background, bottomBar, avatar, separatorIcon, separatorChat, separatorMedia,
                                                                                                                                                                                                                                                    layoutRecommendationPage, layoutSwitchAppType, navView, rbChat, rbCleaner, rbMedia, rbStatus, rbTracker, tabGroup, toolBar,
                                                                                                                                                                                                                                                    tvFaq, tvFeedback, tvInternalReferral, tvInternalReferralStatus, tvPrivacy, tvRecommendation, tvRestartApp, tvRestartAppDetails, tvShare, vLine,
                                                                                                                                                                                                                                                    viewBgChat, viewBgFaq, viewBgFeedback, viewBgInternalReferral, viewBgInternalReferralStatus, viewBgMedia, viewBgPrivacy, viewBgRecommendation, viewBgRestartApp, viewBgShare,
                                                                                                                                                                                                                                                    viewBgStatus, viewFragmentLoading
                                                                                                                                                                                                                                                )
                                                                                                                                                                                                                                                return activityMainBinding
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns id into a readable
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
    }

    /**
     * Pauses the banner loaded in initViews, after the framework pause.
     */
    override fun onPause() {
        super.onPause()
        BannerAdManager.instance.pauseAd(binding.inpushAdaptiveAd.getBannerParent())
    }

    /**
     * Runs on every return to the activity, including from the settings and guide screens the
     * permission flows open. The returnedFromSettings block runs once per trip, while the media
     * page refresh runs each time.
     */
    override fun onResume() {
        super.onResume()
        val baseStorage = PermissionChecker.hasStoragePermission()
        val allGranted = PermissionChecker.hasNotificationAccess()
        if (returnedFromSettings) {
            returnedFromSettings = false
            if (this::chatFragment.isInitialized) {
                chatFragment.refreshTabs(
                    allGranted,
                    currentFragment == chatFragment
                )
            }
            // Logs notification grant or denial; finish_all_permission additionally needs storage
            // permission.
            if (allGranted) {
                AnalyticsEvents.logNotificationGranted()
                if (baseStorage) {
                    Analytics.logEvent("finish_all_permission")
                }
            } else {
                AnalyticsEvents.logNotificationDenied()
            }
            // Continues to the storage check after the notification settings, so the two
            // permissions are asked in sequence.
            checkStoragePermission()
        }

        // The media page gets true only when both the runtime permission and folder access are
        // held.
        refreshMediaFragment(baseStorage && PermissionChecker.hasMediaFolderAccess())
        // Back from app settings: once storage is granted the flag is cleared, the grant reported,
        // and either the scan starts or, without folder access, the picker opens next. While
        // storage is still denied the flag stays set and each resume logs a denial.
        if (openingAppSettings) {
            if (baseStorage) {
                openingAppSettings = false
                reportStoragePermissionFinished()
                if (PermissionChecker.hasMediaFolderAccess()) {
                    MediaRecoveryCenter.launchInitMediaFile()
                    if (allGranted) {
                        Analytics.logEvent("finish_all_permission")
                    }
                } else {
                    openStorageTreeSettings()
                }
            } else {
                AnalyticsEvents.logPermissionDenied()
            }
        }
        // BaseDialog.enabled is a one-shot request consumed here to offer the switch-app-type
        // overlay.
        if (BaseDialog.enabled) {
            BaseDialog.enabled = false
            showSwitchAppTypeAnimation(this, 0, 1)
        }
        // Resumes the banner after the other resume work.
        BannerAdManager.instance.resumeAd(binding.inpushAdaptiveAd.getBannerParent())
    }

    /**
     * Until the media fragment exists and the media tab has been opened, scan results only refresh
     * unread counts through showTabAd. After that they are forwarded to the media tab's listener.
     */
    inner class FragmentItemListener : FragmentEventAdapter<MediaFile2>() {
        /**
         * Routes one inserted scan result: until the media tab has been opened the type's unread
         * count is refreshed through showTabAd, afterwards the media page's pager listener
         * receives the item. obj must not be null, since the cast throws for null.
         */
        override fun onItemInserted(type: Int, obj: MediaFile2?, i2: Int) {
            val mediaFile: MediaFile2 = obj as MediaFile2
            if (!(this@MainActivity::mediaFragment.isInitialized && mediaSelected)) {
                showTabAd(this@MainActivity, type)
            } else {
                mediaFragment.pagerItemListener?.onItemInserted(type, mediaFile, i2)
            }
        }

        /**
         * Same routing for a batch of changed items, which the media page's pager listener
         * receives unchanged.
         */
        override fun onItemsRangeChanged(type: Int, i2: Int, i3: Int, list: List<MediaFile2>) {
            if (!(this@MainActivity::mediaFragment.isInitialized && mediaSelected)) {
                showTabAd(this@MainActivity, type)
            } else {
                mediaFragment.pagerItemListener?.onItemsRangeChanged(type, i2, i3, list)
            }
        }
    }

    /**
     * Handles the scan center's position reports. UI work is posted to the main looper, so it runs
     * on the main thread whichever thread reports, while AdPositionTracker.track and
     * launchInitMediaFile run on the reporting thread.
     */
    inner class TabPositionListener : TabPositionCallback {
        override fun onPositionChanged(i: Int) {
            val handler = Handler(Looper.getMainLooper())
            // A position other than the current app type posts TabSwitchRunnable and starts a scan
            // for the current type; a matching position only posts DismissDialogRunnable.
            if (i != AppConstants.currentAppType) {
                handler.post(TabSwitchRunnable(this@MainActivity))
                AdPositionTracker.track(AppConstants.currentAppType)
                MediaRecoveryCenter.launchInitMediaFile()
            } else {
                handler.post(DismissDialogRunnable(this@MainActivity))
            }
        }
    }

}
