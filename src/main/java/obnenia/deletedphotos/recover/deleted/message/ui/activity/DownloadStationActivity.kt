/*
 * Hosts a six-page media browser for saved files (photo, video, audio, sticker, docs, music), with
 * a tab strip kept in step with a ViewPager and a shared DownloadViewModel that holds selection
 * and delete state. initViews must run first: it builds the fragments, adapter, tabs and
 * listeners, opens the page named by the NAVIGATE_TO type flag, and binds toolbar clicks. Edit
 * mode locks paging and hides the tabs until the selection ends. The media type flags (1, 2, 4,
 * 32, 16, 8) map to page indexes one way in initViews and back again in currentTabType. On back,
 * the activity returns the view model's delete state to its caller.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaPagerAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityDownloadStationBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.BaseDownloadFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadAudioFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadDocsFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadMusicFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadPhotoFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadStickerFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadVideoFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils.AppPrefs
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClickUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.FunctionObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteImagesCoroutine
import obnenia.deletedphotos.recover.deleted.message.ui.view.DispatcherHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.EditModeListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.EmptyStateHandler2
import obnenia.deletedphotos.recover.deleted.message.ui.view.FragmentLifecycle
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemEventHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.ListUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem4
import obnenia.deletedphotos.recover.deleted.message.ui.view.StringUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.TabSetupHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToolBarClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToolBarView

class DownloadStationActivity : BaseActivity<ActivityDownloadStationBinding>(), EditModeListener {

    /**
     * The six fragment fields are set in initViews and later read to reset the page being left or
     * the page in view.
     */
    var photoFragment: DownloadPhotoFragment? = null
    var videoFragment: DownloadVideoFragment? = null
    var audioFragment: DownloadAudioFragment? = null
    var stickerFragment: DownloadStickerFragment? = null
    var musicFragment: DownloadMusicFragment? = null
    var docsFragment: DownloadDocsFragment? = null
    var pagerAdapter: MediaPagerAdapter? = null
    var pageChangeListener: TabLayoutOnPageChangeListener? = null
    /**
     * Created on first access and held by this activity's ViewModelStore, so it outlives
     * configuration changes.
     */
    val viewModel: DownloadViewModel by lazy {
        ViewModelProvider(this).get(
            DownloadViewModel::class.java
        )
    }
    /**
     * Non-null only between building the details dialog and its view being destroyed;
     * onBackPressed reads it to decide whether back belongs to the dialog.
     */
    var detailsDialog: FileDetailsDialogFragment<MediaItem4>? = null

    private var tabSelectedListener: TabSelectionListener? = null
    /**
     * Count of visits read from preferences; it only grows while it is 3 or less, so the stored
     * value stops at 4.
     */
    var enterCount = 0
    override fun createBinding(): ActivityDownloadStationBinding {
        return ActivityDownloadStationBinding.inflate(this.layoutInflater)
    }

    override fun initViews() {
        val toolBar: ToolBarView = binding.toolBar
        val title = getString(R.string.save_files)
        toolBar.mBinding.tvTitle.text = title
        toolBar.setDownloadStationVisible(false)
        toolBar.exitSelectMode()
        toolBar.mBinding.ivDownloadDelete.isSelected = true

        binding.toolBar.setStartBtnRes(R.drawable.ic_back)
        // Any listener left from an earlier call is removed before the shared instance is added
        // again, so repeated calls never register it twice.
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        if (tabSelectedListener == null) {
            tabSelectedListener = TabSelectionListener()
        }

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        // Both observers follow this activity's lifecycle, so their handlers stop when it is
        // destroyed.
        val selectedItemPositionChangeObserver = FunctionObserver(TabSetupHandler(this))
        viewModel.selectedCount.observe(this, selectedItemPositionChangeObserver)
        viewModel.hasSelection.observe(this, FunctionObserver(EmptyStateHandler2(this)))
        photoFragment = DownloadPhotoFragment()
        videoFragment = DownloadVideoFragment()
        audioFragment = DownloadAudioFragment()
        stickerFragment = DownloadStickerFragment()
        musicFragment = DownloadMusicFragment()
        docsFragment = DownloadDocsFragment()
        // Page order is photo, video, audio, sticker, docs, music; the icon list, both type
        // mappings and the reset switch in setEditMode all rely on this order.
        val fragments = ListUtils.toArrayList(photoFragment!!, videoFragment!!, audioFragment!!, stickerFragment!!,docsFragment!!, musicFragment!!)

        pagerAdapter =
            MediaPagerAdapter(this.supportFragmentManager, fragments)
        binding.pager.adapter = pagerAdapter!!

        // Icon order matches the fragment order, one drawable for each tab index.
        val iconResIds = ListUtils.toArrayList(R.drawable.photo_top,R.drawable.video_top,R.drawable.audio_top,R.drawable.ic_sticker_top,R.drawable.docs_top, R.drawable.music_top)

        repeat(fragments.size) { i ->
            val tab = binding.tabLayout.newTab()
            val customView = layoutInflater.inflate(R.layout.layout_custom_media_tab, null)
            val textView = customView.findViewById<TextView>(R.id.tv_tab)

            // The icon is the tab text view's background, not a compound drawable.
            textView.setBackgroundResource(iconResIds[i])
            tab.customView = customView
            // Only the first tab starts focusable; after that, TabSelectionListener moves the flag
            // to whichever tab is selected.
            if(i == 0){
                textView.isFocusable = true
            }
            binding.tabLayout.addTab(tab)
        }

        // With six pages this is 5, so every page stays created while the user moves between tabs.
        binding.pager.offscreenPageLimit = fragments.size - 1

        if(pageChangeListener != null){
            binding.pager.removeOnPageChangeListener(pageChangeListener!!)
        }
        if(pageChangeListener == null){
            pageChangeListener = TabLayoutOnPageChangeListener()
        }

        StringUtils.newBuilder("setupWithViewPager mPageChangeListener: ").append(this.pageChangeListener).toString()
        if (pageChangeListener != null) {
            // Both scroll states start at 0 (idle), so the first scroll events are read as coming
            // from rest.
            pageChangeListener!!.currentState = 0
            pageChangeListener!!.previousState = 0
            binding.pager.addOnPageChangeListener(pageChangeListener!!)
        }

        val intent = intent
        // The extra is a media type flag, not a page index; a missing extra gives 0 and falls to
        // the else branch.
        val fileType = intent.getIntExtra("NAVIGATE_TO", 0)

        // Map the requested media type flag to its tab index
        val currentItemIndex = when (fileType) {
            // For example, 32 opens index 3 (sticker), and 16 opens index 4 (docs).
            1 -> 0
            2 -> 1
            4 -> 2
            32 -> 3
            16 -> 4
            else -> 5
        }

        binding.pager.currentItem = currentItemIndex

        enterCount = AppPrefs.getInt(
            this, "ENTER_DOWNLOAD_STATION_COUNT", 0)

        // Only the first few visits are counted
        if (enterCount <= 3) {
            // For example, a stored 3 becomes 4 and is written; on the next visit 4 fails the test
            // and is left as it is.
            ++enterCount
            val remainder = AppPrefs.edit(this)
            remainder.putInt("ENTER_DOWNLOAD_STATION_COUNT", enterCount)
            // commit writes synchronously, so the count is on disk before initViews returns.
            remainder.commit()
        }
        binding.toolBar.listener = ToolBarClickListener(this)
    }


    fun setTabsClickable(clickable: Boolean) {
        val mainTabLayout: HorizontalScrollView = binding.tabLayout
        // The tab strip is taken to be the scroll view's first child; if it is not a LinearLayout,
        // nothing changes.
        val ll: LinearLayout? = mainTabLayout.getChildAt(0) as? LinearLayout
        // The page count bounds the loop; with no adapter set it is 0 and the call does nothing.
        var tc = if (pagerAdapter != null) pagerAdapter!!.count else 0

        var i: Int = 0
        while (i < tc) {
            var tc: View? = if (ll != null) ll.getChildAt(i) else null
            if (tc != null) {
                tc.isClickable = clickable
            }

            i++
        }
    }


    // Media type flag of the visible tab
    val currentTabType: Int
        get() {
            // Reverses the mapping in initViews, so a NAVIGATE_TO of 32 gives page 3, which gives
            // 32 back; the last page gives 8, which initViews also sends to the last page.
            return when (binding.pager.currentItem) {
                0 -> 1
                1 -> 2
                2 -> 4
                3 -> 32
                4 -> 16
                else -> 8
            }
        }


    /** The page shown, in the fragment order of initViews. */
    fun currentFragment(): BaseDownloadFragment<*, *> = pagerAdapter!!.getItem(binding.pager.currentItem) as BaseDownloadFragment<*, *>

    /**
     * True once the view model counts at least one selected item.
     */
    fun hasSelectedItems(): Boolean {
        val b = viewModel.getSelectedCount() > 0
        return b
    }

    fun updateSelection(isSelected: Boolean) {
        // Selecting all sets the count to every item of the visible tab's type; deselecting sets
        // it to 0 before the items are cleared.
        val totalCount = if (isSelected) viewModel.countItemsOfType(this.currentTabType) else 0
        viewModel.setSelectedCount(totalCount)
        viewModel.select(this.currentTabType, isSelected)
    }


    // Helper method to show file details in a dialog
    fun showFileDetails(position: Int, mediaType: Int) {
        // The view model returns the items shown in the dialog and the position to open at.
        val selectedItems = viewModel.buildSelectedItems(mediaType, position)
        val dialogBuilder = FileDetailsDialogFragment.FileDetailsDialogBuilder(
            this, mediaType,  null, null).apply {
            setData(ArrayList(selectedItems.items), selectedItems.position)
            setFileOperationCallback(object : ItemEventHandler() {
                override fun onItemDelete(position: Int, item: MediaItem4) {
                    // The delete runs in the view model's scope on the IO dispatcher, so it keeps
                    // going after this dialog closes and runs off the main thread.
                    viewModel.viewModelScope.launch(
                        DispatcherHolder.ioDispatcher,
                        block = DeleteImagesCoroutine(viewModel, position, item, mediaType, null) as suspend CoroutineScope.() -> Unit
                    )

                }
                override fun onItemPreview(p0: Int, item: MediaItem4) {
                    openFileItem(this@DownloadStationActivity,item)
                }

                override fun onItemAction(position: Int, item: MediaItem4) {
                    shareFileItem(this@DownloadStationActivity,item)
                }
            })
            // Marks the dialog as opened from the saved-files screen.
            args.isDownloadMode = true
            setDetailsCallback(object : FragmentLifecycle {
                // The ad shows when the dialog view is ready and hides when the view is destroyed,
                // which also clears detailsDialog.
                override fun onViewReady() {
                    AdManager.showAd(this@DownloadStationActivity)
                }
                override fun onDestroyView() {
                    detailsDialog = null
                    AdManager.hideAd(this@DownloadStationActivity)
                }
            })
        }
        // The dialog is built and kept, so onBackPressed can see it while it is visible.
        detailsDialog = dialogBuilder.build2()
    }


    override fun setEditMode(isEditMode: Boolean, isSelectionMode: Boolean) {
        // Configure toolbar UI
        if (isEditMode) {
            binding.toolBar.enterSelectMode()
            binding.toolBar.updateSelectedCount(0)
            binding.toolBar.updateDeleteButton(true, true)
        } else {
            binding.toolBar.exitSelectMode()
            binding.toolBar.setAllChecked(false)
            binding.toolBar.updateSelectedCount(0)
        }


        // Update view pager and tabs based on edit mode
        if (isEditMode) {
            // Entering edit mode marks a pending change, stops swiping and hides the tabs and
            // makes them unclickable, so the page cannot change during a selection.
            viewModel.hasPendingChange = true
            binding.pager.setCanScroll(false)
            binding.tabLayout.visibility = View.GONE
            setTabsClickable(false)
        } else {
            viewModel.hasPendingChange = false
            binding.pager.setCanScroll(true)
            binding.tabLayout.visibility = View.VISIBLE
            setTabsClickable(true)

            // Reset selection in the active fragment
            viewModel.setSelectedCount(0)
            // Only the page in view is reset; the switch uses the same page order as initViews.
            when (binding.pager.currentItem) {
                0 -> photoFragment?.resetSelection()
                1 -> videoFragment?.resetSelection()
                2 -> audioFragment?.resetSelection()
                3 -> stickerFragment?.resetSelection()
                4 -> docsFragment?.resetSelection()
                else -> musicFragment?.resetSelection()
            }
            // Clears every item of the current type in the view model after the fragment is reset.
            updateSelection(false)
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the details dialog is visible, the default back handling runs.
        if (detailsDialog != null && detailsDialog!!.isVisible) {
            super.onBackPressed()
        } else if (binding.toolBar.selecting) {
            // During a selection, back asks to discard it instead of leaving.
            ClickUtils.showDiscardDialog(this,false,false)
        } else {
            // A delete state of 1 sets the global refresh flag before finishing.
            if (viewModel.fileDeleteState == 1) {
                AppConstants.needsRefresh = true
            }

            val data = Intent()
            data.putExtra("UPDATE_CODE", viewModel.fileDeleteState)
            // -1 is Activity.RESULT_OK; the delete state goes back as UPDATE_CODE.
            this.setResult(-1, data)
            this.finish()
        }
    }

    public override fun onDestroy() {
        // Both listeners are removed before super.onDestroy, while the binding's views are still
        // reachable.
        if (tabSelectedListener != null) {
            binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener!!)
        }

        if (pageChangeListener != null) {
            binding.pager.removeOnPageChangeListener(pageChangeListener!!)
        }

        super.onDestroy()
    }

    override fun shouldAdjustStatusBar() = true

    override fun usesDefaultStatusBar() = false

    /**
     * Selecting a tab moves the pager to the same index and makes that tab's text focusable;
     * unselecting clears the flag.
     */
    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                val textView = tab.customView?.findViewById<TextView>(R.id.tv_tab)
                textView?.isFocusable = true
                val currentTab = tab.position
                binding.pager.currentItem = currentTab
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val textView = tab?.customView?.findViewById<TextView>(R.id.tv_tab)
            textView?.isFocusable = false

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * Turns pager scrolling into tab strip movement, using ViewPager scroll states 0 idle, 1
     * dragging, 2 settling.
     */
    inner class TabLayoutOnPageChangeListener : ViewPager.OnPageChangeListener {
        var previousState = 0
        var currentState = 0

        override fun onPageScrollStateChanged(state: Int) {
            // Keeps the last two states, so callbacks can tell a drag from a jump started by code.
            previousState = currentState
            currentState = state
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // Text is updated unless the pager is settling without a drag first, for example after
            // currentItem is set by code; the indicator only skips updating when settling straight
            // from idle.
            val updateText =
                currentState != 2 || previousState == 1
            val updateIndicator =
                currentState != 2 || previousState != 0
            binding.tabLayout.setScrollPosition(
                position,
                positionOffset,
                updateText,
                updateIndicator
            )

        }

        override fun onPageSelected(position: Int) {
            // The indicator moves at once when idle, or when a jump by code settles straight from
            // idle; after a drag it was already moved during onPageScrolled.
            val updateIndicator =
                currentState == 0 || currentState == 2 && previousState == 0

            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position), updateIndicator)

            // On every page change, whichever page is chosen, the audio page's loader and the
            // music page's helper are reset.
            if (audioFragment != null) {
                audioFragment!!.downloadLoader.reset()
            }

            if (musicFragment != null) {
                musicFragment!!.lifecycleHelper.reset()
            }
        }

    }


    companion object {

        @JvmStatic
        fun openFileItem(activity: DownloadStationActivity, item: MediaItem4){
            val data = File(item.path)
            if (data.exists()) {
                // The file is passed on as a URI from ClickUtils.getFileUri, not as a raw path.
                val shareUri = ClickUtils.getFileUri(activity,data)
                ClickUtils.open(activity, ListUtils.toArrayList(shareUri))
            }

        }
        @JvmStatic
        fun shareFileItem(activity: DownloadStationActivity,item: MediaItem4){
            val data = File(item.path)
            if (data.exists()) {
                val shareUri = ClickUtils.getFileUri(activity,data)
                ClickUtils.shareFiles(activity, ListUtils.toArrayList(shareUri))
            }

        }
        @JvmStatic
        fun createIntent(context: Context, tabIndex: Int): Intent =
            Intent(context, DownloadStationActivity::class.java).putExtra("NAVIGATE_TO", tabIndex)
    }
}
