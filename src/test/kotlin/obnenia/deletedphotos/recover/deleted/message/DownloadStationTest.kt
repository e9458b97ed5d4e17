package obnenia.deletedphotos.recover.deleted.message

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import obnenia.deletedphotos.recover.deleted.message.ui.activity.DownloadStationActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** (download branch) The download station opens on the tab of the type it is asked for, and a tab with no saved files says so. */
@RunWith(RobolectricTestRunner::class)
class DownloadStationTest {
    @Test
    fun opensOnTheRequestedTypeAndShowsItsEmptyText() {
        val intent = DownloadStationActivity.createIntent(ApplicationProvider.getApplicationContext(), 16)
        val activity = Robolectric.buildActivity(DownloadStationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, activity.binding.pager.currentItem)
        assertEquals(16, activity.currentTabType)
        val empty = activity.docsFragment!!.getAdapter().emptyLayout!!
        assertEquals(activity.getString(R.string.no_docs_downloaded),
            empty.findViewById<android.widget.TextView>(R.id.tv_tips_1).text.toString())
    }
}
