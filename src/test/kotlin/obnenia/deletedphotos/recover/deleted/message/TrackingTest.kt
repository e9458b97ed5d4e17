package obnenia.deletedphotos.recover.deleted.message

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.activity.AddContactsActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.CountriesActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordMsgActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.TrackingMsgActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.KeywordDetectingFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdFlags
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdLifecycleObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdsManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMonitor
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatTabTextView
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectableMsg
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Contact tracking and keyword alerts. The code places their pages in MainActivity's chat tab (HomeChatFragment's
 * pages 1 and 2), which the start opens on first use through the guide's Finish.
 */
@RunWith(RobolectricTestRunner::class)
class TrackingTest : AppTest() {
    private lateinit var main: MainActivity
    private val db get() = AppDatabase.getDatabase(app)


    private fun openChatPage(page: Int) {
        main = startPlanA()
        main.chatFragment.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(page)!!.select()
        settle(2)
    }

    /** The unread badge on the chat page's tab [tab]. */
    private fun badge(tab: Int) = main.chatFragment.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(tab)!!
        .customView!!.findViewById<ChatTabTextView>(R.id.tv_tab).unreadNum

    private fun tapRow(page: View, row: Int) =
        page.findViewById<RecyclerView>(R.id.rv_user).findViewHolderForAdapterPosition(row)!!.itemView

