package obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaPagerAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentMediaPlanBBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.PageListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker

/**
 * The "Media" page of HomeChatPlanBFragment: one list of all recovered media types
 * (MediaAllTypeFragment, type 512) over the MediaViewModel it shares with that list.
 */
class MediaPlanAFragment : BaseFragment<FragmentMediaPlanBBinding>() {

    val viewModel: MediaViewModel by lazy { ViewModelProvider(this).get(MediaViewModel::class.java) }

    var allTypeFragment: MediaAllTypeFragment? = null

    /** A refresh asked for while the page was not shown; run by resumePendingActions. */
    private var pendingRefresh = false

    val hasSelection: Boolean get() = viewModel.hasSelection.value == true

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentMediaPlanBBinding =
        FragmentMediaPlanBBinding.inflate(inflater, container, false)

    override fun onFirstResume() {
        val list = MediaAllTypeFragment()
        allTypeFragment = list
        binding.pager.adapter = MediaPagerAdapter(childFragmentManager, arrayListOf(list))
        viewModel.unreadCount.observe(this) { (parentFragment as? PageListener)?.onMediaUnreadChanged(it.count) }
        // the main screen's toolbar shows the list's selection; after a delete the count returns to 0, which ends the
        // selection there (applyToolBarState -> setSelectionMode(false)), and the list loads again
        viewModel.selectedCount.observe(this) { (activity as? MainPlanBActivity)?.applyToolBarState(it) }
        // a long press on a file starts the selection: the toolbar shows it, as for the chat list
        viewModel.hasSelection.observe(this) { if (it == true) (activity as? MainPlanBActivity)?.setSelectionMode(true) }
        viewModel.deleteResult.observe(this) { viewModel.setSelectedCount(0); refreshData() }
    }

    override fun onResume() {
        super.onResume()
        binding.permissionBanner.isVisible = !PermissionChecker.hasPermission()
    }

    /** The media files count as read while HomeChatPlanBFragment shows this page. */
    fun isUnreadVisible(type: Int, fromTabSelection: Boolean = false): Boolean =
        fromTabSelection || (parentFragment as? HomeChatPlanBFragment)?.isMediaTabSelected == true

    fun updateUnreadNum(isUserAction: Boolean) {
        if (!isAdded) return
        lifecycleScope.launch { viewModel.updateUnreadNum(512, isUnreadVisible(512, isUserAction)) }
    }

    /** Reloads the list; before the page has been shown the reload waits for resumePendingActions. */
    fun refreshData() {
        if (allTypeFragment?.isAdded != true) {
            pendingRefresh = true
            return
        }
        viewModel.updateFully(512, isUnreadVisible(512))
    }

    /** Runs the refresh that waited (HomeChatPlanBFragment calls it once storage access is there). */
    fun resumePendingActions() {
        if (pendingRefresh && allTypeFragment?.isAdded == true) {
            pendingRefresh = false
            viewModel.updateFully(512, isUnreadVisible(512))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The download station (request 2) reports UPDATE_CODE 1 when saved files changed.
        if (requestCode == 2 && resultCode == -1 && data?.getIntExtra("UPDATE_CODE", -1) == 1) refreshData()
    }
}
