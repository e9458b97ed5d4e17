package obnenia.deletedphotos.recover.deleted.message

import android.Manifest
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentRecentBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentStatusBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.RecentFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.SavedFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.StatusFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ObneNiaApplication::class)
class StatusSaverTest {
    private val app = ApplicationProvider.getApplicationContext<ObneNiaApplication>()
    private val docs = "com.android.externalstorage.documents"
    private val statuses = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
    private lateinit var activity: FragmentActivity
    private lateinit var status: StatusFragment

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(TestDocumentsProvider::class.java, docs)
        Robolectric.setupContentProvider(TestMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // The folder-access grant the user gave on Android/media, as the storage guide saves it.
        val provider = ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = docs; packageName = "com.android.externalstorage"; name = "Docs" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE), provider)
        AppPrefs.prefs(app).edit().putString("WA_URI", DocumentsContract.buildTreeDocumentUri(docs, "primary:Android/media").toString()).commit()
    }

    private fun status(name: String, modified: Long) = File(statuses, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16) { 7 }); setLastModified(modified) }

    private fun open() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        status = StatusFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, status).commitNow()
        settle()
    }

    /** Lets the pages' background loads finish and their results reach the main thread. */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    private val recent get() = status.fragments[0] as RecentFragment
    private val saved get() = status.fragments[1] as SavedFragment

    private fun chooseFirstTwo(): List<Uri> {
        val items = recent.adapter!!.items.take(2)
        recent.fileList.addAll(items)
        return items.map { Uri.parse(it.uri) }
    }

    @Test
    fun recentListsTheStatusesNewestFirst() {
        status("old.jpg", 1_000_000L); status("new.mp4", 3_000_000L); status("mid.jpg", 2_000_000L); status(".nomedia", 4_000_000L)
        open()
        assertEquals(listOf("new.mp4", "mid.jpg", "old.jpg"), recent.adapter!!.items.map { it.name })
    }

    @Test
    fun savedStatusesShowUnderSaved() {
        status("a.jpg", 1_000_000L); status("b.mp4", 2_000_000L); status("c.jpg", 3_000_000L)
        open()
        chooseFirstTwo()
        status.saveSelected()
        settle()
        (status.getBinding() as FragmentStatusBinding).vpStatus.currentItem = 1
        settle()
        assertEquals(setOf("c.jpg", "b.mp4"), saved.adapter!!.items.map { it.name }.toSet())
        assertEquals(0, status.getSelectedCount())
    }

    @Test
    fun deleteRemovesTheChosenStatuses() {
        status("a.jpg", 1_000_000L); status("b.jpg", 2_000_000L); status("c.jpg", 3_000_000L)
        open()
        chooseFirstTwo()
        status.deleteSelected()
        settle()
        assertEquals(listOf("a.jpg"), statuses.list()!!.toList())
        assertEquals(listOf("a.jpg"), recent.adapter!!.items.map { it.name })
    }

    @Test
    fun withoutStatusFolderTheEmptyStateShows() {
        open()
        val binding = recent.getBinding() as FragmentRecentBinding
        assertEquals(0, recent.adapter!!.items.size)
        assertEquals(View.VISIBLE, binding.llEmptyView.visibility)
        assertEquals(View.VISIBLE, binding.layoutEmpty.root.visibility)
    }

    @Test
    fun shareAndRepostCarryTheChosenFiles() {
        status("a.jpg", 1_000_000L); status("b.jpg", 2_000_000L)
        open()
        val chosen = chooseFirstTwo()
        status.shareSelected()
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(chosen, share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
        status.sendToExternalApp()
        val repost = shadowOf(activity).nextStartedActivity
        assertEquals("com.whatsapp", repost.`package`)
        assertEquals(chosen, repost.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
