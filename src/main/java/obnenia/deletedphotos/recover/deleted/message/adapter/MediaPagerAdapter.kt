/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentPagerAdapter, one page per list
 * entry in list order. getCount and getItem read the same list, so a page position is simply a
 * list index.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment

class MediaPagerAdapter(fragmentManager: FragmentManager, val fragments: ArrayList<out BaseFragment<out ViewBinding>>) : FragmentPagerAdapter(fragmentManager, fragments.size) {
    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * An index outside the list throws from ArrayList.get.
     */
    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }
}
