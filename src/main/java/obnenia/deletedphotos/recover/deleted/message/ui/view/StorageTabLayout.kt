package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import obnenia.deletedphotos.recover.deleted.message.R

/** The received/sent tabs of a category screen; they lock while files are selected. */
class StorageTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    /** Keeps the selected tab's text in the enabled colour. */
    val tabSelectListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) = setupTabs()
        override fun onTabUnselected(tab: Tab) {}
        override fun onTabReselected(tab: Tab) {}
    }

    fun setupTabs() {
        removeOnTabSelectedListener(tabSelectListener)
        addOnTabSelectedListener(tabSelectListener)
        enableTabs()
    }

    /** Greys the tabs and stops taps on them. */
    fun updateTabColors() {
        val color = ContextCompat.getColor(context, R.color.color_storage_tab_disable)
        setTabTextColors(color, color)
        for (i in 0 until tabCount) getTabAt(i)?.view?.isEnabled = false
    }

    fun enableTabs() {
        setTabTextColors(
            ContextCompat.getColor(context, R.color.color_txt_storage_disable),
            ContextCompat.getColor(context, R.color.color_txt_storage_enable)
        )
        for (i in 0 until tabCount) getTabAt(i)?.view?.isEnabled = true
    }
}
