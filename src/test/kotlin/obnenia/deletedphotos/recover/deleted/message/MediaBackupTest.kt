package obnenia.deletedphotos.recover.deleted.message

import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.FileObserver
import android.provider.DocumentsContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MediaAllTypeFragment
import obnenia.deletedphotos.recover.deleted.message.ui.activity.DownloadStationActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.CommonDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRecoveryCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Issue 5: the chat app's media is backed up from the start, kept when it vanishes, shown in the media tab. */
@RunWith(RobolectricTestRunner::class)
class MediaBackupTest : AppTest() {
    private val media = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media")
    private val dao get() = AppDatabase.getDatabase(app).userDao()
    private fun record(path: String, type: Int) = dao.findRecord(path, type, 0)

    /** As startMain, keeping the main screen's controller (the test sends it to the background and back). */
    private fun start(): ActivityController<MainPlanBActivity> {
        grantAll()
        return launchMain()
    }

    /** The folder watchers run on threads of their own; they stop with the test. */
    @After
    fun reset() {
        MediaRecoveryCenter.observers?.fileObservers?.forEach { it.stopWatching() }
        MediaRecoveryCenter.observers = null
    }

    @Test
    fun mediaIsBackedUpFlaggedWhenItVanishesAndOpensFromTheMediaTab() {
        val photo = File(media, "WhatsApp Images/IMG-1.jpg").apply { parentFile!!.mkdirs(); writeText("photo") }
        File(media, "WhatsApp Voice Notes/202650/PTT-1.opus").apply { parentFile!!.mkdirs(); writeText("voice") }
        File(media, "WhatsApp Documents").mkdirs()
        val controller = start()
        val main = controller.get()
        settle { record("WhatsApp Images/IMG-1.jpg", 1) != null && !AppConstants.isScanning.get() }
        val copy = File(record("WhatsApp Images/IMG-1.jpg", 1)!!.absolutePath)
        assertEquals("photo", copy.readText())
        assertEquals("voice", File(record("WhatsApp Voice Notes/202650/PTT-1.opus", 4)!!.absolutePath).readText())

        // a document written while the app runs: its folder's watcher hears it closed, as the system tells it
        File(media, "WhatsApp Documents/a.pdf").writeText("doc")
        MediaRecoveryCenter.observers!!.fileObservers[MediaRecoveryCenter.mediaFolders().indexOfFirst { it.first == 16 }]
            .onEvent(FileObserver.CLOSE_WRITE, "a.pdf")
        waitFor { record("WhatsApp Documents/a.pdf", 16) != null }
        assertEquals("doc", File(record("WhatsApp Documents/a.pdf", 16)!!.absolutePath).readText())

        photo.delete()
        waitFor { record("WhatsApp Images/IMG-1.jpg", 1)!!.deleted }
        assertTrue(record("WhatsApp Images/IMG-1.jpg", 1)!!.deleted)
        assertEquals("photo", copy.readText())

        // back in the app, the media tab lists the deleted photo; a tap opens it in the details viewer
        controller.pause().resume()
        main.binding.chatTabSecondary.performClick()
        settle(5)
        val list = main.mFragmentChatUser.media.allTypeFragment!!
        rowView(list, "IMG-1.jpg", R.id.iv_cover_photo)!!.performClick()
        settle(3)
        val details = main.supportFragmentManager.fragments.filterIsInstance<FileDetailsDialogFragment<*>>().single()
        assertEquals(copy.path, details.currentItem!!.path)

        // the viewer's download icon saves the photo and turns into its delete icon, which takes it off the tab; its
        // row stays, flagged, for the saved copy, which the toolbar's download station lists
        details.binding.ivDelete.performClick()
        waitFor { record("WhatsApp Images/IMG-1.jpg", 1)!!.downloadSuc }
        assertTrue(record("WhatsApp Images/IMG-1.jpg", 1)!!.downloadSuc)
        details.binding.ivDelete.performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).positiveView.performClick()
        waitFor { record("WhatsApp Images/IMG-1.jpg", 1)!!.fileHashCode == 1 }
        settle(3)
        assertEquals(null, rowView(list, "IMG-1.jpg", R.id.iv_cover_photo))
        assertEquals(1, record("WhatsApp Images/IMG-1.jpg", 1)!!.fileHashCode)
        main.binding.toolBar.findViewById<View>(R.id.iv_download_station).performClick()
        val station = Robolectric.buildActivity(DownloadStationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle(3)
        assertEquals(listOf("IMG-1.jpg"), station.photoFragment!!.getAdapter().data.mapNotNull { (it as? MediaBean)?.file?.fileName })
    }

