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
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentMediaBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentSavedBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentStatusBinding
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.DownloadStationActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.SavedFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.CommonDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRecoveryCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The chat app's media is backed up from the start, kept when it vanishes, shown in the media tab. */
@RunWith(RobolectricTestRunner::class)
class MediaBackupTest : AppTest() {
    private val media get() = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media")
    private val dao get() = AppDatabase.getDatabase(app).userDao()
    private fun record(path: String, type: Int) = dao.findRecord(path, type, 0)

    /** As startMain, keeping the main screen's controller (the test sends it to the background and back). */
    private fun start(): ActivityController<MainPlanBActivity> {
        grantAll()
        return launchMain()
    }

    /** The watcher of the folder of [type] hears [name] closed after writing (or [event]), as the system tells it. */
    private fun written(type: Int, name: String, event: Int = FileObserver.CLOSE_WRITE) =
        MediaRecoveryCenter.observers!!.fileObservers[MediaRecoveryCenter.mediaFolders().indexOfFirst { it.first == type }]
            .onEvent(event, name)

    @Before
    fun sameStorage() = useTheProcessStorage()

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
        File(media, "WhatsApp Voice Notes/202651/PTT-2.opus").apply { parentFile!!.mkdirs(); writeText("voice 2") }
        File(media, "WhatsApp Documents").mkdirs()
        val controller = start()
        val main = controller.get()
        settle { record("WhatsApp Images/IMG-1.jpg", 1) != null && !AppConstants.isScanning.get() }
        val copy = File(record("WhatsApp Images/IMG-1.jpg", 1)!!.absolutePath)
        assertEquals("photo", copy.readText())
        assertEquals("voice", File(record("WhatsApp Voice Notes/202650/PTT-1.opus", 4)!!.absolutePath).readText())

        // a document written while the app runs: its folder's watcher hears it closed, as the system tells it
        File(media, "WhatsApp Documents/a.pdf").writeText("doc")
        written(16, "a.pdf")
        waitFor { record("WhatsApp Documents/a.pdf", 16) != null }
        assertEquals("doc", File(record("WhatsApp Documents/a.pdf", 16)!!.absolutePath).readText())

        photo.delete()
        waitFor { record("WhatsApp Images/IMG-1.jpg", 1)!!.deleted }
        assertTrue(record("WhatsApp Images/IMG-1.jpg", 1)!!.deleted)
        assertEquals("photo", copy.readText())
        // a voice note goes from its week's folder: it is flagged whatever the order of the other weeks' records
        waitFor { record("WhatsApp Voice Notes/202651/PTT-2.opus", 4) != null }
        val later = listOf("202650/PTT-1.opus", "202651/PTT-2.opus").map { "WhatsApp Voice Notes/$it" }.maxBy { record(it, 4)!!.id }
        File(media, later).delete()
        waitFor { record(later, 4)!!.deleted }
        assertTrue(record(later, 4)!!.deleted)

