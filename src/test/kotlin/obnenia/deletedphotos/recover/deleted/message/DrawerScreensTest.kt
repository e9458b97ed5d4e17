/*
 * Opens the drawer's and toolbar's other screens from the two main screens and checks what each
 * tap starts. The screens covered are store pages or an installed app, the FAQ, a process restart,
 * feedback, the tutorial pager, the monitored-app manager and the drawer's app switcher. Started
 * intents are popped from the shadow activity. Where a screen itself must be exercised, it is
 * rebuilt with Robolectric from that same intent. The tap helper idles the main looper before and
 * after each click, so successive clicks are not dropped and posted work finishes before the
 * assertions.
 */
package obnenia.deletedphotos.recover.deleted.message

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import obnenia.deletedphotos.recover.deleted.message.ui.activity.FaqActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.FeedbackActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.guide.QuestionActivity
import androidx.test.platform.app.InstrumentationRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.activity.managerApp.ManagerAppActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.security.Permission
import java.time.Duration

/** The drawer's and toolbar's other screens, reached from the main screens as the code wires them. */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest : AppTest() {
    /** A tap, apart from the last by more than the app's fast-click guard. */
    private fun tap(root: android.app.Activity, id: Int) {
        // Idling a second first puts this click past the guard. Idling afterwards lets work posted
        // by the click run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        root.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun drawerShareStatusSaverAndMoreAppsOpenWhatTheyName() {
        val main = startMain()
        tap(main, R.id.tv_share)
        val chooser = shadowOf(main).nextStartedActivity
        // The share goes through a chooser; the actual send intent is the chooser's EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(main.getString(R.string.share_tips), share.getStringExtra(Intent.EXTRA_TEXT))
        val saver = "statussaver.whatsapp.status.video.downloader.business"
        tap(main, R.id.tv_wa_bot)
        // While the saver is not installed, the row opens its store page with a referrer query
        // appended.
        assertEquals("market://details?id=$saver&referrer=utm_source%3D05recovery_drawer2", shadowOf(main).nextStartedActivity.dataString)
        // once it is installed, the drawer opens the app itself
        install(saver)
        // Registers a MAIN/LAUNCHER activity for the package, so a launch intent for it can
        // resolve.
        val launcher = ComponentName(saver, "$saver.Main")
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(launcher) }.addIntentFilterForActivity(launcher,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        tap(main, R.id.tv_wa_bot)
        // Once the app can be launched, the intent targets its package instead of the store.
        assertEquals(saver, shadowOf(main).nextStartedActivity.component!!.packageName)
        tap(main, R.id.tv_sub)
        val store = shadowOf(main).nextStartedActivity
        // The sub row opens a VIEW intent whose URI uses the market scheme.
        assertEquals(Intent.ACTION_VIEW to "market", store.action to store.data!!.scheme)
    }

    @Test
    fun toolbarHelpOpensTheFaqWhoseQuestionsShowTheAnswers() {
        val main = startMain()
        tap(main, R.id.iv_help)
        // Help is started for a result, so the intent is read with its request code.
        val next = shadowOf(main).nextStartedActivityForResult
        assertEquals(128, next.requestCode)
        val faq = Robolectric.buildActivity(FaqActivity::class.java, next.intent).setup().get()
        // Answers start hidden; tapping the first question shows its group.
        assertFalse(faq.binding.groupQ1.visibility == View.VISIBLE)
        tap(faq, R.id.tv_question1)
        assertTrue(faq.binding.groupQ1.visibility == View.VISIBLE)
        tap(faq, R.id.iv_back)
        assertTrue(faq.isFinishing)
    }

    @Test
    fun restartRelaunchesTheLauncherInAFreshProcess() {
        val main = startMain()
        var exitStatus: Int? = null
        // This security manager records the exit status and throws, so System.exit cannot end the
        // test process. The empty checkPermission lets every other check pass, and finally removes
        // the manager again.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) { exitStatus = status; throw SecurityException("exit") }
        })
        try {
            // The exception thrown on exit propagates out of the click and is caught here.
            tap(main, R.id.drawer_item)
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // The restart called exit with status 0.
        assertEquals(0, exitStatus)
        val relaunch = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, relaunch.component!!.className)
        // Masking keeps only the two flags, so other flags on the intent do not affect the check;
        // both new-task and clear-task must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, relaunch.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @Test
    fun feedbackFromTheDrawerGoesToAnalyticsWithThanks() {
        val main = startPlanA()
        main.binding.viewBgFeedback.performClick()
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Submitting empty feedback is refused: the screen stays open and no toast is shown.
        tap(feedback, R.id.tv_submit)
        assertFalse(feedback.isFinishing)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        feedback.findViewById<EditText>(R.id.et_feedback).setText("Please add a dark mode")
        tap(feedback, R.id.tv_submit)
        assertTrue(feedback.isFinishing)
        assertEquals(app.getString(R.string.thanks_for_your_feedback), ShadowToast.getTextOfLatestToast())
        // The submitted text is logged under the Analytics tag with a feedback_content prefix.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "feedback_content: Please add a dark mode" })
    }

    @Test
    fun tutorialFromTheDrawerStepsThroughItsPagesAndCloses() {
        val main = startPlanA()
        main.binding.itemTutorial.performClick()
        val tutorial = Robolectric.buildActivity(QuestionActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val pager = tutorial.binding.viewPager
        // Each page is the fragment at the same index in the manager. Next moves the pager forward
        // by one and back moves it back by one.
        tutorial.supportFragmentManager.fragments[0].requireView().findViewById<View>(R.id.tv_next).performClick()
        assertEquals(1, pager.currentItem)
        tutorial.supportFragmentManager.fragments[1].requireView().findViewById<View>(R.id.tv_back).performClick()
        assertEquals(0, pager.currentItem)
        tutorial.supportFragmentManager.fragments[0].requireView().findViewById<View>(R.id.tv_next).performClick()
        tutorial.supportFragmentManager.fragments[1].requireView().findViewById<View>(R.id.tv_next).performClick()
        assertEquals(2, pager.currentItem)
        // Next on the third page finishes the tutorial instead of moving on.
        tutorial.supportFragmentManager.fragments[2].requireView().findViewById<View>(R.id.tv_next).performClick()
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun stoppingTheMonitoringOfAnAppTakesItOffTheDrawerAndCapture() {
        val main = startMain()
        // Two monitored apps are saved before the manager opens, so it starts with them selected.
        AppBadgeRegistry.saveApps(listOf(AppItem("WhatsApp", "com.whatsapp", selected = true),
            AppItem("WhatsApp Business", "com.whatsapp.w4b", selected = true)))
        // Nothing in the app opens this screen (no drawer row or other route): it is started here as it would be.
        val manager = Robolectric.buildActivity(ManagerAppActivity::class.java).setup().get()
        waitFor { manager.adapter.itemCount == 4 }
        // Typing filters by name: busi leaves only WhatsApp Business.
        manager.findViewById<EditText>(R.id.search_input).setText("busi")
        assertEquals(listOf("com.whatsapp.w4b"), manager.adapter.data.map { it.packageName })
        // Clearing the search brings back all four items.
        tap(manager, R.id.clear_button)
        assertEquals(4, manager.adapter.itemCount)
        // Tapping the row at position 1 and confirming its dialog's delete stops monitoring that
        // app.
        manager.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.app_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete).performClick()
        tap(manager, R.id.back_button)
        // After back, only com.whatsapp is still monitored, and the manager finishes.
        waitFor { AppBadgeRegistry.targetPackages.toString() == "com.whatsapp" }
        assertTrue(manager.isFinishing)
        // Pausing and resuming the main screen makes its drawer show only the remaining app.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
        waitFor { main.drawerAdapter.data.size == 1 }
        assertEquals("com.whatsapp", main.drawerAdapter.data[0].packageName)
    }

    @Test
    fun theDrawersAppsSwitchTheChatsShownAndBackClosesItThenLeaves() {
        grantAll()
        // The business app is installed and both apps are monitored before the main screen
        // launches.
        install("com.whatsapp.w4b")
        AppBadgeRegistry.saveApps(listOf(AppItem("WhatsApp", "com.whatsapp", selected = true),
            AppItem("WhatsApp Business", "com.whatsapp.w4b", selected = true)))
        val main = launchMain().get()
        // One chat per app: Zoe posted without a package argument, and Bob through w4b.
        postMessage("Zoe", "hi")
        postMessage("Bob", "hello", "com.whatsapp.w4b")
        val drawer = main.binding.rootView
        val list = main.mFragmentChatUser.chat.requireView().findViewById<RecyclerView>(R.id.rv_chat)
        val chats = { (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_user_name)?.text?.toString() } }
        // Drawer row 1 should bring up only Bob's chat and row 0 only Zoe's. Each round opens the
        // drawer, taps the row and lets the drawer settle.
        for ((row, name) in listOf(1 to "Bob", 0 to "Zoe")) {
            touch(main.findViewById(R.id.v_menu))
            frames(drawer)
            touch(main.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView)
            frames(drawer)
            // the chat tab lists the tapped app's chats, also once the user comes back to the screen
            InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnResume(main) }
            settle(3) { chats() == listOf(name) }
            assertEquals(listOf(name), chats())
        }
        tap(main, R.id.v_menu)
        frames(drawer)
        assertTrue(drawer.isDrawerOpen(androidx.core.view.GravityCompat.START))
        // The first back only closes the open drawer and keeps the screen; the second back
        // finishes it.
        main.onBackPressed()
        frames(drawer)
        assertFalse(drawer.isDrawerOpen(androidx.core.view.GravityCompat.START))
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