    private fun addKeyword(page: KeywordDetectingFragment, word: String): Dialog {
        page.requireView().findViewById<View>(R.id.iv_add_contact).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_name).setText(word)
        dialog.findViewById<View>(R.id.btn_allow).performClick()
        return dialog
    }

    @Test
    fun contactAddedByNumberRecordsItsMessagesAndOpensThem() {
        openChatPage(1)
        val page = main.chatFragment.userTrackingFragment
        page.requireView().findViewById<View>(R.id.iv_add_contact).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        val add = Robolectric.buildActivity(AddContactsActivity::class.java, request.intent).setup().get()
        add.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick()
        settle(2)
        // the country row opens the picker; its search keeps Germany, and a tap on it hands it back
        add.findViewById<View>(R.id.v_range_contact).performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(CountriesActivity::class.java, pick.intent).setup().get()
        val countries = picker.findViewById<RecyclerView>(R.id.country_rv)
        waitFor { countries.childCount > 0 }
        picker.findViewById<View>(R.id.iv_search).performClick()
        picker.findViewById<EditText>(R.id.search_bar).setText("Germ")
        waitFor { countries.childCount == 1 }
        assertTrue(picker.findViewById<View>(R.id.search_bar).isShown)
        assertEquals("Germany", countries.getChildAt(0).findViewById<TextView>(R.id.country_name).text.toString())
        countries.getChildAt(0).performClick()
        assertTrue(picker.isFinishing)
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, null)
        assertEquals("Germany" to "+49", add.findViewById<TextView>(R.id.tv_country).text.toString() to
            add.findViewById<TextView>(R.id.tv_area_code).text.toString())
        add.findViewById<EditText>(R.id.et_contact).setText("Alice")
        add.findViewById<EditText>(R.id.et_phone_number).setText("5551234")
        add.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor { add.isFinishing }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        waitFor { page.trackingList.isNotEmpty() }
        assertEquals("+495551234", page.trackingList.single().phoneNumber)

        // two messages back to back: the chat app re-posts the chat with both, and the app handles both at once,
        // in either order, so the row may show either message last
        val now = System.currentTimeMillis()
        val sent = setOf("see you at noon", "or at one")
        postMessage("Alice", "see you at noon", tag = "alice", time = now)
        postMessage("Alice", "or at one", tag = "alice", time = now + 1000)
        val alerts = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { page.trackingList.single().latestTrackingMsg in sent && alerts.getNotification(406) != null }
        assertTrue(page.trackingList.single().latestTrackingMsg in sent)
        assertNotNull(alerts.getNotification(406))
        // the contact-tracking tab counts the row's unread messages
        assertTrue(badge(1) > 0)
        assertEquals(page.trackingList.single().unreadUserTrackingMsgCount, badge(1))

        tapRow(page.requireView(), 0).performClick()
        val history = Robolectric.buildActivity(TrackingMsgActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        waitFor { history.originDataSet.count { it is SelectableMsg } >= 2 }
        assertEquals(sent, history.originDataSet.filterIsInstance<SelectableMsg>().map { it.record.text }.toSet())
    }

    @Test
    fun keywordsRecordOnlyMatchingMessagesUnderTheirSender() {
        openChatPage(2)
        val page = main.chatFragment.keywordDetectingFragment
        addKeyword(page, "hello")
        addKeyword(page, "bye")
        waitFor { page.trackingEntities!!.size == 2 }
        assertEquals(setOf("hello", "bye"), page.trackingEntities!!.map { it.keyWord }.toSet())
        val empty = addKeyword(page, "  ")
        assertFalse(empty.findViewById<View>(R.id.btn_allow).isEnabled)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.keyword_empty), ShadowToast.getTextOfLatestToast())

        postMessage("Bob", "Hello", tag = "bob")
        postMessage("Carol", "hello everyone", tag = "carol")
        waitFor { db.mediaDao().countVisible("Carol", 0) > 0 && page.trackingEntities!!.any { it.unreadUserTrackingMsgCount == 1 } }
        val hello = page.trackingEntities!!.indexOfFirst { it.keyWord == "hello" }
        assertEquals(1, page.trackingEntities!![hello].totalUserTrackingMsgCount)
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(405))
        assertEquals(1, badge(2))

        tapRow(page.requireView(), hello).performClick()
        val users = Robolectric.buildActivity(KeywordUserActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        waitFor { users.adapter.data.isNotEmpty() }
        val bob = users.adapter.data.single().keywordUser
        assertEquals("Bob" to 1, bob.userName to bob.unreadKeyWordDetectingMsgCount)
        tapRow(users.window.decorView, 0).performClick()
        val msgs = Robolectric.buildActivity(KeywordMsgActivity::class.java, shadowOf(users).nextStartedActivityForResult.intent).setup().get()
        waitFor { msgs.originDataSet.any { it is SelectableMsg } }
        assertEquals(listOf("Hello"), msgs.originDataSet.filterIsInstance<SelectableMsg>().map { it.record.text })

        tapRow(users.window.decorView, 0).performLongClick()
        users.findViewById<View>(R.id.iv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
        waitFor { users.adapter.data.isEmpty() }
        assertNull(db.keywordUserDao().findByTrackingIdAndUserName(bob.trackingId, "Bob"))
        assertEquals(0L, db.trackingRecordDao().countByTrackingIdAndUser(bob.trackingId, "Bob", 0))
    }

    @Test
    fun usedUpTrialTimeStopsKeywordDetectionAndIncreaseWithoutRewardAddsNothing() {
        AppUtils.AppPrefs.prefEditor(app).putLong("VALUABLE_TIME_MILLIS", 60000L).commit()
        openChatPage(2)
        val page = main.chatFragment.keywordDetectingFragment
        addKeyword(page, "hello")
        waitFor { page.trackingEntities!!.isNotEmpty() }
        val clock = page.binding.trialTimeClock.binding
        assertEquals(View.GONE, clock.clTimeExceed.visibility)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        assertEquals(View.VISIBLE, clock.clTimeExceed.visibility)
        assertEquals("0", clock.flipText4.newDigit)

        clock.tvIncrease.performClick()
        settle(3)
        assertEquals(0L, AppUtils.AppPrefs.prefLong(app, "VALUABLE_TIME_MILLIS", -1L))
        assertEquals(View.VISIBLE, clock.clTimeExceed.visibility)

        postMessage("Bob", "hello", tag = "bob")
        waitFor { db.mediaDao().countVisible("Bob", 0) > 0 }
        assertNull(db.keywordUserDao().findByTrackingIdAndUserName(page.trackingEntities!!.single().id, "Bob"))
    }
}
