/*
 * Hosts a two-page ViewPager, chat at index 0 and media at index 1, kept in step with a TabLayout
 * whose tabs use a custom view with a title and an unread badge. Nothing is built until
 * onFirstResume, which creates both child fragments, the adapter and the tabs, then attaches the
 * two inner listeners. For that reason the public methods check isAdded or lateinit initialization
 * first. Selecting a tab moves the pager and restyles the titles, scrolling the pager moves the
 * tab strip, and PageListener callbacks write unread counts into the tab badges.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaPagerAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentHomeChatBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ChatUserFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.BadgeCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.ListUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.MessageBus
import obnenia.deletedphotos.recover.deleted.message.ui.view.PageListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.RefreshEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.UnreadView
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics

class HomeChatPlanBFragment : BaseFragment<FragmentHomeChatBinding>(), PageListener {

    companion object {
        private const val chatTabIndex = 0
    }

    /**
     * Both are created only in onFirstResume, so earlier access must check isInitialized.
     */
    lateinit var chat: ChatUserFragment
    lateinit var media: MediaPlanAFragment

    lateinit var pagerAdapter: MediaPagerAdapter

    private var tabSelectedListener: TabSelectedListener? = null
    private var pageChangeListener: TabLayoutOnPageChangeListener? = null

    val mediaTabIndex = 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentHomeChatBinding {
        return FragmentHomeChatBinding.inflate(layoutInflater)
    }


    /**
     * Any exception while reading the pager yields false.
     */
    val isMediaTabSelected: Boolean
        get() = try {
            binding.pager.currentItem == mediaTabIndex
        } catch (e: Exception) {
            false
        }

    /**
     * Acts on the visible page. The chat page runs its delete, and the media page opens its delete
     * confirmation only when something is selected. isChatReady gates both branches, and media is
     * assigned right after chat in onFirstResume.
     */
    fun refreshCurrentTab() {
        if (!isChatReady) return
        val currentTab = binding.pager.currentItem
        if (currentTab == chatTabIndex) {
            chat.deleteFiles()
        } else if (currentTab == mediaTabIndex) {
            if (media.hasSelection) {
                media.allTypeFragment?.showDeleteConfirm(512)
            }
        }
    }

    /**
     * Treats the TabLayout's first child as the row of tab views. If that child isn't a
     * LinearLayout, nothing changes, and before the adapter exists the count is 0.
     */
    fun setTabsClickable(clickable: Boolean) {
        val row = (binding.tabLayout.getChildAt(0) as? LinearLayout)
        val count = if (::pagerAdapter.isInitialized) pagerAdapter.count else 0
        for (i in 0 until count) {
            row?.getChildAt(i)?.isClickable = clickable
        }
    }

    val isOnChatTab: Boolean
        get() {
            // Before the binding is ready, this reports the chat tab.
            if (!isBindingReady()) return true
            return binding.pager.currentItem == chatTabIndex
        }

    override fun releaseFragments() {
        if (::media.isInitialized) {
            if (PermissionChecker.hasPermission()) {
                media.resumePendingActions()
            }
        }
    }

    val isChatReady: Boolean
        get() = isAdded && ::chat.isInitialized && chat.isAdded

    /**
     * Returns false when the fragment is detached. Otherwise it refreshes media data only when
     * hasDetection is true and the media page is showing, and it returns whether the chat page is
     * current.
     */
    fun refreshFragments(hasMedia: Boolean, hasDetection: Boolean): Boolean {
        if (!isAdded) return false

        if (::chat.isInitialized) {
            chat.updatePermissionState()
        }
        if (hasDetection) {
            if (::media.isInitialized && binding.pager.currentItem == mediaTabIndex) {
                media.refreshData()
            }
        }
        return binding.pager.currentItem == chatTabIndex
    }


    /**
     * Every selection first posts a RefreshEvent. If no title view is passed or found, the method
     * stops there. Selected titles are white and the others are white_80, and a selection also
     * tells a BadgeCallback activity which page is active.
     */
    fun updateTabStyle(position: Int, isSelect: Boolean, tvTitle: TextView?) {
        if (isSelect) {
            MessageBus.getDefault().post(RefreshEvent())
        }
        var tv = tvTitle
        if (tv == null) {
            tv = binding.tabLayout.getTabAt(position)?.customView?.findViewById(R.id.tv_tab)
        }
        if (tv == null) {
            return
        }

        if (position == chatTabIndex) {
            if (isSelect) {
                tv.setTextColor(tv.resources.getColor(R.color.white))
                (activity as? BadgeCallback)?.setActiveTab("ChatUserFragment")
            } else {
                tv.setTextColor(tv.resources.getColor(R.color.color_white_80))
            }
        } else if (position == mediaTabIndex) {
            if (isSelect) {
                tv.setTextColor(tv.resources.getColor(R.color.white))
                (activity as? BadgeCallback)?.setActiveTab("MediaPlanAFragment")
            } else {
                tv.setTextColor(tv.resources.getColor(R.color.color_white_80))
            }

            if (isSelect) media.updateUnreadNum(true)

        }
    }

    /**
     * Remembers the last two scroll states, so a user drag can be told apart from a programmatic
     * page change.
     */
    inner class TabLayoutOnPageChangeListener : ViewPager.OnPageChangeListener {
        var previousState = 0
        var currentState = 0

        override fun onPageScrollStateChanged(i: Int) {
            previousState = currentState
            currentState = i
        }

        override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            // Example: a drag goes IDLE, DRAGGING, SETTLING, so while settling previousState is
            // DRAGGING and both flags are true. A tab click goes straight from IDLE to SETTLING,
            // so both flags are false and the indicator is left to selectTab.
            val updateText = currentState != ViewPager.SCROLL_STATE_SETTLING || previousState == ViewPager.SCROLL_STATE_DRAGGING
            val updateIndicator = currentState != ViewPager.SCROLL_STATE_SETTLING || previousState != ViewPager.SCROLL_STATE_IDLE
            binding.tabLayout.setScrollPosition(i, v, updateText, updateIndicator)
        }

        override fun onPageSelected(i: Int) {
            // The indicator argument is true when idle or when settling began from idle, so the
            // indicator jumps to the tab; during a drag, onPageScrolled has already moved it.
            val selected = currentState == ViewPager.SCROLL_STATE_IDLE || currentState == ViewPager.SCROLL_STATE_SETTLING && previousState == ViewPager.SCROLL_STATE_IDLE
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i), selected)
        }
    }

    inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            "onTabUnselected tab: ${tab?.position}"
            tab?.customView?.findViewById<TextView>(R.id.tv_tab)?.let {
                it.isFocusable = false
                updateTabStyle(tab.position, false, it)
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                if (it.position == 1) {
                    Analytics.logEvent("enter_media", "from_tab")
                }

                // The pager reports the new page back through TabLayoutOnPageChangeListener, which
                // selects this same tab again; that reselect does nothing.
                binding.pager.currentItem = it.position

                it.customView?.findViewById<TextView>(R.id.tv_tab)?.let { tv ->
                    tv.isFocusable = true
                    updateTabStyle(it.position, true, tv)
                }
            }
        }
    }

    /**
     * Both unread callbacks ignore counts while detached or before the binding is ready.
     */
    override fun onChatUnreadChanged(i: Int) {
        if (!isAdded) return
        if (!isBindingReady()) return
        binding.tabLayout.getTabAt(chatTabIndex)?.customView?.findViewById<UnreadView>(R.id.unread_view)?.setUnreadNum(i)
    }

    override fun onMediaUnreadChanged(i: Int) {
        if (!isAdded) return
        if (!isBindingReady()) return
        binding.tabLayout.getTabAt(mediaTabIndex)?.customView?.findViewById<UnreadView>(R.id.unread_view)?.setUnreadNum(i)

    }

    override fun onMessageEvent(event: Any?) {
        super.onMessageEvent(event)
        // A chat event updates the media unread count only while the media page is not showing.
        if (event is ChatEvent) {
            if (binding.pager.currentItem != mediaTabIndex) {
                media.updateUnreadNum(false)
            }
        }
    }

    /**
     * The old tab and page listeners are removed before being added again, so repeated calls don't
     * stack callbacks.
     */
    override fun onFirstResume() {
        tabSelectedListener?.let {
            binding.tabLayout.removeOnTabSelectedListener(it)
        }

        if (tabSelectedListener == null) {
            tabSelectedListener = TabSelectedListener()
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        chat = ChatUserFragment()
        media = MediaPlanAFragment()

        val fragments = ListUtils.toArrayList(chat, media)
        pagerAdapter = MediaPagerAdapter(childFragmentManager, fragments)
        binding.pager.adapter = pagerAdapter

        val tabTitle = ListUtils.toArrayList(R.string.chat, R.string.media)
        // The selection listener is already attached, so adding the first tab selects it and runs
        // onTabSelected, which styles tab 0 white. Later tabs are styled here as unselected.
        for (i in fragments.indices) {
            binding.tabLayout.newTab()
                .also {
                    val view = layoutInflater.inflate(R.layout.layout_custom_media_tab_abtest, null)
                    val tv = view.findViewById<TextView>(R.id.tv_tab)
                    tv.textSize = 14f
                    tv.setText(tabTitle[i])
                    context?.let { ctx ->
                        tv.typeface = ResourcesCompat.getFont(ctx, R.font.montserrat_bold)
                    }

                    it.customView = view
                    if (i == 0) {
                        tv.isFocusable = true
                    } else {
                        updateTabStyle(i, false, tv)
                    }
                    binding.tabLayout.addTab(it)
                }
        }
        // With two pages the limit is 1, so both fragments stay alive off screen.
        binding.pager.offscreenPageLimit = fragments.size - 1

        pageChangeListener?.let {
            binding.pager.removeOnPageChangeListener(it)
        }

        if (pageChangeListener == null) {
            pageChangeListener = TabLayoutOnPageChangeListener()
        }
        pageChangeListener?.let {
            // Both states start at IDLE, so the first scroll is read as starting from rest.
            it.currentState = ViewPager.SCROLL_STATE_IDLE
            it.previousState = ViewPager.SCROLL_STATE_IDLE
            binding.pager.addOnPageChangeListener(it)
        }
    }
}
