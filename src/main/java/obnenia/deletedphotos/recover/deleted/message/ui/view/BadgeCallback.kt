package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.fragment.app.Fragment

/** The main screen as its tab pages see it: which page is shown, and the unread badges. */
interface BadgeCallback {
    fun setActiveTab(pageName: String)

    fun onFragmentStarted(fragment: Fragment)

    fun onFragmentLoaded(fragment: Fragment)

    fun onPageResumed(pageName: String)

    fun onBadgeUpdated(tab: Int, appIndex: Int, count: Int)
}
