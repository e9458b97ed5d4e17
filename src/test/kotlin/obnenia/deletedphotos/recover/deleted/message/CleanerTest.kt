package obnenia.deletedphotos.recover.deleted.message

import android.content.Intent
import android.net.Uri
import android.view.View
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.DocsActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.CleanerFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerItem
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityImagesBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CleanerTest {

    private fun file(dir: String, name: String, bytes: Int) =
        File(dir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }

    /** Runs the main looper until [done] holds, letting the IO work finish in between. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    private fun CleanerItem.size() = findViewById<TextView>(R.id.tv_file_size).text.toString()

    @Before
    fun grantMediaFolder() {
        File(AppConstants.mediaPathRoot).deleteRecursively()
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.takePersistableUriPermission(
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia"), 3
        )
    }

    @Test
    fun docsScreenListsReceivedAndSentAndSortsBySize() {
        file(AppConstants.W, "small.pdf", 100).setLastModified(2_000_000L)
        file(AppConstants.W, "big.txt", 3000).setLastModified(1_000_000L)
        val intent = Intent(RuntimeEnvironment.getApplication(), DocsActivity::class.java).putExtra("TYPE", 16)
            .putExtra("RECEIVED_PARENT_DIR", AppConstants.W).putExtra("SENT_PARENT_DIR", AppConstants.X)
        val activity = Robolectric.buildActivity(DocsActivity::class.java, intent).setup().get()
        val received = activity.receivedFragment.adapter
        waitFor { received.data.size == 2 }
        assertEquals(listOf("small.pdf", "big.txt"), received.data.map { it.name })
        // the sent tab has no files: its list shows the empty state
        assertEquals(0, activity.sentFragment.adapter.data.size)
        assertTrue(activity.sentFragment.adapter.hasEmptyView())

        (activity.mBinding as ActivityImagesBinding).vTouchMenu.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.fl_item_sort_by_size).performClick()
        waitFor { received.data.firstOrNull()?.name == "big.txt" }
        assertEquals(listOf("big.txt", "small.pdf"), received.data.map { it.name })
    }

    @Test
    fun overviewShowsSizePerCategoryAndOpensIt() {
        file(AppConstants.photosPath, "a.jpg", 1000)
        file(AppConstants.photosSentPath, "b.jpg", 536)
        file(AppConstants.messagesPath + "/202350", "v.opus", 300)
        file(AppConstants.documentsPath, "d.pdf", 2048)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CleanerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.getBinding()
        waitFor { binding.itemProfile.size().isNotEmpty() }

        assertEquals("1.50 KB", binding.itemImage.size())
        assertEquals("300.00 B", binding.itemVoiceMsg.size())
        assertEquals("2.00 KB", binding.itemDocs.size())
        assertEquals("0.00 B", binding.itemVideo.size())

        binding.itemDocs.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(DocsActivity::class.java.name, intent.component!!.className)
        assertEquals(16, intent.getIntExtra("TYPE", 0))
        assertEquals(AppConstants.documentsSentPath, intent.getStringExtra("SENT_PARENT_DIR"))
    }
}
