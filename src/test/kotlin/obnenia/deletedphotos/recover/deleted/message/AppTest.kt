package obnenia.deletedphotos.recover.deleted.message

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.provider.DocumentsContract
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity
import android.view.MotionEvent
import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import android.os.Process
import android.service.notification.StatusBarNotification
import obnenia.deletedphotos.recover.deleted.message.service.WANotificationListenerService
import org.junit.Before
import org.robolectric.util.ReflectionHelpers
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdFlags
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdLifecycleObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMonitor
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/**
 * What the job tests share: the app's own start (manifest Application -> splash -> main screen) as a user who
 * picked WhatsApp and granted what the app asks for.
 */
abstract class AppTest {
    protected val app: Application = ApplicationProvider.getApplicationContext()

    /** Runs the main looper; the splash waits for its ad on the wall clock, so real time passes too. */
    fun settle(rounds: Int = 40, done: () -> Boolean = { false }) {
        repeat(rounds) {
            if (done()) return
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    /** Lets background work finish while the main looper runs, until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * A finger on [view]: DOWN, then UP after [holdMillis] (a long press when that is long enough), at the view's middle
     * on screen, through its window; whatever lies on top there takes it. Apart from the last tap by more than the app's
     * fast-click guard.
     */
    fun touch(view: View, holdMillis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper()).apply { idleFor(Duration.ofSeconds(1)) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val down = android.os.SystemClock.uptimeMillis()
        val event = { action: Int -> MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action,
            at[0] + view.width / 2f, at[1] + view.height / 2f, 0) }
        view.rootView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN))
        looper.idleFor(Duration.ofMillis(holdMillis))
        view.rootView.dispatchTouchEvent(event(MotionEvent.ACTION_UP))
        looper.idle()
    }

    /** A finger dragged [dx] pixels sideways across [view] (a strip of tabs scrolled), through its window. */
    fun drag(view: View, dx: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val down = android.os.SystemClock.uptimeMillis()
        (0..10).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20L, action, x + dx * step / 10, y, 0))
        }
        frames(view)
    }

    /** Screen frames, 50 ms apart, while [view] slides (a pager turning, a drawer opening): each frame moves it on. */
    fun frames(view: View) = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); view.computeScroll() }

    /** A 4x4 PNG picture of one colour. */
    fun png(paint: java.awt.Color): ByteArray = java.io.ByteArrayOutputStream().also {
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB)
            .apply { createGraphics().run { color = paint; fillRect(0, 0, 4, 4) } }, "png", it)
    }.toByteArray()

    fun install(pkg: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
    }

    /** What a device has for the app's outside intents: the system's chooser, folder picker and settings pages, the store. */
    private fun systemScreens() {
        val system = ComponentName("android", "android.SystemScreens")
        val pm = shadowOf(app.packageManager).apply { addActivityIfNotPresent(system) }
        listOf(Intent.ACTION_CHOOSER, Intent.ACTION_OPEN_DOCUMENT_TREE, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).forEach {
            pm.addIntentFilterForActivity(system, IntentFilter(it).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        pm.addIntentFilterForActivity(system, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
    }

    /** Android/media, where the app's folder picker opens. */
    val mediaTree: Uri = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Android/media")

    /** WhatsApp installed and picked; storage, notification access and the media folder granted. */
    fun grantAll() {
        install("com.whatsapp")
        val share = ComponentName("com.whatsapp", "com.whatsapp.Share") // WhatsApp takes the files shared to it
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(share) }.addIntentFilterForActivity(share,
            IntentFilter(Intent.ACTION_SEND).apply { addAction(Intent.ACTION_SEND_MULTIPLE); addCategory(Intent.CATEGORY_DEFAULT); addDataType("*/*") })
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_CONTACTS)
        grantNotificationAccess()
        // the system's documents and media store providers, over the test's external storage
        Robolectric.setupContentProvider(TestDocumentsProvider::class.java, "com.android.externalstorage.documents")
        Robolectric.setupContentProvider(TestMediaStoreProvider::class.java, android.provider.MediaStore.AUTHORITY)
        // the documents provider as the system lists it, so the app can tell its addresses
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE), ResolveInfo().apply {
            providerInfo = ProviderInfo().apply { authority = "com.android.externalstorage.documents"; packageName = "com.android.externalstorage"; name = "Docs" }
        })
        app.contentResolver.takePersistableUriPermission(mediaTree, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        AppUtils.AppPrefs.prefEditor(app).putLong("PREF_FIRST_USE_APP", 1L).putString("WA_URI", mediaTree.toString()).commit()
        // what the choose-apps page keeps when the user picks WhatsApp
        AppBadgeRegistry.saveApps(listOf(AppItem(AppConstants.APP_TITLES[0], "com.whatsapp", selected = true)))
    }

    /**
     * The app's backup folder and scan root are fixed when its constants load, on the storage of the run's first test:
     * this test's storage is that one, its chat-app media folder emptied.
     */
    fun useTheProcessStorage() {
        ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(AppConstants.mediaPathRoot.substringBefore("/Android/media")))
        java.io.File(AppConstants.mediaPathRoot).deleteRecursively()
    }

    /** The activities [screen] started, last first, taken off the record. */
    fun startedFrom(screen: android.app.Activity): List<Intent> = generateSequence { shadowOf(screen).nextStartedActivity }.toList()

    fun revokeNotificationAccess() = Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")

    fun grantNotificationAccess() = Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
        ComponentName(app, "obnenia.deletedphotos.recover.deleted.message.service.WANotificationListenerService").flattenToString())

    /** From the launcher activity to the main screen, as the app goes once the user has set it up. */
    fun startMain(): MainPlanBActivity {
        grantAll()
        return launchMain().get()
    }

    /** The launcher's splash opens the set-up app's main screen and finishes; the system then destroys it. */
    fun launchMain(): ActivityController<MainPlanBActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle { shadowOf(splash.get()).peekNextStartedActivity() != null }
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(MainPlanBActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainPlanBActivity::class.java, next).setup()
        if (splash.get().isFinishing) splash.pause().stop().destroy()
        settle(5)
        return main
    }

    /**
     * First use with access granted, less what [notYet] withdraws: Next on the choose-apps page, then Finish on the
     * guide's page opens plan A's main screen.
     */
    fun startPlanA(notYet: () -> Unit = {}): MainActivity {
        grantAll()
        notYet()
        AppUtils.AppPrefs.prefEditor(app).remove("PREF_FIRST_USE_APP").commit()
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        settle { splash.findViewById<View>(R.id.tv_next)?.isShown == true }
        splash.findViewById<View>(R.id.tv_next).performClick()
        settle { splash.findViewById<View>(R.id.tv_finish)?.isShown == true }
        splash.findViewById<View>(R.id.tv_finish).performClick()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        if (splash.isFinishing) controller.pause().stop().destroy()
        settle(5)
        return main
    }

    private var listener: WANotificationListenerService? = null

    /** What each chat's notification shows so far, by time: (sender, text). */
    private val chats = HashMap<String, java.util.TreeMap<Long, Pair<String, String>>>()

    /**
     * A chat app's message notification (MessagingStyle), handed to the app's listener as the system does: the chat
     * app posts one notification per chat (tagged with the chat) and re-posts it with every message so far; a
     * message at a time already shown replaces that one, as when its sender deletes it.
     */
    fun postMessage(sender: String, text: String, pkg: String = "com.whatsapp", time: Long = System.currentTimeMillis(),
                    id: Int = 1, tag: String? = null, group: String? = null) {
        val service = listener ?: Robolectric.setupService(WANotificationListenerService::class.java).also { listener = it }
        val chat = tag ?: "${group ?: sender}@chat"
        val messages = chats.getOrPut("$pkg/$chat") { java.util.TreeMap() }.apply { put(time, sender to text) }
        val style = NotificationCompat.MessagingStyle(Person.Builder().setName("You").build())
        if (group != null) style.setConversationTitle(group).setGroupConversation(true)
        messages.forEach { (at, m) -> style.addMessage(m.second, at, Person.Builder().setName(m.first).build()) }
        val notification = NotificationCompat.Builder(app, "messages").setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(group ?: sender).setContentText(text).setWhen(time).setStyle(style).build()
        val sbn = StatusBarNotification(pkg, pkg, id, chat, 0, 0, 0, notification, Process.myUserHandle(), time)
        service.onNotificationPosted(sbn, null)
    }

    /**
     * Each test is a fresh install, but the app's one-per-process state outlives a test in this JVM: the ad manager's
     * screen observer (an earlier Application took it), the database, the alerts' notification manager and the
     * fast-click guard start again here. Starting an activity that nothing declares fails, as on a device.
     */
    @Before
    fun freshProcessState() {
        shadowOf(app).checkActivities(true)
        systemScreens()
        (app as AdFlags).lifecycleCallbacks.run { if (none { it is AdLifecycleObserver }) add(AdLifecycleObserver()) }
        ReflectionHelpers.setStaticField(AppDatabase::class.java, "instance", null)
        ChatMonitor.notificationManager = null
        ReflectionHelpers.setStaticField(AppUtils::class.java, "lastClickTime", 0L)
    }
}