        // back in the app, the media tab lists the deleted photo; a tap opens it in the details viewer
        controller.pause().resume()
        mediaTab(main)
        val list = main.mFragmentChatUser.media.allTypeFragment!!.adapter
        touch(rowView(list, "IMG-1.jpg", R.id.iv_cover_photo)!!)
        settle(3)
        val details = main.supportFragmentManager.fragments.filterIsInstance<FileDetailsDialogFragment<*>>().single()
        assertEquals(copy.path, details.currentItem!!.path)
        // its share icon offers the shown file to other apps
        touch(details.binding.ivShare)
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!.endsWith(copy.name))

        savedAndDeletedInTheViewer(details, "WhatsApp Images/IMG-1.jpg")
        assertEquals(null, rowView(list, "IMG-1.jpg", R.id.iv_cover_photo))
        assertEquals(1, record("WhatsApp Images/IMG-1.jpg", 1)!!.fileHashCode)
        main.binding.toolBar.findViewById<View>(R.id.iv_download_station).performClick()
        val station = Robolectric.buildActivity(DownloadStationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle(3)
        assertEquals(listOf("IMG-1.jpg"), station.photoFragment!!.getAdapter().data.mapNotNull { (it as? MediaBean)?.file?.fileName })
    }

    /**
     * The viewer's download icon saves the photo and turns into its delete icon, which takes it off the tab; its row
     * stays, flagged, for the saved copy, which the download station lists.
     */
    private fun savedAndDeletedInTheViewer(details: FileDetailsDialogFragment<*>, path: String) {
        touch(details.binding.ivDelete)
        waitFor { record(path, 1)!!.downloadSuc }
        assertTrue(record(path, 1)!!.downloadSuc)
        touch(details.binding.ivDelete)
        touch((ShadowDialog.getLatestDialog() as CommonDialog).positiveView)
        waitFor { record(path, 1)!!.fileHashCode == 1 }
        settle(3)
    }

    @Test
    fun onPlanAATappedPhotoOpensInTheViewerAndALongPressStartsASelection() {
        listOf("WhatsApp Images", "WhatsApp Audio", "WhatsApp Voice Notes/202650").forEach { File(media, it).mkdirs() }
        // first use, the media folder not granted yet: the status tab's Allow (on its Saved page) opens the folder picker, where the user picks it
        val main = startPlanA { AppUtils.AppPrefs.prefEditor(app).putString("WA_URI", "").commit() }
        touch(main.findViewById(R.id.rb_status))
        val status = main.statusFragment.binding as FragmentStatusBinding
        touch(status.tabView.getTabAt(1)!!.view)
        frames(status.vpStatus)
        val request = ((main.statusFragment.fragments[1] as SavedFragment).getBinding() as FragmentSavedBinding).layoutPermissionRequest
        touch(request.allowButton)
        val picker = startedFrom(main).first { it.action == Intent.ACTION_OPEN_DOCUMENT_TREE }
        shadowOf(main).receiveResult(picker, android.app.Activity.RESULT_OK, Intent().setData(mediaTree))
        settle { MediaRecoveryCenter.observers != null && !AppConstants.isScanning.get() }
        assertFalse(request.root.isShown)
        // the media tab open on its empty Images page, two photos arrive (files from before the first use are not backed up)
        touch(main.findViewById(R.id.rb_media))
        settle(3)
        val photos = main.mediaFragment.photoFragment.adapter
        val (a, b) = listOf("IMG-A.jpg" to java.awt.Color.RED, "IMG-B.jpg" to java.awt.Color.BLUE).map { (name, colour) ->
            File(media, "WhatsApp Images/$name").apply { writeBytes(png(colour)); written(1, name) }
        }
        waitFor { record("WhatsApp Images/IMG-A.jpg", 1) != null && record("WhatsApp Images/IMG-B.jpg", 1) != null }
        // one deleted in the chat app is listed on the open page
        a.delete(); written(1, a.name, FileObserver.DELETE)
        waitFor { rowView(photos, "IMG-A.jpg", R.id.iv_cover) != null }
        assertTrue(rowView(photos, "IMG-A.jpg", R.id.iv_cover) != null)

        // a long press on a cover starts a selection, in which a tap selects the photo and counts it
        touch(rowView(photos, "IMG-A.jpg", R.id.iv_cover)!!, holdMillis = 1000)
        touch(rowView(photos, "IMG-A.jpg", R.id.iv_cover)!!)
        assertEquals(1, main.binding.toolBar.selectedNum)
        assertEquals(emptyList<Any>(), main.supportFragmentManager.fragments.filterIsInstance<FileDetailsDialogFragment<*>>())
        // one deleted while the selection is open waits for its end
        b.delete(); written(1, b.name, FileObserver.DELETE)
        waitFor { record("WhatsApp Images/IMG-B.jpg", 1)!!.deleted }
        settle(3)
        assertEquals(null, rowView(photos, "IMG-B.jpg", R.id.iv_cover))
        touch(main.binding.toolBar.findViewById(R.id.iv_close))
        waitFor { rowView(photos, "IMG-B.jpg", R.id.iv_cover) != null }
        assertTrue(rowView(photos, "IMG-B.jpg", R.id.iv_cover) != null)
        assertEquals(false, main.binding.toolBar.selecting)

        touch(rowView(photos, "IMG-A.jpg", R.id.iv_cover)!!)
        val details = main.supportFragmentManager.fragments.filterIsInstance<FileDetailsDialogFragment<*>>().single()
        assertEquals("IMG-A.jpg", File(details.currentItem!!.path).name)
        savedAndDeletedInTheViewer(details, "WhatsApp Images/IMG-A.jpg")
        touch(details.binding.ivBack)
        assertEquals(null, rowView(photos, "IMG-A.jpg", R.id.iv_cover))

        // a song and a voice note deleted: on the Music and Voice pages a row's play button plays it, its menu saves it
        val pages = (main.mediaFragment.binding as FragmentMediaBinding)
        for ((type, name, page) in listOf(Triple(8, "AUD-1.mp3", 5), Triple(4, "PTT-1.opus", 2))) {
            val file = File(MediaRecoveryCenter.mediaFolders().first { it.first == type }.second, name).apply { writeText("sound"); written(type, name) }
            waitFor { dao.findFile(name, type, 0) != null }
            file.delete(); written(type, name, FileObserver.DELETE)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dao.findFile(name, type, 0)!!.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
            drag(pages.tabLayout, -pages.tabLayout.width.toFloat())
            touch(pages.tabLayout.getTabAt(page)!!.view)
            frames(pages.pager)
            val (list, player) = main.mediaFragment.run { if (type == 8) musicFragment.adapter to musicFragment.adapterHolder else audioFragment.adapter to audioFragment.adapterHolder }
            waitFor { rowView(list, name, R.id.cb_ctrl) != null }
            touch(rowView(list, name, R.id.cb_ctrl)!!)
            assertEquals(true, player.player?.isPlaying)
            touch(rowView(list, name, R.id.iv_more)!!)
            val menu = shadowOf(app).latestPopupWindow.contentView
            assertTrue(listOf(R.id.view_item_download, R.id.view_item_share, R.id.view_item_delete).all { menu.findViewById<View>(it).isShown })
            touch(menu.findViewById(R.id.view_item_download))
            waitFor { dao.findFile(name, type, 0)!!.downloadSuc }
            assertTrue(dao.findFile(name, type, 0)!!.downloadSuc)
        }

        touch(main.binding.toolBar.findViewById(R.id.iv_download_station))
        val station = Robolectric.buildActivity(DownloadStationActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settle(3)
        assertEquals(listOf("IMG-A.jpg"), station.photoFragment!!.getAdapter().data.mapNotNull { (it as? MediaBean)?.file?.fileName })
        for ((page, name) in listOf(5 to "AUD-1.mp3", 2 to "PTT-1.opus")) {
            drag(station.binding.tabLayout, -station.binding.tabLayout.width.toFloat())
            touch(station.binding.tabLayout.getTabAt(page)!!.view)
            settle(3)
            val saved = if (page == 5) station.musicFragment!!.getAdapter() else station.audioFragment!!.getAdapter()
            assertEquals(listOf(name), saved.data.mapNotNull { (it as? MediaBean)?.file?.fileName })
        }
    }

    /** The main screen's media tab: its page slides into view. */
    private fun mediaTab(main: MainPlanBActivity) {
        touch(main.binding.chatTabSecondary)
        frames(main.mFragmentChatUser.binding.pager)
        settle(5)
    }

    /** From the start to the media tab, which lists [path] (and [more]) once it vanished from the chat app's folder. */
    private fun mediaTabWith(path: String, type: Int, bytes: ByteArray = "x".toByteArray(), vararg more: String): Pair<MainPlanBActivity, BaseQuickAdapter<*, *>> {
        val paths = listOf(path) + more
        val files = paths.map { File(media, it).apply { parentFile!!.mkdirs(); writeBytes(bytes) } }
        val controller = start()
        settle { paths.all { record(it, type) != null } && !AppConstants.isScanning.get() }
        files.forEach { it.delete() }
        waitFor { paths.all { record(it, type)!!.deleted } }
        controller.pause().resume()
        mediaTab(controller.get())
        return controller.get() to controller.get().mFragmentChatUser.media.allTypeFragment!!.adapter
    }

    private fun rowView(list: BaseQuickAdapter<*, *>, name: String, id: Int): View? {
        val row = list.data.indexOfFirst { (it as? MediaBean)?.file?.fileName == name }
        return if (row < 0) null else list.getViewByPosition(row + list.headerLayoutCount, id)
    }

    @Test
    fun aFileSavedFromTheMediaTabIsListedRenamedAndDeletedInTheDownloadStation() {
        val (main, list) = mediaTabWith("WhatsApp Documents/a.pdf", 16, "x".toByteArray(), "WhatsApp Documents/c.pdf")
        // c.pdf selected, the row's menu saves a.pdf alone, and deleting the selection leaves it
        touch(rowView(list, "c.pdf", R.id.cl_root_docs)!!, holdMillis = 1000)
        touch(rowView(list, "c.pdf", R.id.cl_root_docs)!!)
        settle(1)
        assertEquals(1, main.binding.toolBar.selectedNum)
        touch(rowView(list, "a.pdf", R.id.iv_more_docs)!!)
        touch(shadowOf(app).latestPopupWindow.contentView.findViewById(R.id.view_item_download))
        waitFor { record("WhatsApp Documents/a.pdf", 16)!!.downloadSuc }
        settle(3)
        assertEquals(false, record("WhatsApp Documents/c.pdf", 16)!!.downloadSuc)
        touch(main.binding.toolBar.findViewById(R.id.iv_download_delete))
        touch((ShadowDialog.getLatestDialog() as CommonDialog).positiveView)
        waitFor { record("WhatsApp Documents/c.pdf", 16) == null }
        settle(3)
        assertTrue(record("WhatsApp Documents/a.pdf", 16)!!.downloadSuc)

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
        settle { docs.data.none { it is MediaBean } }
        assertEquals(emptyList<Any>(), docs.data.filterIsInstance<MediaBean>())
    }

    /** A long press starts a selection that the toolbar shows, selects all and closes; a photo selected is deleted from it. */
    @Test
    fun aPhotoSelectedInTheMediaTabIsDeletedFromTheToolbar() {
        val (main, list) = mediaTabWith("WhatsApp Images/IMG-2.jpg", 1, png(java.awt.Color.RED), "WhatsApp Images/IMG-3.jpg")
        val toolBar = main.binding.toolBar
        val cover = { name: String -> rowView(list, name, R.id.iv_cover_photo)!! }
        // the backed-up photo's row shows its picture
        assertEquals(Color.RED, ((cover("IMG-2.jpg") as ImageView).drawable as BitmapDrawable).bitmap.getPixel(0, 0))
        touch(cover("IMG-2.jpg"), holdMillis = 1000)
        assertTrue(toolBar.selecting)
        touch(toolBar.findViewById(R.id.iv_select))
        settle(1)
        assertEquals(2, toolBar.selectedNum)
        touch(toolBar.findViewById(R.id.iv_close))
        settle(1)
        assertEquals(false, toolBar.selecting)
        assertEquals(listOf(false, false), list.data.filterIsInstance<MediaBean>().map { it.isSelected })
        touch(cover("IMG-2.jpg"), holdMillis = 1000)
        touch(cover("IMG-2.jpg"))
        settle(1)
        assertEquals(1, toolBar.selectedNum)
        touch(toolBar.findViewById(R.id.iv_download_delete))
        touch((ShadowDialog.getLatestDialog() as CommonDialog).positiveView)
        waitFor { record("WhatsApp Images/IMG-2.jpg", 1) == null }
        settle(3)
        assertEquals(null, rowView(list, "IMG-2.jpg", R.id.iv_cover_photo))
        assertEquals(false, toolBar.selecting)
        // out of the selection, a tap opens the photo left
        touch(cover("IMG-3.jpg"))
        settle(3)
        assertTrue(main.supportFragmentManager.fragments.any { it is FileDetailsDialogFragment<*> })
    }
}
