/*
 * Drives the status saver end to end. Each test writes files with chosen modification times into
 * the chat app's .Statuses folder, opens the status tab, and then selects, saves, deletes or
 * shares through the toolbar. It checks the Recent and Saved pages, the folder on disk or the
 * intents started. The fields main, status and bar are set by openStatusTab, or by a test itself,
 * before any helper uses them. The helpers settle before each tap so the RecyclerView's holders
 * and the toolbar exist.
 */
package obnenia.deletedphotos.recover.deleted.message

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentRecentBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentStatusBinding
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.BaseStatusFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.RecentFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.SavedFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.StatusFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.ToolBarView
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The status saver, from the main screen's status tab. */
@RunWith(RobolectricTestRunner::class)
class StatusSaverTest : AppTest() {
    /**
     * This is the folder every status file is written to; the tests list it directly to see what
     * is left on disk.
     */
    private val statuses = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
    private lateinit var main: MainPlanBActivity
    private lateinit var status: StatusFragment
    private lateinit var bar: ToolBarView
    /**
     * These are getters, so after a test reassigns status to plan A's fragment, recent and saved
     * follow the new one. Page 0 is Recent and page 1 is Saved.
     */
    private val recent get() = status.fragments[0] as RecentFragment
    private val saved get() = status.fragments[1] as SavedFragment

    /**
     * The modification time decides the order on Recent, newest first. Files are 16 bytes unless a
     * test passes an image.
     */
    private fun status(name: String, modified: Long, bytes: ByteArray = ByteArray(16) { 7 }) =
        File(statuses, name).apply { parentFile!!.mkdirs(); writeBytes(bytes); setLastModified(modified) }

    /** The status tab, read through the folder the user granted: Android/media, where the app's folder picker opens. */
    private fun openStatusTab(granted: Boolean = true) {
        main = startMain(); status = main.mFragmentStatus; bar = main.binding.toolBar
        // The stored folder pref is overwritten before the status tab is first shown, so the tab
        // reads the changed value.
        if (!granted) AppPrefs.prefEditor(app).putString("WA_URI", "").commit()
        main.findViewById<RadioButton>(R.id.status_tab).performClick()
        // This leaves Recent and returns to it, so the page reloads after the files and prefs the
        // test just set.
        showRecentAgain()
    }

    /** A page reloads when it is shown again. */
    private fun showPage(index: Int) {
        (status.getBinding() as FragmentStatusBinding).tabView.getTabAt(index)!!.view.performClick()
        settle(3)
    }

    private fun showRecentAgain() { showPage(1); showPage(0) }

    private fun tapItem(index: Int, long: Boolean = false, page: BaseStatusFragment<*> = recent) {
        settle(1)
        // The earlier settle lets the list bind its holders. findViewHolderForAdapterPosition
        // returns null for an unbound position, and the !! would then throw.
        val item = page.getRecyclerView()!!.findViewHolderForAdapterPosition(index)!!.itemView
        if (long) item.performLongClick() else item.performClick()
    }

    /** The user long-presses the first status and taps the second. */
    private fun chooseFirstTwo(): List<Uri> {
        tapItem(0, long = true); tapItem(1)
        // The result is the selected files in the fileList's own order, which the share and repost
        // checks compare against as ordered lists.
        return recent.fileList.map { Uri.parse(it.uri) }
    }

    private fun toolBar(id: Int) { settle(1); bar.findViewById<View>(id).performClick() }

