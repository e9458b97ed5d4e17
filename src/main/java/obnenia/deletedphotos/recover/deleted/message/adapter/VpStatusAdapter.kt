/*
 * Pages a fixed list of fragments in a ViewPager, where only the shown fragment is resumed.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class VpStatusAdapter(pages: List<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val pages: List<Fragment>

    init {
        this.pages = pages
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                pages[0]
            }

            1 -> {
                pages[1]
            }

            else -> {
                // Any position past 1 returns the first page again, so with more than two
                // fragments the later ones are never shown.
                pages[0]
            }
        }
    }

    override fun getCount(): Int {
        // The count follows the list, so a one-fragment list never asks for position 1.
        return pages.size
    }
}
