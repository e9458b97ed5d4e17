package obnenia.deletedphotos.recover.deleted.message

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.webkit.MimeTypeMap
import java.io.File

/** The system's external storage documents provider, as far as the status pages use it: list a folder, open a file. */
class TestDocumentsProvider : ContentProvider() {
    private fun file(docId: String) = File(Environment.getExternalStorageDirectory(), docId.removePrefix("primary:"))

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        val cols = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME)
        val cursor = MatrixCursor(cols)
        val parent = DocumentsContract.getDocumentId(uri)
        for (child in file(parent).listFiles().orEmpty()) {
            val ext = MimeTypeMap.getFileExtensionFromUrl(child.name)
            val mime = if (child.isDirectory) Document.MIME_TYPE_DIR else MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"
            cursor.addRow(cols.map {
                when (it) {
                    Document.COLUMN_DOCUMENT_ID -> "$parent/${child.name}"
                    Document.COLUMN_DISPLAY_NAME -> child.name
                    Document.COLUMN_LAST_MODIFIED -> child.lastModified()
                    Document.COLUMN_MIME_TYPE -> mime
                    Document.COLUMN_SIZE -> child.length()
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)

    /** DocumentsContract.deleteDocument arrives here, with the document in the "uri" extra. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method == "android:deleteDocument") file(DocumentsContract.getDocumentId(extras!!.getParcelable<Uri>("uri")!!)).delete()
        return null
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** The media store's images and video tables, with files under external storage at relative_path. */
class TestMediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        for (t in listOf("images", "video")) {
            db.execSQL("CREATE TABLE $t (_id INTEGER PRIMARY KEY, _display_name TEXT, mime_type TEXT, date_modified INTEGER, _size INTEGER, relative_path TEXT, owner_package_name TEXT)")
        }
        return true
    }

    private fun table(uri: Uri) = if ("video" in uri.pathSegments) "video" else "images"

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values)
        v.put("relative_path", v.getAsString("relative_path").trimEnd('/') + "/")
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, v))
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        db.query(table(uri), projection, selection, args, null, null, sort)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        db.rawQuery("SELECT relative_path, _display_name FROM ${table(uri)} WHERE _id = ?", arrayOf(uri.lastPathSegment)).use {
            it.moveToFirst()
            val file = File(Environment.getExternalStorageDirectory(), it.getString(0) + it.getString(1))
            file.parentFile!!.mkdirs()
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)
        }
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) =
        db.delete(table(uri), "_id = ?", arrayOf(uri.lastPathSegment))

    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