    @Test
    fun recentListsTheStatusesNewestFirst() {
        // The times are 1M, 3M, 2M and 4M ms. .nomedia is the newest but must not be listed, so
        // the expected order is new, mid, old, with three cells.
        status("old.jpg", 1_000_000L); status("new.mp4", 3_000_000L); status("mid.jpg", 2_000_000L, png(java.awt.Color.RED)); status(".nomedia", 4_000_000L)
        openStatusTab()
        assertEquals(listOf("new.mp4", "mid.jpg", "old.jpg"), recent.adapter!!.items.map { it.name })
        assertEquals(3, recent.getRecyclerView()!!.childCount)
        // the photo's cell shows its picture
        val cover = recent.getRecyclerView()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ImageView>(R.id.iv_cover)
        assertEquals(Color.RED, (cover.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun savedStatusesShowUnderSaved() {
        status("a.jpg", 1_000_000L); status("b.mp4", 2_000_000L); status("c.jpg", 3_000_000L)
        // plan B's toolbar has no save branch: plan A's has (MainToolBarListener2, DOWNLOAD)
        val planA = startPlanA(); status = planA.statusFragment; bar = planA.binding.toolBar
        planA.findViewById<View>(R.id.rb_status).performClick()
        // This waits until both pages exist before showRecentAgain reads the tabs.
        settle { status.fragments.size == 2 }
        showRecentAgain()
        chooseFirstTwo()
        toolBar(R.id.iv_download_delete)
        settle(3)
        assertEquals(false, bar.selecting)
        // After the save, the selection must have ended on both the toolbar and the fragment.
        assertEquals(0, status.getSelectedCount())
        showPage(1)
        // Newest first, positions 0 and 1 are c.jpg (3M) and b.mp4 (2M), the two saved. A set is
        // used because Saved's order is not asserted.
        assertEquals(setOf("c.jpg", "b.mp4"), saved.adapter!!.items.map { it.name }.toSet())
        // on Saved the same button deletes, after its dialog
        tapItem(0, long = true, page = saved)
        toolBar(R.id.iv_download_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
        settle(3)
        // The long press selects the first saved item alone, so one of the two remains.
        assertEquals(1, saved.adapter!!.items.size)
    }

    @Test
    fun deleteRemovesTheChosenStatuses() {
        status("a.jpg", 1_000_000L); status("b.jpg", 2_000_000L); status("c.jpg", 3_000_000L)
        openStatusTab()
        chooseFirstTwo()
        toolBar(R.id.iv_download_delete)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
        settle(3)
        // The first two by time are c.jpg and b.jpg, so only a.jpg must remain, both in the folder
        // and on Recent.
        assertEquals(listOf("a.jpg"), statuses.list()!!.toList())
        assertEquals(listOf("a.jpg"), recent.adapter!!.items.map { it.name })
    }

    @Test
    fun withoutStatusFolderTheEmptyStateShows() {
        // No status file is written here, so the tab opens on a folder that was never created.
        openStatusTab()
        val binding = recent.getBinding() as FragmentRecentBinding
        assertEquals(0, recent.adapter!!.items.size)
        assertEquals(View.VISIBLE, binding.llEmptyView.visibility)
        assertEquals(View.VISIBLE, binding.layoutEmpty.root.visibility)
    }

    @Test
    fun withoutTheFolderGrantAllowAsksForItAndThenTheStatusesShow() {
        status("a.jpg", 1_000_000L)
        openStatusTab(granted = false)
        val request = (recent.getBinding() as FragmentRecentBinding).layoutPermissionRequest
        assertEquals(View.VISIBLE, request.root.visibility)
        request.allowButton.performClick()
        val picker = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        // The picker's result carries mediaTree as the tree the user chose.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(mediaTree))
        showRecentAgain()
        assertEquals(View.GONE, request.root.visibility)
        assertEquals(listOf("a.jpg"), recent.adapter!!.items.map { it.name })
    }

    @Test
    fun shareAndRepostCarryTheChosenFiles() {
        status("a.jpg", 1_000_000L); status("b.jpg", 2_000_000L)
        openStatusTab()
        val chosen = chooseFirstTwo()
        toolBar(R.id.iv_share)
        // The started activity is a chooser, so the share intent itself is read from its
        // EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(chosen, share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        toolBar(R.id.iv_repost)
        val repost = shadowOf(main).nextStartedActivity
        // Repost goes straight to the chat app's package, with no chooser around it.
        assertEquals("com.whatsapp", repost.`package`)
        assertEquals(chosen, repost.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
