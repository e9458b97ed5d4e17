/*
 * Sends chat notifications through postMessage and checks what the app keeps and shows. It covers
 * the rows read back through the media DAO, the main screens' chat lists and unread badges, the
 * chat detail activity, the deleted-message alert and the rating prompt. Each post helper call
 * returns only once the database reflects the notification, so later steps see a settled state.
 * Detail screens are built from the intent the chat row started, and their result is handed back
 * by hand with receiveResult. freshState resets two static flags, so one test's open detail or
 * pending rate prompt does not carry into the next.
 */
package obnenia.deletedphotos.recover.deleted.message

import android.app.NotificationManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityChatMsgBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivitySplashBinding
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ChatMsgActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ChatUserFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdsManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMonitor
import obnenia.deletedphotos.recover.deleted.message.ui.view.RateDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/** Chat notifications captured by the listener, shown in the main screen's chat list and the chat detail. */
@RunWith(RobolectricTestRunner::class)
class DeletedMessagesTest : AppTest() {
    /**
     * Base time one minute in the past. Messages are spaced from it in whole seconds, so their
     * order is fixed.
     */
    private val t = System.currentTimeMillis() - 60_000

    @Before
    fun freshState() {
        // Both flags are static, so without this reset they would carry over between tests run in
        // the same process.
        ChatMsgActivity.isActive = false
        ChatUserFragment.ratePromptPending = false
    }

    /** (text, deleted) of the user's stored messages. */
    private fun rows(user: String, type: Int = 0) =
        AppDatabase.getDatabase(app).mediaDao().getVisibleByUser(user, type).map { it.message to it.hasWithdrawn }

    /**
     * Waits until either the sender's row count grows or some row is flagged deleted. The second
     * case covers a deleted notice, which flags an existing message instead of adding a row.
     */
    private fun post(sender: String, text: String, at: Long, type: Int = 0, pkg: String = "com.whatsapp") {
        // Count taken before posting, so the wait detects the new row rather than rows left by
        // earlier posts.
        val before = rows(sender, type).size
        postMessage(sender, text, pkg, at)
        waitFor { rows(sender, type).size > before || rows(sender, type).any { it.second } }
    }

