/*
 * Hosts six media pages (photo, video, audio, sticker, docs, music) in a ViewPager under a
 * custom-icon TabLayout, and links them to a fragment-scoped MediaViewModel. Each page index maps
 * to a type flag through currentType, and that flag is what the view model, the unread check and
 * the details dialog all use. Scan events reach the fragment through ItemCallbackAdapter, which is
 * registered as MediaRecoveryCenter.deletedFiles, and are forwarded to the view model. Saving from
 * the details dialog needs storage permission: the request is parked in the pending fields, and
 * applyPendingSave replays it once permission is granted here or after a return from system
 * settings.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.media

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaPagerAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityMainBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentMediaBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.PermissionStorageGuideActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.ActivityTracker
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.BadgeCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadStateListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadStateObserverHost
import obnenia.deletedphotos.recover.deleted.message.ui.view.ErrorStateListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ErrorStateObserverHost
import org.greenrobot.eventbus.EventBus
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClickUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.FirstClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FragmentEventAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.view.FragmentLifecycle
import obnenia.deletedphotos.recover.deleted.message.ui.view.InsetsProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemEventHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFile2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFragmentClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem4
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRecoveryCenter
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionSettingsTask
import obnenia.deletedphotos.recover.deleted.message.ui.view.RefreshEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCountListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectionCountObserverHost
import obnenia.deletedphotos.recover.deleted.message.ui.view.StoragePermissionHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToastUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.UnreadCountListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.UnreadCountObserverHost

class MediaFragment : BaseFragment<FragmentMediaBinding>() {
    
    /**
     * Scoped to this fragment through ViewModelProvider(this), so every page callback here shares
     * one instance.
     */
    val viewModel: MediaViewModel by lazy {
        ViewModelProvider(this).get(MediaViewModel::class.java)
    }
    
    /**
     * The page fragments are created in onFirstResume, so code that may run earlier checks
     * isInitialized first.
     */
    lateinit var photoFragment: MediaPhotoFragment
    lateinit var videoFragment: MediaVideoFragment
    lateinit var audioFragment: MediaAudioFragment
    lateinit var stickerFragment: MediaStickerFragment
    lateinit var musicFragment: MediaMusicFragment
    lateinit var docsFragment: MediaDocsFragment
    lateinit var pagerAdapter: MediaPagerAdapter
    var detailsDialog: FileDetailsDialogFragment<MediaItem4>? = null
    /**
     * The pending fields hold one save request parked while storage permission is asked for;
     * applyPendingSave replays it.
     */
    var pendingRefresh: Boolean = false
    /**
     * Set just before app settings is opened; onResume clears it and checks the permission on
     * return.
     */
    var permissionSettingsOpened: Boolean = false
    var pendingSave: Boolean = false
    var pendingSaved: Boolean = false
    var pendingItem: MediaItem4? = null
    var pendingPosition: Int = 0
    var pendingTab: Int = 0
    /**
     * Time of the last permission request, compared in onRequestPermissionsResult against an 800
     * ms window.
     */
    var permissionRequestTime: Long = 0L
    private var pageChangeListener: TabLayoutOnPageChangeListener? = null
    val detailsCallback: DialogCallbacks = DialogCallbacks()
    var pagerItemListener: ItemCallbackAdapter? = ItemCallbackAdapter()
    /**
     * Page to open on the next resume, with -1 meaning none.
     */
    @JvmField var pendingScrollPosition: Int = -1
    private var tabSelectionListener: TabSelectionListener? = null
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Inflates from the fragment's own layout inflater; the container is not used.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentMediaBinding {
        return FragmentMediaBinding.inflate(getLayoutInflater())
    }

    /**
     * Builds the pages, tabs and listeners, and hooks LiveData observers to this fragment's
     * lifecycle.
     */
    override fun onFirstResume() {
        (this.binding as FragmentMediaBinding).ivStoragePermission.setVisibility(View.GONE)

        // Any earlier tab listener is removed before one is added, so repeated calls do not stack
        // listeners on the same TabLayout.
        tabSelectionListener?.let { 
            (binding as FragmentMediaBinding).tabLayout.removeOnTabSelectedListener(it)
        }
        if (tabSelectionListener == null) {
            tabSelectionListener = TabSelectionListener()
        }
        (binding as FragmentMediaBinding).tabLayout.addOnTabSelectedListener(tabSelectionListener!!)
        viewModel.unreadCount.observe(this, UnreadCountListener(UnreadCountObserverHost(this)))
        viewModel.selectedCount.observe(this, SelectionCountListener(SelectionCountObserverHost(this)))
        viewModel.hasSelection.observe(this, DownloadStateListener(DownloadStateObserverHost(this)))
        viewModel.loading.observe(this, ErrorStateListener(ErrorStateObserverHost))
        photoFragment = MediaPhotoFragment()
        videoFragment = MediaVideoFragment()
        audioFragment = MediaAudioFragment()
        stickerFragment = MediaStickerFragment()
        musicFragment = MediaMusicFragment()
        docsFragment = MediaDocsFragment()
        // Docs comes before music here, and the icons list and currentType use the same order.
        val fragments = arrayListOf<BaseFragment<*>>(photoFragment, videoFragment, audioFragment, stickerFragment, docsFragment, musicFragment)
        // Pages go to the child fragment manager, so they live and die with this fragment.
        pagerAdapter = MediaPagerAdapter(getChildFragmentManager(), fragments)
        (binding as FragmentMediaBinding).pager.setAdapter(pagerAdapter)

        val icons = arrayListOf(R.drawable.photo_top, R.drawable.video_top, R.drawable.audio_top, R.drawable.ic_sticker_top, R.drawable.docs_top, R.drawable.music_top)

        val tabCount = fragments.size
        for (i in 0 until tabCount) {
            val tab = (binding as FragmentMediaBinding).tabLayout.newTab()
            val tabView = getLayoutInflater().inflate(R.layout.layout_custom_media_tab, null)
            val tabTextView = tabView.findViewById<TextView>(R.id.tv_tab)
            tabTextView.setBackgroundResource(icons[i])
            tab.setCustomView(tabView)
            // Only the first tab's text starts focusable; TabSelectionListener moves focus as tabs
            // change.
            if (i == 0) {
                tabTextView.setFocusable(true)
            }
            (binding as FragmentMediaBinding).tabLayout.addTab(tab)
        }

        (binding as FragmentMediaBinding).pager.setOffscreenPageLimit(fragments.size - 1)

        // The page listener is reused and its scroll states reset to 0 (idle) before it is
        // attached again.
        pageChangeListener?.let {
            (binding as FragmentMediaBinding).pager.removeOnPageChangeListener(it)
        }
        if (pageChangeListener == null) {
            pageChangeListener = TabLayoutOnPageChangeListener()
        }
        pageChangeListener?.let {
            it.currentState = 0
            it.previousState = 0
            (binding as FragmentMediaBinding).pager.addOnPageChangeListener(it)
        }
        // Registers the scan-event adapter; onDestroy unregisters it only if it is still this
        // instance.
        MediaRecoveryCenter.deletedFiles = pagerItemListener
        (binding as FragmentMediaBinding).ivStoragePermission.setOnClickListener(FirstClickListener(this))
        (binding as FragmentMediaBinding).ivDownload.setOnClickListener(MediaFragmentClickListener(this))
    }
    /**
     * Tells the host activity the fragment started, but only when the activity implements
     * BadgeCallback.
     */
    override fun onStart() {
        super.onStart()
        val activity = getActivity()
        (if (activity is BadgeCallback) activity else null)?.onFragmentStarted(this)
    }

    override fun onResume() {
        super.onResume()
        // The jump is posted to the pager so it runs after layout, once the adapter count is
        // known. For example, with 6 pages a pending 3 is applied and reset to -1, while a pending
        // 7 stays set for a later resume.
        if (pendingScrollPosition >= 0) {
            (this.binding as FragmentMediaBinding).pager.post {
                val position = pendingScrollPosition
                val count = if (::pagerAdapter.isInitialized) pagerAdapter.getCount() else 0
                if (position in 0 until count) {
                    pendingScrollPosition = -1
                    (this.binding as FragmentMediaBinding).pager.setCurrentItem(position)
                }
            }
        }
        // The permission panel is refreshed on every resume, because permission can change while
        // the app is in the background.
        setPermissionView(PermissionChecker.hasStoragePermission())
        val activity = getActivity()
        (if (activity is BadgeCallback) activity else null)?.onPageResumed("MediaFragment")

        // Coming back from app settings: if permission was granted, the parked save is replayed
        // and media loading starts; if not, the denial handler runs. Either way the flag is
        // cleared.
        if (permissionSettingsOpened) {
            if (PermissionChecker.hasStoragePermission()) {
                permissionSettingsOpened = false
                applyPendingSave()
                MediaRecoveryCenter.launchInitMediaFile()
                if (PermissionChecker.hasAllPermissions()) {
                    Analytics.logEvent("finish_all_permission")
                }
            } else {
                permissionSettingsOpened = false
                StoragePermissionHandler.onDenied()
            }
        }
    }

    /**
     * Runs only for request code 2 with result -1 and an UPDATE_CODE extra of 1. It then fully
     * reloads every page already created, by its type flag, with false as the tab-selection
     * argument.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2 && resultCode == -1 && data != null && data.getIntExtra("UPDATE_CODE", -1) == 1) {
            if (::photoFragment.isInitialized) {
                viewModel.updateFully(1, isUnreadVisible(1, false))
            }
            if (::videoFragment.isInitialized) {
                viewModel.updateFully(2, isUnreadVisible(2, false))
            }
            if (::audioFragment.isInitialized) {
                viewModel.updateFully(4, isUnreadVisible(4, false))
            }
            if (::stickerFragment.isInitialized) {
                viewModel.updateFully(32, isUnreadVisible(32, false))
            }
            if (::musicFragment.isInitialized) {
                viewModel.updateFully(8, isUnreadVisible(8, false))
            }
            if (::docsFragment.isInitialized) {
                viewModel.updateFully(16, isUnreadVisible(16, false))
            }
        }
    }

    /**
     * Skipped when the fragment is detached. Otherwise the coroutine reads currentType when it
     * runs on the main dispatcher and passes whether that type is visible right now.
     */
    fun updateUnreadNum(isUserAction: Boolean) {
        if (!isAdded()) {
            return
        }
        lifecycleScope.launch(Dispatchers.Main) {
            val type = currentType
            viewModel.updateUnreadNum(type, isUnreadVisible(currentType, isUserAction))
        }
    }
    /**
     * Returns true only if the last tracked activity is MainActivity (or fromTabSelection is set),
     * the host MainActivity has rbMedia checked, and type matches the current page's flag. Type 64
     * also counts while the sticker page (32) is shown. With no tracked activity it returns false.
     */
    fun isUnreadVisible(type: Int, fromTabSelection: Boolean = false): Boolean {
        val topActivity = ActivityTracker.activities.let { list ->
            if (list.isEmpty()) null else list.last()
        }
        if (topActivity == null) {
            return false
        }
        if (topActivity.javaClass == MainActivity::class.java || fromTabSelection) {
            val activity = getActivity()
            val mainActivity = activity as? MainActivity
            if (mainActivity != null) {
                val selectedTabText = "MediaFragment"
                if (if ("MediaFragment" == selectedTabText) (mainActivity.binding as ActivityMainBinding).rbMedia.isChecked() else false) {
                    val current = currentType
                    if (type == current || (type == 64 && current == 32)) {
                        return true
                    }
                }
            }
        }
        return false
    }
    /**
     * Listeners are removed before super, while the binding is still reachable.
     */
    override fun onDestroyView() {
        tabSelectionListener?.let {
            (binding as FragmentMediaBinding).tabLayout.removeOnTabSelectedListener(it)
        }
        pageChangeListener?.let {
            (binding as FragmentMediaBinding).pager.removeOnPageChangeListener(it)
        }
        super.onDestroyView()
    }

    /**
     * Clears the global reference only if it still points at this fragment's adapter, so another
     * registered listener is left alone.
     */
    override fun onDestroy() {
        // set once in onFirstResume, so it is let go with the fragment, not with its view
        if (MediaRecoveryCenter.deletedFiles === pagerItemListener) {
            MediaRecoveryCenter.deletedFiles = null
        }
        super.onDestroy()
    }
    /**
     * Does nothing when the fragment is not attached, because the binding may not be usable then.
     */
    fun setPermissionView(hasPermission: Boolean) {
        if (!isAdded()) {
            return
        }
        if (hasPermission) {
            (binding as FragmentMediaBinding).scrollPermissionRequest.setVisibility(View.GONE)
            (binding as FragmentMediaBinding).pager.setVisibility(View.VISIBLE)
        } else {
            (binding as FragmentMediaBinding).scrollPermissionRequest.setVisibility(View.VISIBLE)
            val activity = getActivity()
            (if (activity is InsetsProvider) activity else null)?.let {
                // Bar and bottom heights are applied to the spacer views only when they are
                // positive, so a zero keeps the layout's own height.
                val systemInsets = it.getBarHeights()
                if (systemInsets.barHeight > 0) {
                    val layoutParams = (binding as FragmentMediaBinding).tvTipsPermission.getLayoutParams()
                    layoutParams.height = systemInsets.barHeight
                    (binding as FragmentMediaBinding).tvTipsPermission.setLayoutParams(layoutParams)
                }
                if (systemInsets.bottomHeight > 0) {
                    val layoutParams = (binding as FragmentMediaBinding).tvDownload1.getLayoutParams()
                    layoutParams.height = systemInsets.bottomHeight
                    (binding as FragmentMediaBinding).tvDownload1.setLayoutParams(layoutParams)
                }
            }
            (binding as FragmentMediaBinding).pager.setVisibility(View.GONE)
        }
    }
    /**
     * Selecting sets selectedCount to the number of items of the current type, for example 12 on a
     * page holding 12 files. Deselecting sets it to 0. The view model's selection is updated after
     * the count.
     */
    fun updateUnreadState(isSelected: Boolean) {
        viewModel.selectedCount.setValue(if (isSelected) viewModel.countItemsOfType(currentType) else 0)
        viewModel.select(currentType, isSelected)
    }
    /**
     * Handles only request code 10, the storage request made from the details dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 10) {
            return
        }
        // Granted (0) as the first result replays the parked save.
        if (grantResults.isNotEmpty() && grantResults[0] == 0) {
            applyPendingSave()
            return
        }
        if (permissions.isEmpty()) {
            StoragePermissionHandler.onDenied()
            return
        }
        // A denial that arrives less than 800 ms after the request, with no rationale to show,
        // opens this app's details page in system settings. permissionSettingsOpened makes
        // onResume check the outcome on return.
        if (!shouldShowRequestPermissionRationale(permissions[0]) && System.currentTimeMillis() - permissionRequestTime < 800) {
            permissionSettingsOpened = true
            val context = getContext()
            if (context != null) {
                val intent = Intent()
                intent.addFlags(131072)
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.setData(Uri.parse("package:" + context.getPackageName()))
                context.startActivity(intent)
            }
            val context2 = getContext()
            if (context2 != null) {
                // On the matching manufacturer, PermissionSettingsTask runs 500 ms later and
                // returns early; other devices open PermissionStorageGuideActivity at once.
                if ("xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
                    Handler(Looper.getMainLooper()).postDelayed(PermissionSettingsTask(context2), 500L)
                    return
                }
                context2.startActivity(PermissionStorageGuideActivity.createIntent(context2, 1))
            }
        }
    }

    /**
     * Called after permission arrives. pendingRefresh starts a download of the selected files of
     * the current type, and pendingSave replays the parked item with its saved position, tab and
     * flag.
     */
    fun applyPendingSave() {
        if (pendingRefresh) {
            pendingRefresh = false
            viewModel.downloadSelectedFiles(currentType)
        }
        if (pendingSave) {
            val item = pendingItem
            if (item != null) {
                saveItem(item, pendingPosition, pendingTab, pendingSaved)
            }
        }
    }
    /**
     * pendingSave is cleared first, so applyPendingSave cannot replay the same request again. A
     * true isSaved only shows a toast; false hands the item to the view model.
     */
    fun saveItem(item: MediaItem4, position: Int, tabType: Int, isSaved: Boolean) {
        pendingSave = false
        val showDialog = viewModel.showDownloadDialog
        if (isSaved) {
            ToastUtils.show(getString(R.string.already_saved))
        } else {
            viewModel.performItemAction(position, item, tabType)
        }
    }

    /**
     * Assumes the TabLayout's first child is the LinearLayout holding the tab views. If it is not,
     * the safe calls skip every tab, and a missing adapter gives a count of 0.
     */
    fun setTabsClickable(clickable: Boolean) {
        val view = (binding as FragmentMediaBinding).tabLayout
        val tabStrip = view.getChildAt(0) as? LinearLayout
        val tabCount = if (::pagerAdapter.isInitialized) pagerAdapter.getCount() else 0
        for (index in 0 until tabCount) {
            tabStrip?.getChildAt(index)?.setClickable(clickable)
        }
    }

    // Media type flag of the page currently shown in the pager
    val currentType: Int
        get() = when ((binding as FragmentMediaBinding).pager.getCurrentItem()) {
            // For example, page 3 gives 32 and page 4 gives 16; any index from 5 up gives 8.
            0 -> 1
            1 -> 2
            2 -> 4
            3 -> 32
            4 -> 16
            else -> 8
        }

    /**
     * Read from viewModel.getSelectedCount(), and hasUnread is true when it is above zero.
     */
    val unreadCount: kotlin.Int
        get() = viewModel.getSelectedCount()

    /**
     * Does nothing without a host activity. Otherwise it asks the view model for the page's items
     * and start position, copies the items into a new list for the dialog, and keeps the built
     * dialog in detailsDialog.
     */
    fun openDetails(position: Int, type: Int) {
        getActivity()?.let { 
            safeActivity -> 
            val result = viewModel.getMediaPage(type, position)
            Analytics.logEvent("media_enter_detail")
            val dialog = FileDetailsDialogFragment.FileDetailsDialogBuilder(safeActivity, type, null, null)
            dialog.setData(ArrayList(result.items), result.position)
            dialog.setFileOperationCallback(object: ItemEventHandler() {
                // Deleting passes along whether that type's page is visible, so the view model can
                // decide how to refresh it.
                override fun onItemDelete(index: kotlin.Int, itemdata: MediaItem4) {
                    viewModel.deleteFile(index, itemdata, type, isUnreadVisible(type))
                }

                override fun onItemSelectChanged(index: kotlin.Int, itemdata: MediaItem4, selected: Boolean) {
                    // Without storage permission, the request is started and the arguments are
                    // parked, so applyPendingSave can finish the save once permission is granted.
                    if (!PermissionChecker.hasStoragePermission()) {
                        permissionRequestTime = System.currentTimeMillis()
                        requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 10)
                        pendingSave = true
                        pendingPosition = index
                        pendingItem = itemdata
                        pendingTab = type
                        pendingSaved = selected
                        return
                    }
                    saveItem(itemdata, index, type, selected)
                }

                override fun onItemAction(index: kotlin.Int, itemdata: MediaItem4) {
                    // Shares the file only if it still exists at its path, turning it into a URI
                    // through ClickUtils.
                    val file = File(itemdata.path)
                    if (file.exists()) {
                        val uriFromFile = ClickUtils.getFileUri(requireContext(), file)
                        val shareLog = "shareFile shareUri: " + uriFromFile
                        ClickUtils.shareFiles(requireContext(), arrayListOf(uriFromFile))
                    }
                }

                override fun onItemPreview(index: kotlin.Int, itemdata: MediaItem4) {
                }
            })
            // The dialog can't be dismissed by cancel, and detailsCallback ties ad display to its
            // view lifecycle.
            dialog.args.cancelable = false
            dialog.setDetailsCallback(detailsCallback)
            detailsDialog = dialog.build2()
        }
    }
    fun hasUnread(): Boolean {
        return unreadCount > 0
    }
    /**
     * Keeps the tab strip in step with pager scrolling, using the ViewPager scroll states 0 idle,
     * 1 dragging and 2 settling.
     */
    inner class TabLayoutOnPageChangeListener : ViewPager.OnPageChangeListener {
        var previousState: Int = 0
        var currentState: Int = 0
        override fun onPageScrollStateChanged(state: Int) {
            // Keeps the last two states, so a settle that follows a drag (1 then 2) can be told
            // apart from a programmatic jump (0 then 2).
            previousState = currentState
            currentState = state
        }
        override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
            // During a user drag both flags are true, so the tab indicator and text follow the
            // finger. A programmatic jump (previous 0, current 2) makes both false, so
            // intermediate offsets are ignored.
            val fromUserInteraction = currentState != 2 || previousState == 1
            val changeSelection = currentState != 2 || previousState != 0
            (binding as FragmentMediaBinding).tabLayout.setScrollPosition(position, offset, fromUserInteraction, changeSelection)
        }

        override fun onPageSelected(position: Int) {
            // The indicator is moved on select only when idle, or when settling after an idle
            // state (a programmatic jump); after a drag, onPageScrolled has already moved it.
            val updateIndicator = when (currentState) {
                0 -> true
                2 -> previousState == 0
                else -> false
            }
            (binding as FragmentMediaBinding).tabLayout.selectTab((binding as FragmentMediaBinding).tabLayout.getTabAt(position), updateIndicator)
            
            // Every page change calls pause on the audio and music pages' adapterHolder, if those
            // pages exist.
            if (::audioFragment.isInitialized) {
                audioFragment.adapterHolder.pause()
            }
            if (::musicFragment.isInitialized) {
                musicFragment.adapterHolder.pause()
            }
        }
    }
    /**
     * Shows an ad while the details dialog's view exists, and hides it and drops the dialog
     * reference when that view is destroyed.
     */
    inner class DialogCallbacks : FragmentLifecycle {
        override fun onViewReady() {
            getActivity()?.let {
                AdManager.showAd(it)
            }
        }

        override fun onDestroyView() {
            detailsDialog = null
            getActivity()?.let {
                AdManager.hideAd(it)
            }
        }
    }

    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        /**
         * Focuses the selected tab's text and sets its plain icon, moves the pager to that tab,
         * refreshes the count, and posts a RefreshEvent on the default EventBus.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                val textView = it.getCustomView()?.findViewById<TextView>(R.id.tv_tab)
                textView?.let { mView ->
                    mView.setFocusable(true)
                    updateTabBackground(it.getPosition(), false, mView)
                }
                it.getPosition()
                (binding as FragmentMediaBinding).pager.setCurrentItem(it.getPosition())
                updateUnreadNum(false)
                EventBus.getDefault().post(RefreshEvent())
            }
        }

        /**
         * Unselected tabs lose text focus, so only the selected tab's text stays focusable.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val tabView = tab?.getCustomView()
            tabView?.findViewById<TextView>(R.id.tv_tab)?.setFocusable(false)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
    /** A deleted file was found: its page reloads, or waits in the queue while a selection is open. */
    fun handleItemInserted(position: Int, file: MediaFile2, count: Int) {
        // Wraps the file in a MediaBean with false and queues it under the file's own type, with
        // that type's visibility; position and count are not used.
        viewModel.enqueueMedia(MediaBean(file, false), file.fileType, isUnreadVisible(file.fileType))
    }

    /** A scan of one type (start) finished: that page reloads. */
    fun handleItemsRangeChanged(type: Int, index: Int, count: Int, items: List<MediaFile2>) {
        // Only type is used; index, count and items are ignored.
        viewModel.updateFully(type, isUnreadVisible(type))
    }

    /**
     * Forwards MediaRecoveryCenter callbacks to the fragment's handlers; an instance is registered
     * in onFirstResume.
     */
    inner class ItemCallbackAdapter : FragmentEventAdapter<MediaFile2>() {
        override fun onItemInserted(position: Int, tag: MediaFile2, count: Int) {
            handleItemInserted(position, tag, count)
        }

        override fun onItemsRangeChanged(start: Int, index: Int, count: Int, items: List<MediaFile2>) {
            handleItemsRangeChanged(start, index, count, items)
        }
    }

    /**
     * Uses the given view, or looks up the tab's tv_tab. isSelected picks the unread drawable over
     * the plain one, and indexes beyond 5 fall back to the music pair.
     */
    private fun updateTabBackground(tabIndex: Int, isSelected: Boolean, customView: TextView?) {
        val view = customView ?: (binding as FragmentMediaBinding).tabLayout.getTabAt(tabIndex)?.getCustomView()?.findViewById<TextView>(R.id.tv_tab)
        if (view != null) {
            when (tabIndex) {
                0 -> {
                    view.setBackgroundResource(if (isSelected) R.drawable.photo_top_unread else R.drawable.photo_top)
                }
                1 -> {
                    view.setBackgroundResource(if (isSelected) R.drawable.video_top_unread else R.drawable.video_top)
                }
                2 -> {
                    view.setBackgroundResource(if (isSelected) R.drawable.audio_top_unread else R.drawable.audio_top)
                }
                3 -> {
                    view.setBackgroundResource(if (isSelected) R.drawable.ic_sticker_top_unread else R.drawable.ic_sticker_top)
                }
                4 -> {
                    view.setBackgroundResource(if (isSelected) R.drawable.docs_top_unread else R.drawable.docs_top)
                }
                5 -> {
                    view.setBackgroundResource(if (isSelected) R.drawable.music_top_unread else R.drawable.music_top)
                }
                else -> {
                    view.setBackgroundResource(if (isSelected) R.drawable.music_top_unread else R.drawable.music_top)
                }
            }
        }
    }
}