    /** From the start to the media tab, which lists [path] once it vanished from the chat app's folder. */
    private fun mediaTabWith(path: String, type: Int, bytes: ByteArray = "x".toByteArray()): Pair<MainPlanBActivity, MediaAllTypeFragment> {
        val file = File(media, path).apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        val controller = start()
        settle { record(path, type) != null && !AppConstants.isScanning.get() }
        file.delete()
        waitFor { record(path, type)!!.deleted }
        controller.pause().resume()
        controller.get().binding.chatTabSecondary.performClick()
        settle(5)
        return controller.get() to controller.get().mFragmentChatUser.media.allTypeFragment!!
    }

    private fun rowView(list: MediaAllTypeFragment, name: String, id: Int): View? {
        val row = list.adapter.data.indexOfFirst { (it as? MediaBean)?.file?.fileName == name }
        return if (row < 0) null else list.adapter.getViewByPosition(row + list.adapter.headerLayoutCount, id)
    }

    @Test
    fun aFileSavedFromTheMediaTabIsListedRenamedAndDeletedInTheDownloadStation() {
        val (main, list) = mediaTabWith("WhatsApp Documents/a.pdf", 16)
        // the row's menu: save
        rowView(list, "a.pdf", R.id.iv_more_docs)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.view_item_download).performClick()
        waitFor { record("WhatsApp Documents/a.pdf", 16)!!.downloadSuc }

        // the toolbar's download station opens on the photos, which has none; the documents tab lists the file
        main.binding.toolBar.findViewById<View>(R.id.iv_download_station).performClick()
        val station = Robolectric.buildActivity(DownloadStationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle(3)
        assertEquals(0, station.binding.pager.currentItem)
        assertEquals(station.getString(R.string.no_images_downloaded),
            station.photoFragment!!.getAdapter().emptyLayout!!.findViewById<TextView>(R.id.tv_tips_1).text.toString())
        station.binding.pager.currentItem = 4
        settle(3)
        assertEquals(listOf("a.pdf"), station.docsFragment!!.getAdapter().data.mapNotNull { (it as? MediaBean)?.file?.fileName })
        // its menu renames it
        val docs = station.docsFragment!!.getAdapter()
        docs.getViewByPosition(docs.headerLayoutCount, R.id.iv_more)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.view_item_download).performClick()
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<TextView>(R.id.et_name).text = "b"
        rename.findViewById<View>(R.id.tv_positive).performClick()
        settle(3)
        assertEquals(listOf("b.pdf"), docs.data.mapNotNull { (it as? MediaBean)?.file?.fileName })
        // and deletes it
        docs.getViewByPosition(docs.headerLayoutCount, R.id.iv_more)!!.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.view_item_delete).performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).positiveView.performClick()
        settle(3)
        assertEquals(emptyList<Any>(), docs.data.filterIsInstance<MediaBean>())
    }

    @Test
    fun aPhotoSelectedInTheMediaTabIsDeletedFromTheToolbar() {
        val (main, list) = mediaTabWith("WhatsApp Images/IMG-2.jpg", 1, png(java.awt.Color.RED))
        // the backed-up photo's row shows its picture
        assertEquals(Color.RED, ((rowView(list, "IMG-2.jpg", R.id.iv_cover_photo) as ImageView).drawable as BitmapDrawable).bitmap.getPixel(0, 0))
        rowView(list, "IMG-2.jpg", R.id.iv_cover_photo)!!.performLongClick()
        settle(1)
        rowView(list, "IMG-2.jpg", R.id.iv_cover_photo)!!.performClick()
        settle(1)
        assertEquals(1, main.binding.toolBar.selectedNum)
        main.binding.toolBar.findViewById<View>(R.id.iv_download_delete).performClick()
        (ShadowDialog.getLatestDialog() as CommonDialog).positiveView.performClick()
        waitFor { record("WhatsApp Images/IMG-2.jpg", 1) == null }
        settle(3)
        assertEquals(null, rowView(list, "IMG-2.jpg", R.id.iv_cover_photo))
        assertEquals(false, main.binding.toolBar.selecting)
    }
}