    private fun tap(view: View) {
        // Idling a second first puts this click outside the app's guard against rapid repeated
        // clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun chatRow(main: MainPlanBActivity): View {
        val list = main.findViewById<RecyclerView>(R.id.rv_chat)
        // The list binds its rows asynchronously; this waits until position 0 has a view holder
        // before returning that row.
        settle(10) { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun openChat(main: MainPlanBActivity): ChatMsgActivity {
        chatRow(main).performClick()
        // peek leaves the intent queued, so the first test can still pop it with
        // nextStartedActivity when it delivers the detail's result.
        val detail = Robolectric.buildActivity(ChatMsgActivity::class.java, shadowOf(main).peekNextStartedActivity()).setup().get()
        // The detail loads its messages asynchronously.
        waitFor { detail.mAdapter.itemCount > 0 }
        return detail
    }

    /**
     * Keeps only adapter items of type 0, the ones whose entity is read here.
     */
    private fun messages(detail: ChatMsgActivity) = detail.mAdapter.items.filter { it.type == 0 }.map { it.entity!!.message }

    @Test
    fun postedMessagesShowInTheChatListAndTheDetailAndTheFirstReturnAsksForARating() {
        val main = startMain()
        // on the Status Saver tab the bottom Chat tab counts the unread messages
        touch(main.binding.statusTab)
        post("Ann", "hi", t)
        post("Ann", "how are you", t + 1000)
        // The badge updates asynchronously, so the count is polled before it is asserted.
        waitFor { main.binding.chatTab.unreadNum == 2 }
        assertEquals(2, main.binding.chatTab.unreadNum)
        touch(main.binding.chatTab)
        assertEquals("Ann", chatRow(main).findViewById<TextView>(R.id.tv_user_name).text.toString())
        // the list with rows covers the empty state's text under it
        assertEquals(Color.WHITE, (main.findViewById<View>(R.id.rv_chat).background as ColorDrawable).color)
        val detail = openChat(main)
        // Messages are listed in the order posted: hi at t, then how are you at t + 1000.
        assertEquals(listOf("hi", "how are you"), messages(detail))

        // Back finishes the detail. receiveResult then hands its result code and intent to the
        // main screen, popping the intent that openChat only peeked.
        detail.onBackPressed()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        // the main screen comes back to the front
        ReflectionHelpers.callInstanceMethod<Unit>(main, "performPause")
        ReflectionHelpers.callInstanceMethod<Unit>(main, "performResume", from(Boolean::class.java, false), from(String::class.java, "back"))
        // The cast throws unless the latest dialog is the rate dialog.
        val rate = ShadowDialog.getLatestDialog() as RateDialog
        // Choosing excellent sends the user to this package's store page.
        tap(rate.binding.vTouchExcellent)
        settle(2)
        assertEquals(Uri.parse("market://details?id=" + app.packageName), shadowOf(main).nextStartedActivity.data)
    }

    @Test
    fun aMessageReplacedByTheDeletedTextIsKeptMarkedAndAlerted() {
        val main = startMain()
        post("Bea", "hi", t)
        post("Bea", "secret", t + 1000)
        // The notice carries the same time as secret, so it flags that message instead of being
        // stored as a row itself.
        post("Bea", "This message was deleted", t + 1000)
        // hi stays unflagged, and secret keeps its original text with the deleted flag set.
        assertEquals(listOf("hi" to false, "secret" to true), rows("Bea"))
        // The alert is found by the app's fixed deleted-message notification id, and its tap
        // intent opens the plan B main screen.
        val alert = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(ChatMonitor.DELETED_NOTIFICATION_ID)
        assertEquals(MainPlanBActivity::class.java.name, shadowOf(alert.contentIntent).savedIntent.component!!.className)

        val detail = openChat(main)
        val binding = detail.binding as ActivityChatMsgBinding
        // Opens the filter menu, then chooses only deleted, which narrows the list to the one
        // flagged message.
        tap(binding.tvFilter)
        tap(binding.tvFilterOnlyDeleted)
        waitFor { messages(detail).size == 1 }
        assertEquals(listOf("secret"), messages(detail))
    }

    @Test
    fun deletingSelectedMessagesRemovesThem() {
        val main = startMain()
        post("Cid", "keep", t)
        post("Cid", "drop", t + 1000)
        val detail = openChat(main)
        val binding = detail.binding as ActivityChatMsgBinding
        // Entering select mode makes a row's click select it instead of acting on it.
        tap(binding.vClickRangeSelectModeEntry)
        // Waits until position 2 is bound; the assertions below show that it holds the drop
        // message.
        settle(5) { binding.rvMsg.findViewHolderForAdapterPosition(2) != null }
        binding.rvMsg.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        tap(binding.ivDelete)
        // The delete icon asks for confirmation first; the positive button carries it out.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_positive).performClick()
        waitFor { messages(detail).size == 1 }
        // The deletion reaches the database and not only the adapter.
        assertEquals(listOf("keep" to false), rows("Cid"))
        assertEquals(listOf("keep"), messages(detail))
    }

    /** Without notification access, the empty chat tab's Allow, tapped, opens the system's access settings on both main screens. */
    @Test
    fun withoutNotificationAccessTheChatTabsAllowOpensItsSettings() {
        grantAll()
        revokeNotificationAccess()
        // a returning user without access is shown the guide, not the main screen
        val guided = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = guided.get()
        val guide = (splash.binding as ActivitySplashBinding).pager
        // Waits for either outcome, so the two assertions can tell which one happened.
        settle { guide.isShown || shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue(guide.isShown)
        assertEquals(null, shadowOf(splash).peekNextStartedActivity())
        guided.pause().stop().destroy()
        // one who turns access off while the main screen is open finds the request on coming back
        grantNotificationAccess()
        // The main screen is launched with access granted, and access is then revoked. The full
        // stop, restart and resume cycle is what shows the request.
        val controller = launchMain()
        revokeNotificationAccess()
        controller.pause().stop().restart().resume()
        settle(1)
        val planB = controller.get()
        // The Allow button belongs to the chat fragment nested inside plan B's chat-user fragment.
        val allow = planB.mFragmentChatUser.chat.requireView().findViewById<View>(R.id.btn_allow)
        touch(allow)
        // Exactly one intent is expected here: the system's listener settings.
        assertEquals(listOf(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), startedFrom(planB).map { it.action })
        // back from the settings: the request stays while access is still off, and goes once it is on
        controller.pause().stop().restart().resume()
        settle(1)
        // allow is the same view instance, and it is still shown because access is still off.
        assertTrue(allow.isShown)
        grantNotificationAccess()
        controller.pause().stop().restart().resume()
        settle(1)
        assertFalse(allow.isShown)
        // The block passed to startPlanA revokes access while plan A starts.
        val planA = startPlanA { revokeNotificationAccess() }
        // Only membership is checked below, since plan A also starts its guide alongside the
        // settings.
        touch(planA.chatFragment.requireView().findViewById(R.id.btn_allow))
        // plan A opens its guide over the settings
        assertTrue(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS in startedFrom(planA).map { it.action })
    }

    /** On plan A's first-use screen a long press starts a selection of chats, which the toolbar deletes. */
    @Test
    fun onPlanAALongPressSelectsChatsAndTheToolbarDeletesThem() {
        val main = startPlanA()
        // Three chats, each posted one second after the last.
        listOf("Yan", "Zed", "Xia").forEachIndexed { i, name -> post(name, "hi", t + i * 1000) }
        val list = main.chatFragment.chatFragment.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        // Both lambdas read the rows currently attached to the list rather than the adapter, so
        // only bound rows count.
        val names = { list.children.mapNotNull { it.findViewById<TextView>(R.id.tv_user_name)?.text?.toString() }.toList() }
        val row = { name: String -> list.children.first { it.findViewById<TextView>(R.id.tv_user_name)?.text == name } }
        // Waits for all three rows, then idles longer so the unread badge can catch up.
        settle(10) { names().size == 3 }
        settle(3)
        // One unread message in each of three chats gives 3.
        assertEquals(3, main.binding.rbChat.unreadNum)
        // A one-second hold is a long press that starts selection with Zed; the plain tap on Yan
        // then adds to the selection instead of opening the chat.
        touch(row("Zed"), holdMillis = 1000)
        touch(row("Yan"))
        settle(1)
        assertEquals(2, main.binding.toolBar.selectedNum)
        // The label reads the count, a space, then the selected string.
        assertEquals("2 " + main.getString(R.string.selected), main.binding.toolBar.findViewById<TextView>(R.id.tv_select).text.toString())
        touch(main.binding.toolBar.findViewById(R.id.iv_download_delete))
        val confirm = ShadowDialog.getLatestDialog()
        // With two chats chosen, the title comes from the multi-contact string formatted with 2.
        assertEquals(main.getString(R.string.delete_multi_contacts, 2), confirm.findViewById<TextView>(R.id.tv_title).text.toString())
        touch(confirm.findViewById(R.id.tv_positive))
        waitFor { names().size == 1 }
        // Only Xia is left among the stored users of type 0.
        assertEquals(listOf("Xia"), AppDatabase.getDatabase(app).userDao().getAllUsers(0).map { it.userName })
        assertEquals(listOf("Xia"), names())
        // Deleting also ends selection mode.
        assertEquals(false, main.binding.toolBar.selecting)
    }

    /** On plan B the toolbar's select-all counts every chat, its close ends the list's selection too, its delete removes the chat. */
    @Test
    fun onPlanBSelectAllCountsEveryChatAndCloseLetsATapOpenOne() {
        val main = startMain()
        listOf("Yan", "Zed", "Xia").forEachIndexed { i, name -> post(name, "hi", t + i * 1000) }
        val list = main.findViewById<RecyclerView>(R.id.rv_chat)
        val names = { list.children.mapNotNull { it.findViewById<TextView>(R.id.tv_user_name)?.text?.toString() }.toList() }
        val row = { name: String -> list.children.first { it.findViewById<TextView>(R.id.tv_user_name)?.text == name } }
        val toolBar = main.binding.toolBar
        settle(10) { names().size == 3 }
        touch(row("Zed"), holdMillis = 1000)
        // The long press on Zed starts selection; select-all then counts all three chats.
        touch(toolBar.findViewById(R.id.iv_select))
        settle(1)
        assertEquals(3, toolBar.selectedNum)
        touch(toolBar.findViewById(R.id.iv_close))
        settle(1)
        assertFalse(toolBar.selecting)
        // Close resets the chat fragment's own selection count as well as the toolbar.
        assertEquals(0, main.mFragmentChatUser.chat.selectedCount)
        touch(row("Zed"), holdMillis = 1000)
        touch(toolBar.findViewById(R.id.iv_download_delete))
        val confirm = ShadowDialog.getLatestDialog()
        // With a single chat chosen, the single-contact string is used, formatted with 1.
        assertEquals(main.getString(R.string.delete_single_contact, 1), confirm.findViewById<TextView>(R.id.tv_title).text.toString())
        touch(confirm.findViewById(R.id.tv_positive))
        waitFor { names().size == 2 }
        // Sorted, so the check does not depend on the DAO's order.
        assertEquals(listOf("Xia", "Yan"), AppDatabase.getDatabase(app).userDao().getAllUsers(0).map { it.userName }.sorted())
        assertFalse(toolBar.selecting)
        touch(row("Yan"))
        // With selection over, a plain tap opens the chat detail, the last intent started.
        assertEquals(ChatMsgActivity::class.java.name, startedFrom(main).last().component!!.className)
    }

    @Test
    fun onlyTheMonitoredAppsAreCaptured() {
        grantAll()
        // Saves the first three monitored packages, with the one at index 1 unselected and the
        // others selected.
        AppBadgeRegistry.saveApps(AppConstants.PACKAGES.take(3).mapIndexed { i, pkg -> AppItem(AppConstants.APP_TITLES[i], pkg, selected = i != 1) })
        // Posted without waiting, because nothing for it is expected to be stored.
        postMessage("Dan", "hi", "com.whatsapp.w4b", t)
        post("Dan", "hi", t, type = 2, pkg = "com.gbwhatsapp")
        // The stored user name is the sender plus an app suffix. The gbwhatsapp message is stored
        // as Dan_gbwa under type 2.
        assertEquals(listOf("hi" to false), rows("Dan_gbwa", 2))
        // The w4b message left no row under Dan_wa4b with type 1.
        assertEquals(emptyList<Any>(), rows("Dan_wa4b", 1))
    }
}
