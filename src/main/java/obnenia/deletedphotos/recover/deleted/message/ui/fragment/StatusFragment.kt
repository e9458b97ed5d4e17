/*
 * Hosts a two-page ViewPager with matching tabs, and fills it with a RecentFragment and a
 * SavedFragment only in onFirstResume, so the fragments list stays empty until then. Most public
 * methods read the pager's current item, use it as an index into fragments, cast that page to
 * BaseStatusFragment, and forward the work to it or its adapter: saving, sharing, selecting all or
 * clearing the selection. The guard `currentItem < fragments.size` makes those calls do nothing
 * before setup. resetSelection re-enables pager scrolling and tab taps, undoing any lock set
 * through setTabsClickable(false).
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import java.util.Locale
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.VpStatusAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentStatusBinding
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.BadgeCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClickUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.EventBus
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFileUtils2
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.RefreshEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToastUtils

class StatusFragment : BaseFragment<ViewBinding>() {
    /**
     * Tab labels in page order; onFirstResume appends to this list without clearing it, and the
     * tab loop reads titles[i] by tab index.
     */
    val titles = ArrayList<String>()
    /**
     * Page i here must match pager position i, since every lookup indexes this list by
     * currentItem.
     */
    var fragments: ArrayList<Fragment> = ArrayList()
    lateinit var mAdapter: VpStatusAdapter
    /**
     * Last position handled by onPageSelected; because it starts at 1, a first selection of page 1
     * skips the refresh, while selecting page 0 triggers one.
     */
    var currentPosition = 1

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // Inflates with no parent, so the root's layout params are not resolved against the
        // container.
        return FragmentStatusBinding.bind(layoutInflater.inflate(R.layout.fragment_status, null))
    }

    fun setTabsClickable(clickable: Boolean) {
        // Goes through each tab's own view so that single tabs stop or resume reacting to taps; a
        // null tab is skipped.
        for (i in 0 until (binding as FragmentStatusBinding).tabView.tabCount) {
            val tab = (binding as FragmentStatusBinding).tabView.getTabAt(i)
            val tabView = tab?.view
            tabView?.isClickable = clickable
        }
    }

    fun saveSelected() {
        if ((binding as FragmentStatusBinding).vpStatus.currentItem < fragments.size) {
            val fragment = fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>

            // Nothing is saved when the current page's fileList is empty.
            if (fragment.fileList.size > 0) {
                fragment.save(fragment.fileList)
            }
        }
    }

    fun deleteSelected() {
        if ((binding as FragmentStatusBinding).vpStatus.currentItem < fragments.size) {
            val fragment = fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>

            if (fragment.fileList.size > 0) {
                fragment.requestDownload(fragment.fileList)
            }
        }
    }

    fun restorePending() {
        // There is no index guard here; any failure in the lookup or the cast is caught and only
        // printed.
        try {
            val fragment =
                fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>
            if (fragment.pendingFiles != null) {
                fragment.requestDownload(fragment.pendingFiles!!)
            }
            // Cleared after the request, so a later call does not send the same pending files
            // again.
            fragment.pendingFiles = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetSelection() {
        if ((binding as FragmentStatusBinding).vpStatus.currentItem < fragments.size) {
            val fragment = fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>

            if (fragment.adapter != null) {
                // Checkboxes stay shown only for an adapter with isRecentLayout set; selection
                // mode is turned off and the selected set is emptied.
                fragment.adapter!!.displayCheckBox = fragment.adapter!!.isRecentLayout
                fragment.adapter!!.selectMode = false
                fragment.adapter!!.selectedItems.clear()
                fragment.adapter!!.notifyDataSetChanged()
            }
            // When the page is not in selection mode, checkboxes are hidden even for the recent
            // layout, overriding the value set above.
            if (!fragment.isSelectionMode) {
                if (fragment.adapter != null) {
                    fragment.adapter!!.displayCheckBox = false
                    fragment.adapter!!.notifyDataSetChanged()
                }
            }
        }

        (binding as FragmentStatusBinding).vpStatus.setCanScroll(true)
        // Runs even when no page exists yet, and restores pager scrolling and tab taps.
        setTabsClickable(true)
    }

    fun getSelectedCount(): Int {
        var count = 0
        if ((binding as FragmentStatusBinding).vpStatus.currentItem < fragments.size) {
            val fragment =
                fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>
            // The count is the size of the page's fileList, not of the adapter's selectedItems; it
            // is 0 when no page exists.
            count = fragment.fileList.size
        }
        return count
    }

    fun isCurrentFragmentVisible(): Boolean {
        // Returns false while detached, before the binding or the page list is read.
        if (!this.isAdded) {
            return false
        }
        val fragment: BaseStatusFragment<*> =
            fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>
        // True only when the page's detailsDialog exists and reports visible; a null dialog gives
        // false.
        return fragment.detailsDialog?.isVisible == true
    }

    fun refreshCurrentFragment() {
        // Returns without doing anything when isBindingReady reports false, because the lines
        // after it read binding.
        if (!isBindingReady()) {
            return
        }
        if ((binding as FragmentStatusBinding).vpStatus.currentItem < fragments.size) {
            val fragment = fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>

            if (fragment.isAdded) {
                fragment.refresh()
            }
        }
    }

    fun sendToExternalApp() {
        if ((binding as FragmentStatusBinding).vpStatus.currentItem < fragments.size) {
            val fragment = fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>

            val activity = fragment.activity!!

            // Works on the adapter's selectedItems, whereas saveSelected uses fileList.
            val files = fragment.adapter!!.selectedItems
            try {
                val uris: MutableList<Uri> = ArrayList()
                for (file in files) {
                    uris.add(ClickUtils.getUri(activity, file))
                }
                ClickUtils.sendToApps(activity, uris)
            } catch (e: Exception) {
                // Any failure while building URIs or sending them ends in the not-installed toast.
                e.printStackTrace()
                ToastUtils.show(activity.getString(R.string.toast_not_installed), 0)
            }
        }
    }

    fun selectAll() {
        if ((binding as FragmentStatusBinding).vpStatus.currentItem < fragments.size) {
            val fragment = fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>

            // Does nothing unless the page is resumed and has an adapter.
            if (!fragment.isResumed || fragment.adapter == null) return
            val selectAdapter = fragment.adapter
            selectAdapter!!.selectedItems.clear()
            // Replaces the selection with every item not already marked isSelected; in the recent
            // layout, items for which MediaFileUtils2.isMediaFileExists is true are also left out.
            // Take A (unmarked), B (marked) and C (unmarked, file exists): the recent layout
            // selects A only, and other layouts select A and C.
            selectAdapter.selectedItems.addAll(selectAdapter.items.filter { item -> !if (selectAdapter.isRecentLayout) item.isSelected || MediaFileUtils2.isMediaFileExists(item) else item.isSelected })
            selectAdapter.notifyDataSetChanged()
            (fragment.activity as? MainActivity)?.updateToolbarForPosition(fragment.adapter!!.selectedItems.size)
        }
    }

    fun shareSelected() {
        if ((binding as FragmentStatusBinding).vpStatus.currentItem < fragments.size) {
            val fragment = fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>

            val activity = fragment.requireActivity()
            val files = fragment.adapter!!.selectedItems
            // URIs are built and shared while holding the ClickUtils class lock, so this block
            // never overlaps other code synchronized on that same class object.
            synchronized(ClickUtils::class.java) {
                val uris = ArrayList<Uri>()
                for (item in files) {
                    uris.add(ClickUtils.getUri(activity, item))
                }
                ClickUtils.shareFiles(activity, uris)
            }
            // Logged after sharing returns, whatever its outcome.
            Analytics.logEvent("share_repost_status")
        }
    }

    fun resetPlanBSelection() {
        if ((binding as FragmentStatusBinding).vpStatus.currentItem < fragments.size) {
            val fragment =
                fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>

            if (!(fragment.isResumed) || fragment.adapter == null) return

            val selectAdapter = fragment.adapter
            // Clears the selection and tells a MainPlanBActivity host to apply the toolbar state
            // for zero items; other hosts are left unchanged.
            selectAdapter!!.selectedItems.clear()
            selectAdapter.notifyDataSetChanged()
            (fragment.activity as? MainPlanBActivity)?.applyToolBarState(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns before the permission refresh when the page list does not yet hold the current
        // item.
        if (fragments.size <= (binding as FragmentStatusBinding).vpStatus.currentItem) return
        PermissionChecker.refreshState()
        if (this.isAdded && fragments.size > (binding as FragmentStatusBinding).vpStatus.currentItem) {
            val fragment = fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>
            fragment.updateBottomPadding()
        }
    }

    override fun onStart() {
        super.onStart()

        val mActivity = this.activity

        // Notifies the host only when it implements BadgeCallback, passing this fragment.
        if (mActivity != null && mActivity is BadgeCallback) {
            mActivity.onFragmentLoaded(this)
        }
    }

    override fun onFirstResume() {
        (binding as FragmentStatusBinding).tabView.setupWithViewPager((binding as FragmentStatusBinding).vpStatus)
        titles.add(getString(R.string.recent).uppercase(Locale.getDefault()))
        titles.add(getString(R.string.saved).uppercase(Locale.getDefault()))
        // Cleared before the two pages are added in order, so index 0 is recent and index 1 is
        // saved, matching titles.
        fragments.clear()

        fragments.add(RecentFragment())
        fragments.add(SavedFragment())

        // Uses the child manager because the pages are nested inside this fragment.
        mAdapter = VpStatusAdapter(fragments, childFragmentManager)
        (binding as FragmentStatusBinding).vpStatus.adapter = mAdapter

        (binding as FragmentStatusBinding).vpStatus.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Refreshes the page only when the position actually changes, but posts RefreshEvent
            // on every selection.
            override fun onPageSelected(position: Int) {
                if (position != currentPosition) {
                    currentPosition = position
                    val fragment =
                        fragments[(binding as FragmentStatusBinding).vpStatus.currentItem] as BaseStatusFragment<*>
                    if (fragment.isAdded) {
                        fragment.refresh()
                    }
                }
                EventBus.getDefault().post(RefreshEvent())
            }
        })
        for (i in 0 until (binding as FragmentStatusBinding).tabView.tabCount) {
            val tab = (binding as FragmentStatusBinding).tabView.getTabAt(i)
            if (tab != null) {
                // Labels are set after the adapter is attached, because setupWithViewPager builds
                // the tabs from the adapter.
                tab.text = titles[i]
            }
        }
    }
}
