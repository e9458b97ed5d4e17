/*
 * Checks the cleaner's size overview and its category screens under Robolectric. Each test writes
 * zero-filled files of known byte counts into the app's folders, then hosts the overview fragment,
 * either through plan A's main screen or in a bare FragmentActivity. It waits for the rows' size
 * labels to fill in before reading them. Tapping a row starts a category activity, which the test
 * rebuilds from that started intent to check its lists, sorting and deletion. setUp runs first, so
 * the files land in the storage the app reads and the scan has its permissions.
 */
package obnenia.deletedphotos.recover.deleted.message

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityImagesBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentCleanerBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.AudioActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.DocsActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ImagesActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.CleanerFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerItem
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
import java.io.File

/**
 * The cleaner. Only plan A's main screen (MainActivity, its cleaner tab) hosts the overview: the first test reaches it
 * there from the app's start; the others host it as that tab does. Each category screen opens from the intent its tap starts.
 */
@RunWith(RobolectricTestRunner::class)
class CleanerTest : AppTest() {
    /**
     * Hosts the fragment in openOverview. The controller is kept so the docs test can pause and
     * resume the host, after which the overview shows the new total.
     */
    private lateinit var host: ActivityController<FragmentActivity>
    /**
     * Binding of the overview whose rows every size assertion reads. It is set by openOverview or,
     * in the tab test, taken from plan A's cleaner fragment.
     */
    private lateinit var overview: FragmentCleanerBinding

    /**
     * Creates any missing parent folders, then writes exactly `bytes` zero bytes. Every file gets
     * the same modification time unless a test passes one, as the docs test does for small.pdf.
     */
    private fun file(dir: String, name: String, bytes: Int, modified: Long = 1_000_000L) =
        File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)); setLastModified(modified) }

    /**
     * The label is empty until the fragment's scan fills it, which is what the waits below poll
     * on.
     */
    private fun CleanerItem.size() = findViewById<TextView>(R.id.tv_file_size).text.toString()

    @Before
    fun setUp() {
        useTheProcessStorage()
        grantAll()
    }

    private fun openOverview() {
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = CleanerFragment()
        // commitNow attaches the fragment synchronously, so its binding can be read on the next
        // line.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        overview = fragment.getBinding()
        // A filled profile row is taken as the sign that the scan is done, and the other rows are
        // read after it without waiting again.
        waitFor { overview.itemProfile.size().isNotEmpty() }
    }

    @Test
    fun cleanerTabShowsSizePerCategoryAndOpensIt() {
        // The two image files add up to 1000 + 536 = 1536 bytes, shown as 1.50 KB (1536 / 1024).
        // The 300-byte voice note sits in a dated subfolder and still counts, and 2048 bytes of
        // documents show as 2.00 KB.
        file(AppConstants.photosPath, "a.jpg", 1000)
        file(AppConstants.photosSentPath, "b.jpg", 536)
        file(AppConstants.messagesPath + "/202350", "v.opus", 300)
        file(AppConstants.documentsPath, "d.pdf", 2048)
        val main = startPlanA()
        main.findViewById<View>(R.id.rb_cleaner).performClick()
        // The tab switch is not immediate, so the test waits until the fragment is visible before
        // taking its binding.
        settle { main.cleanerFragment.isVisible }
        overview = main.cleanerFragment.getBinding()
        waitFor { overview.itemProfile.size().isNotEmpty() }
        assertEquals("1.50 KB", overview.itemImage.size())
        assertEquals("300.00 B", overview.itemVoiceMsg.size())
        assertEquals("2.00 KB", overview.itemDocs.size())
        // No video file was written, so that row shows a zero size rather than staying blank.
        assertEquals("0.00 B", overview.itemVideo.size())
        // The loading cover is gone once the sizes are shown, so it cannot block the tap below.
        assertEquals(View.GONE, main.findViewById<View>(R.id.view_fragment_loading).visibility)
        // the size hides each row's title: each category has an icon of its own colour
        val rows = overview.run { listOf(itemImage, itemVideo, itemVoiceMsg, itemAudio, itemDocs, itemSticker, itemGif, itemWallpaper, itemProfile) }
        // Collects each of the nine rows' icon fill colours into a set; any two rows sharing a
        // colour would leave fewer than 9.
        assertEquals(9, rows.map { (it.findViewById<ImageView>(R.id.iv).drawable as GradientDrawable).color!!.defaultColor }.toSet().size)
        // a finger's tap on the row reaches it (no cover on top)
        touch(overview.itemImage)
        // The started intent is queued only after the touch is handled, so the looper idles before
        // it is popped.
        settle(1)
        assertEquals(ImagesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun audioScreenListsTheAudioFiles() {
        file(AppConstants.audioPath, "song.mp3", 700)
        openOverview()
        overview.itemAudio.performClick()
        // The category screen is built from the intent the row's click started, so it receives
        // whatever that intent carries.
        val audio = Robolectric.buildActivity(AudioActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup().get()
        // The received tab loads its list asynchronously.
        waitFor { audio.receivedFragment!!.adapter.data.isNotEmpty() }
        assertEquals(listOf("song.mp3"), audio.receivedFragment!!.adapter.data.map { it.name })
    }

    @Test
    fun docsScreenListsReceivedAndSentSortsBySizeAndDeletesTheSelected() {
        // small.pdf gets a later time (2,000,000 ms) than big.txt (the default 1,000,000 ms), and
        // the default listing puts it first. Sorting by size then reverses them, since 3000 > 100
        // bytes.
        file(AppConstants.W, "small.pdf", 100, 2_000_000L)
        file(AppConstants.W, "big.txt", 3000)
        file(AppConstants.X, "sent.doc", 50)
        openOverview()
        overview.itemDocs.performClick()
        val docs = Robolectric.buildActivity(DocsActivity::class.java, shadowOf(host.get()).nextStartedActivity).setup().get()
        val received = docs.receivedFragment
        // sent.doc does not appear in the received tab; it is listed only under sent.
        waitFor { received.adapter.data.size == 2 }
        assertEquals(listOf("small.pdf", "big.txt"), received.adapter.data.map { it.name })
        assertEquals(listOf("sent.doc"), docs.sentFragment.adapter.data.map { it.name })

        (docs.mBinding as ActivityImagesBinding).vTouchMenu.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.fl_item_sort_by_size).performClick()
        waitFor { received.adapter.data.firstOrNull()?.name == "big.txt" }
        assertEquals(listOf("big.txt", "small.pdf"), received.adapter.data.map { it.name })

        // all received ones chosen and deleted: the files go, the tab shows its empty state
        received.binding.selector.binding.cbSelectAll.performClick()
        // Select-all is applied asynchronously, and delete is tapped only after both files count
        // as selected.
        waitFor { received.viewModel.selectedCount == 2 }
        received.binding.deleteIcon.performClick()
        // The delete icon asks for confirmation first; the positive button carries it out.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_positive).performClick()
        waitFor { received.adapter.data.isEmpty() }
        // Only the Sent entry is left in that folder, so both files were removed from disk and not
        // just from the list.
        assertEquals(listOf("Sent"), File(AppConstants.W).list()!!.toList())
        assertTrue(received.adapter.hasEmptyView())
        // back on the overview, documents hold only the sent one
        docs.finish()
        // After the category screen closes, pausing and resuming the host brings the overview to
        // the remaining 50 bytes of sent.doc, shown as 50.00 B.
        host.pause().resume()
        waitFor { overview.itemDocs.size() == "50.00 B" }
        assertEquals("50.00 B", overview.itemDocs.size())
    }
}
