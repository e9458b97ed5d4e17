/*
 * Drives the first launch of the splash screen. With one chat package installed, its app list
 * offers one row. A tap picks it and the next button keeps it, which the test then reads back from
 * AppBadgeRegistry.
 */
package obnenia.deletedphotos.recover.deleted.message

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start chain: Application -> splash -> choose apps (first use) or the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun firstLaunchShowsTheChosenAppsPageAndKeepsThePicks() {
        install("com.whatsapp")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle()
        val list = splash.findViewById<RecyclerView>(R.id.rv_app_list)
        // One installed package gives exactly one row, so any other installed app listed here
        // would fail the count.
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        splash.findViewById<TextView>(R.id.tv_next).performClick()
        settle()
        // The picks are compared through their string form, which must be exactly that one package
        // name, so an extra or missing pick fails.
        assertEquals("com.whatsapp", AppBadgeRegistry.targetPackages.toString())
    }
}
