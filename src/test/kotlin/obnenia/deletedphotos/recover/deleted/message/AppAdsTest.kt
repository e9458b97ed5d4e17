package obnenia.deletedphotos.recover.deleted.message

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdKey
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdsManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppInitState
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppOpenAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppAdsTest {
    @Test
    fun applicationSetsUpAdsAndOpenAdLoadFails() {
        val app = ApplicationProvider.getApplicationContext<ObneNiaApplication>()
        shadowOf(Looper.getMainLooper()).idle()
        val ads = AdsManager.INSTANCE
        assertSame(app, ads.appContextHolder)
        assertTrue(AppInitState.initialized)
        val key = AdKey("open-ad-unit")
        ads.interstitialAdHelper.currentKey = key
        AppOpenAdManager.instance.preloadAd(app, key, null)
        assertEquals(0, key.state)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, key.state)
        ShadowLog.clear()
        Analytics.logEvent("enter_startup")
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("enter_startup") })
    }
}
