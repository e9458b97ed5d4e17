/*
 * Hides the top and bottom push-ad views of MainPlanBActivity while the drawer is open and
 * restores them when it closes. onDrawerOpened stores in firstFlag and secondFlag which views it
 * hid, and onDrawerClosed shows only those views and clears their flags. A view that was already
 * hidden before the drawer opened therefore stays hidden.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb

import android.view.View
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityMainABinding

/**
 * 侧边导航栏监听
 */
class PlanBDrawerListener(private val activity: MainPlanBActivity) : DrawerLayout.DrawerListener {
    /**
     * Slide progress is ignored, so the ads change only on the fully opened and fully closed
     * events.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerOpened(drawerView: View) {
        if (activity.binding.inPushAdsTop.isVisible) {
            activity.binding.inPushAdsTop.visibility = View.GONE
            activity.firstFlag = true
        }
        if (activity.binding.inPushAdsBottom.isVisible) {
            activity.binding.inPushAdsBottom.visibility = View.GONE
            activity.secondFlag = true
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        if (activity.firstFlag) {
            (activity.binding as ActivityMainABinding).inPushAdsTop.visibility = View.VISIBLE
            activity.firstFlag = false
        }
        if (activity.secondFlag) {
            (activity.binding as ActivityMainABinding).inPushAdsBottom.visibility = View.VISIBLE
            activity.secondFlag = false
        }
    }

    override fun onDrawerStateChanged(newState: Int) {}
}
