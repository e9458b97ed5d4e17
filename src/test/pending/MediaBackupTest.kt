package obnenia.deletedphotos.recover.deleted.message

import android.Manifest
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import androidx.test.core.app.ApplicationProvider
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils.AppPrefs
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRecoveryCenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The device's external-storage documents provider, over Robolectric's external storage folder. */
class FakeExternalStorageProvider : android.content.ContentProvider() {
    private val root get() = Environment.getExternalStorageDirectory()
    private fun file(id: String) = File(root, id.removePrefix("primary:"))
    private val cols = arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_MIME_TYPE, Document.COLUMN_SIZE)
    private fun MatrixCursor.row(f: File) = addRow(arrayOf<Any>("primary:" + f.path.removePrefix(root.path + "/"), f.name, f.lastModified(), if (f.isDirectory) Document.MIME_TYPE_DIR else "image/jpeg", f.length()))
    override fun onCreate() = true
    override fun query(uri: Uri, p: Array<out String>?, sel: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(cols).apply { file(uri.pathSegments[3]).listFiles()?.forEach { row(it) } }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri.pathSegments[3]), ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, v: android.content.ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: android.content.ContentValues?, s: String?, a: Array<out String>?) = 0
}

/** Issue 5 B3: a file in the chat app's media folder is copied and recorded; a vanished one is flagged deleted. */
@RunWith(RobolectricTestRunner::class)
class MediaBackupTest {
    @Test
    fun newFileIsBackedUpAndVanishedOneFlagged() {
        val app = ApplicationProvider.getApplicationContext<ObneNiaApplication>()
        val authority = "com.android.externalstorage.documents"
        val info = ProviderInfo().apply { this.authority = authority; exported = true; grantUriPermissions = true
            readPermission = Manifest.permission.MANAGE_DOCUMENTS; writePermission = Manifest.permission.MANAGE_DOCUMENTS
            name = FakeExternalStorageProvider::class.java.name; packageName = app.packageName }
        Robolectric.buildContentProvider(FakeExternalStorageProvider::class.java).create(info)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(DocumentsContract.PROVIDER_INTERFACE), ResolveInfo().apply { providerInfo = info })
        val tree = Uri.parse("content://$authority/tree/primary%3AAndroid%2Fmedia")
        app.contentResolver.takePersistableUriPermission(tree, 3)
        AppPrefs.prefEditor(app).putString("WA_URI", tree.toString()).commit()

        val images = File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images")
        images.mkdirs()
        val photo = File(images, "IMG-1.jpg").apply { writeText("photo"); setLastModified(System.currentTimeMillis() + 60_000) }

        MediaRecoveryCenter.launchInitMediaFile()
        val dao = AppDatabase.getDatabase(app).userDao()
        var record = dao.findRecord("WhatsApp Images/IMG-1.jpg", 1, 0)
        var n = 0
        while ((record == null || AppConstants.isScanning.get()) && n++ < 100) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50)
            record = dao.findRecord("WhatsApp Images/IMG-1.jpg", 1, 0)
        }
        assertTrue(record != null && record.copied)
        assertEquals("photo", File(record!!.absolutePath).readText())

        photo.delete()
        MediaRecoveryCenter.markMissingFiles(1, false, AppConstants.photosDir)
        assertTrue(dao.findRecord("WhatsApp Images/IMG-1.jpg", 1, 0)!!.deleted)
    }
}
