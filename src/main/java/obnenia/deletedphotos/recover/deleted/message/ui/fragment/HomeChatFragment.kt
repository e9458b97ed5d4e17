/*
 * Hosts three child pages (chat, user tracking, keyword detecting) in a ViewPager tied to a
 * TabLayout whose tabs use custom views with selected and unselected background drawables.
 * onFirstResume builds the children, the adapter and the tabs, and registers two inner listeners.
 * Tab selection moves the pager and swaps icons, while pager scrolling drives the tab indicator
 * and logs analytics. ProgressListener callbacks write numbers into the badges of fixed tabs.
 * Several public methods check isAdded, isBindingReady or lateinit state first, since they can run
 * before onFirstResume or after the fragment is detached.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaPagerAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentHomeChatBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatTabTextView
import obnenia.deletedphotos.recover.deleted.message.ui.view.EventBusManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.BadgeCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.ProgressListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackerUpdateEvent

class HomeChatFragment : BaseFragment<ViewBinding>(), ProgressListener {
    /**
     * These three are assigned only in onFirstResume, so the other methods check isInitialized
     * before touching them.
     */
    lateinit var chatFragment: ChatUserFragment
    lateinit var userTrackingFragment: UserTrackingFragment
    lateinit var keywordDetectingFragment: KeywordDetectingFragment

    lateinit var pagerAdapter: MediaPagerAdapter
    /**
     * Both listeners are kept so that a later onFirstResume call removes the old registration
     * before adding it again, which avoids duplicate callbacks.
     */
    private var pageChangeListener: TabLayoutOnPageChangeListener? = null
    private var tabSelectedListener: TabSelectedListener? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding = FragmentHomeChatBinding.inflate(layoutInflater)

    fun setTabsClickable(isClickable: Boolean) {
        // The first child of the TabLayout is taken as the strip that holds the tab views. If it
        // is not a LinearLayout, tabStrip is null and the loop changes nothing.
        val tabStrip = homeBinding().tabLayout.getChildAt(0) as? LinearLayout
        // Before the adapter exists the count is 0, so the call does nothing.
        val tabCount = if (::pagerAdapter.isInitialized) pagerAdapter.count else 0

        for (i in 0 until tabCount) {
            val tab = tabStrip?.getChildAt(i)
            tab?.isClickable = isClickable
        }
    }

    /**
     * Returns true when the binding is not ready yet or the first page is showing, and false on
     * pages 1 and 2.
     */
    fun canGoBack(): Boolean {
        if (!isBindingReady()) {
            return true
        }
        return homeBinding().pager.currentItem == 0
    }

    fun isChatReady(): Boolean {
        return this.isAdded && ::chatFragment.isInitialized && chatFragment.isAdded
    }

    /**
     * Refreshes the chat permission state. When isRequestNoConnection is true, it re-runs the add
     * action of the visible page: add contact on page 1, the keyword dialog on page 2. Returns
     * whether the pager is on defaultTab, or false if the fragment is not added.
     */
    fun refreshTabs(isChatReady: Boolean, isRequestNoConnection: Boolean): Boolean {
        if (isAdded.not()) {
            return false
        }

        if (::chatFragment.isInitialized) {
            chatFragment.updatePermissionState()
        }

        if (isRequestNoConnection && ::userTrackingFragment.isInitialized && homeBinding().pager.currentItem == 1) {
            if (userTrackingFragment.isAdded) {
                userTrackingFragment.onAddContactClick()
            }
        }

        if (isRequestNoConnection && ::keywordDetectingFragment.isInitialized && homeBinding().pager.currentItem == 2) {
            if (keywordDetectingFragment.isAdded) {
                keywordDetectingFragment.showAddKeywordDialog()
            }
        }

        return homeBinding().pager.currentItem == defaultTab
    }

    /**
     * Index 0 maps to chat, 1 to user tracking, and any other index to keyword detecting.
     * Selecting also posts a TrackerUpdateEvent and, if the activity is a BadgeCallback, reports
     * the page name.
     */
    fun updateTabIcon(
        index: Int,
        isSelected: Boolean,
        textView: TextView?
    ) {
        if (isSelected) {
            EventBusManager.getDefault().post(TrackerUpdateEvent())
        }

        // With a null textView the view is looked up through the tab's custom view. If that lookup
        // fails too, only the event is posted.
        val tabTextView =
            textView ?: run {
                val tabLayout = homeBinding().tabLayout
                val customView = tabLayout.getTabAt(index)?.customView
                customView?.findViewById<TextView>(R.id.tv_tab)
            }

        tabTextView?.apply {
            when (index) {
                1 -> {
                    if (isSelected) {
                        setBackgroundResource(R.drawable.ic_home_top_user_tracking_selected)
                        (activity as? BadgeCallback)?.setActiveTab("UserTrackingFragment")
                    } else {
                        setBackgroundResource(R.drawable.ic_home_top_user_tracking_unselected)
                    }
                }
                0 -> {
                    if (isSelected) {
                        setBackgroundResource(R.drawable.ic_home_top_chat_selected)
                        (activity as? BadgeCallback)?.setActiveTab("ChatUserFragment")
                    } else {
                        setBackgroundResource(R.drawable.ic_home_top_chat_unselected)
                    }
                }
                else -> {
                    if (isSelected) {
                        setBackgroundResource(R.drawable.ic_home_top_keyword_detecting_selected)
                        (activity as? BadgeCallback)?.setActiveTab("PAGE_NAME_KEYWORD_DETECTING")
                    } else {
                        setBackgroundResource(R.drawable.ic_home_top_keyword_detecting_unselected)
                    }
                }
            }
        }
    }

    /**
     * Tracks the last two scroll states so the tab strip can tell a user swipe from a programmatic
     * page change.
     */
    inner class TabLayoutOnPageChangeListener(
    ) : ViewPager.OnPageChangeListener {

        var previousState: Int = 0
        var scrollState: Int = 0

        override fun onPageScrollStateChanged(state: Int) {
            previousState = scrollState
            scrollState = state
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            // While settling, the text follows the scroll only if a drag came just before. The
            // indicator is not moved here when settling began straight from idle, such as a
            // setCurrentItem call from a tab click.
            val updateText =
                scrollState != ViewPager.SCROLL_STATE_SETTLING || previousState == ViewPager.SCROLL_STATE_DRAGGING
            val updateIndicator =
                scrollState != ViewPager.SCROLL_STATE_SETTLING || previousState != ViewPager.SCROLL_STATE_IDLE
            homeBinding().tabLayout.setScrollPosition(
                position,
                positionOffset,
                updateText,
                updateIndicator
            )
        }

        override fun onPageSelected(position: Int) {
            // && binds tighter than ||, so this reads idle OR (settling AND previous idle).
            // Example: a tab click takes the state from idle to settling, so onPageSelected sees
            // settling after idle and updateIndicator is true.
            val updateIndicator =
                (scrollState == ViewPager.SCROLL_STATE_IDLE || scrollState == ViewPager.SCROLL_STATE_SETTLING
                        && previousState == ViewPager.SCROLL_STATE_IDLE)
            homeBinding().tabLayout
                .selectTab(homeBinding().tabLayout.getTabAt(position), updateIndicator)
            // Page 0 logs no event.
            when (position) {
                1 -> {
                    Analytics.logEvent("enter_contact")
                }

                2 -> {
                    Analytics.logEvent("enter_keyword")
                }
            }
        }
    }

    /**
     * Keeps the pager and the tab icons in step with the TabLayout's selection.
     */
    inner class TabSelectedListener() : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The pager item is set before the icon swap, so the visible page changes even when
            // the custom view has no tv_tab.
            tab?.let { safeTab ->
                homeBinding().pager.currentItem = safeTab.position

                val tab = safeTab.customView?.findViewById<TextView>(R.id.tv_tab)

                tab?.apply {
                    // Focusable marks the selected tab, matching how the default tab is set up in
                    // onFirstResume.
                    isFocusable = true
                    updateTabIcon(index = safeTab.position, isSelected = true, textView = tab)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            "onTabUnselected tab: ${tab?.position}"

            tab?.let { safeTab ->
                val tab = safeTab.customView?.findViewById<TextView>(R.id.tv_tab)

                tab?.apply {
                    isFocusable = false
                    // Unselecting only restores the unselected drawable; the BadgeCallback is not
                    // notified.
                    updateTabIcon(index = safeTab.position, isSelected = false, textView = tab)
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // Do nothing
        }

    }

    /**
     * The value is shown as the unread count on tab 1 (user tracking).
     */
    override fun onProgress(progress: Int) {
        if (isAdded.not()) {
            return
        }

        if (isBindingReady().not()) {
            return
        }

        val tab = homeBinding().tabLayout.getTabAt(1)?.customView?.findViewById<ChatTabTextView?>(R.id.tv_tab)
        tab?.unreadNum = progress
    }

    override fun onError(errorCode: Int) {
        if (isAdded.not()) {
            return
        }

        if (isBindingReady().not()) {
            return
        }

        // The errorCode is shown as the unread count on tab 0 (chat).
        val tab = homeBinding().tabLayout.getTabAt(0)?.customView?.findViewById<ChatTabTextView?>(R.id.tv_tab)
        tab?.unreadNum = errorCode
    }

    override fun onComplete(n: Int) {
        if (isAdded.not()) {
            return
        }

        if (isBindingReady().not()) {
            return
        }

        // The count is shown on tab 2 (keyword detecting).
        val tab = homeBinding().tabLayout.getTabAt(2)?.customView?.findViewById<ChatTabTextView?>(R.id.tv_tab)
        tab?.unreadNum = n
    }

    /**
     * The tab listener and the adapter must be in place before the tabs are added. Adding the
     * first tab to an empty TabLayout selects it, which fires onTabSelected, sets the pager to
     * item 0 and marks the chat icon selected.
     */
    override fun onFirstResume() {
        tabSelectedListener?.let {
            homeBinding().tabLayout.removeOnTabSelectedListener(it)
        }

        if (tabSelectedListener == null) {
            tabSelectedListener = TabSelectedListener()
        }

        tabSelectedListener?.let {
            homeBinding().tabLayout.addOnTabSelectedListener(it)
        }

        // Each call creates new child fragments and replaces the earlier references.
        chatFragment = ChatUserFragment()
        userTrackingFragment = UserTrackingFragment()
        keywordDetectingFragment = KeywordDetectingFragment()

        val fragments = arrayListOf<BaseFragment<*>>(
            chatFragment,
            userTrackingFragment,
            keywordDetectingFragment
        )

        val tabDrawables = arrayListOf(
            R.drawable.ic_home_top_chat_selected,
            R.drawable.ic_home_top_user_tracking_selected,
            R.drawable.ic_home_top_keyword_detecting_selected
        )

        pagerAdapter = MediaPagerAdapter(childFragmentManager, fragments)
        homeBinding().pager.adapter = pagerAdapter

        tabDrawables.forEachIndexed { idx, drawableRes ->
            val tab = homeBinding().tabLayout.newTab()
            // Inflated with no parent; the TabLayout attaches it when the tab is added.
            val customView = layoutInflater.inflate(R.layout.layout_custom_media_tab, null)
            val tabTextView = customView.findViewById<TextView>(R.id.tv_tab)
            tabTextView.setBackgroundResource(drawableRes)
            tab.customView = customView

            when (idx) {
                // Every entry in tabDrawables is a selected variant, so the default tab keeps it
                // and all other tabs switch to their unselected drawable.
                defaultTab -> {
                    tabTextView.isFocusable = true
                }

                else -> {
                    updateTabIcon(index = idx, isSelected = false, textView = tabTextView)
                }
            }

            homeBinding().tabLayout.addTab(tab)
        }

        // With three pages the limit is 2, so every page stays alive while the user switches
        // between them.
        homeBinding().pager.offscreenPageLimit = fragments.size - 1
        pageChangeListener?.let {
            homeBinding().pager.removeOnPageChangeListener(it)
        }

        if (pageChangeListener == null) {
            pageChangeListener = TabLayoutOnPageChangeListener()
        }

        // Starting from idle makes the first onPageSelected move the indicator.
        pageChangeListener?.apply {
            scrollState = ViewPager.SCROLL_STATE_IDLE
            previousState = ViewPager.SCROLL_STATE_IDLE
        }

        pageChangeListener?.let {
            homeBinding().pager.addOnPageChangeListener(it)
        }
    }

    /**
     * The cast relies on createBinding returning a FragmentHomeChatBinding.
     */
    private fun homeBinding(): FragmentHomeChatBinding {
        return getBinding() as FragmentHomeChatBinding
    }

    companion object {
        /**
         * Index 0 is the chat page.
         */
        const val defaultTab = 0
    }
}
