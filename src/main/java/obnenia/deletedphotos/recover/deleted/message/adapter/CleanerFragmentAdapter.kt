/*
 * Pages a fixed list of StorageFragment instances and takes each page title from a parallel list
 * at the same index. Only the visible page is resumed (BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT).
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.StorageFragment

class CleanerFragmentAdapter(
    fragmentManager: FragmentManager,
    val fragments: ArrayList<out StorageFragment<out ViewBinding>>,
    val titles: ArrayList<String>
) : FragmentPagerAdapter(
    fragmentManager,
    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * titles must hold at least as many entries as fragments, or this index throws
     * IndexOutOfBoundsException.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

}
