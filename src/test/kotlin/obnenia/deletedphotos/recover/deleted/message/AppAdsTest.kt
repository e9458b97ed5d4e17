/*
 * Checks under Robolectric that the Application links the ad singletons to itself, that an open-ad
 * preload moves its key from state 0 to 2 once the main looper runs, that analytics events reach
 * the log, and that the ads messenger service answers a scripted run of messages with fixed reply
 * codes. Replies arrive on the main looper, so each check follows an idle of it.
 */
package obnenia.deletedphotos.recover.deleted.message

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.facebook.ads.internal.ipc.AdsMessengerService
import androidx.test.core.app.ApplicationProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdKey
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdsManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppOpenAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppAdsTest {
    @Test
    fun applicationSetsUpAdsAndOpenAdLoadFails() {
        val app = ApplicationProvider.getApplicationContext<ObneNiaApplication>()
        // Runs work the Application posted at start, before the singletons are checked.
        shadowOf(Looper.getMainLooper()).idle()
        val ads = AdsManager.INSTANCE
        assertSame(app, ads.appContextHolder)
        assertTrue(AppOpenAdManager.instance.appStateCallbacks in app.stateCallbacks)
        val key = AdKey("open-ad-unit")
        ads.interstitialAdHelper.currentKey = key
        AppOpenAdManager.instance.preloadAd(app, key, null)
        // The preload call alone leaves state 0; it changes only once posted main-looper work
        // runs.
        assertEquals(0, key.state)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, key.state)
        // Cleared so the check sees only this event's log lines.
        ShadowLog.clear()
        Analytics.logEvent("enter_startup")
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("enter_startup") })
    }

    @Test
    fun adsServiceLoadsReportNoFillAndRewardedShowsNothing() {
        val service = Robolectric.buildService(AdsMessengerService::class.java).create().get()
        val replies = mutableListOf<Int>()
        val client = Messenger(Handler(Looper.getMainLooper()) { replies.add(it.what); true })
        val server = Messenger(service.onBind(null))
        // Each message carries an ad id and placement, and replyTo so the service can answer.
        fun send(what: Int, id: String = "ad1") = server.send(Message.obtain(null, what).apply {
            data = Bundle().apply { putString("STR_AD_ID_KEY", id); putString("STR_PLACEMENT_KEY", "p") }
            replyTo = client
        })
        send(1)
        send(1010)
        send(1, "rv1")
        send(2000, "rv1")
        send(2001, "rv1")
        // Replies are queued on the main looper, so none is recorded before this idle.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1018, 1015), replies.take(2))
        assertEquals(listOf(2013, 2010, 2011), replies.drop(2))
        // Sent after the first batch, so its reply must only appear somewhere in the list.
        send(2002, "rv1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(2012 in replies)
    }
}
