/*
 * Reaches media folders through the Storage Access Framework and opens local files in other apps.
 * buildMediaUri starts from the tree URI saved under WA_URI and resolves one child name at a time,
 * and listFolderFiles queries a folder URI's children and wraps each kept row in a MediaFile.
 * openFile works apart from both, turning a plain path into a content URI through ClickUtils.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils.AppPrefs
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication

/**
 * File listing, URI building, and file opening helpers.
 */
object MediaFileUtils {

    /**
     * Predicate applied after the built-in name skips; returning false drops the file from the
     * listing.
     */
    fun interface EntryFilter {
        fun accept(file: MediaFile): Boolean
    }

    /**
     * Build a SAF URI for a media subfolder given its path segments.
     *
     * @param path       list of folder name segments relative to Media/
     * @param typeIndex  index into the per-app folder tables
     */
    fun buildMediaUri(path: List<String>, typeIndex: Int): Uri? {
        // Without the granted permission no lookup is tried and the caller gets null.
        if (!PermissionChecker.isGranted()) return null
        val pref = Uri.parse(
            AppPrefs.getString(ObneNiaApplication.getInstance(), "WA_URI", "")
        )
        // The walk goes root folder, app folder, then Media, each picked from the tables by the
        // same typeIndex; any missing step ends in null.
        var baseUri = MediaFileUtils2.findDocumentUri(pref, AppConstants.ROOT_DIRS[typeIndex])
        if (baseUri == null) return null
        baseUri = MediaFileUtils2.findDocumentUri(baseUri, AppConstants.APP_DIRS[typeIndex])
        if (baseUri == null) return null
        baseUri = MediaFileUtils2.findDocumentUri(baseUri, "Media")
        if (baseUri == null) return null
        var resultUri: Uri? = null
        // Each segment must exist under the previous one; an empty path leaves resultUri null, so
        // Media itself is never returned.
        for (segment in path) {
            val found = MediaFileUtils2.findDocumentUri(baseUri!!, segment)
            if (found == null) return null
            baseUri = found
            resultUri = found
        }
        return resultUri
    }

    /**
     * List files in a SAF folder URI with an optional filter.
     */
    fun listFolderFiles(folderPath: String, uri: Uri?, filter: EntryFilter?): List<MediaFile>? {
        // Null means no folder; a failed query instead yields an empty or partial list.
        if (uri == null) return null

        val result = mutableListOf<MediaFile>()
        val contentResolver = ObneNiaApplication.getInstance().contentResolver
        // A document URI lists the children of that document, while a bare tree URI lists those of
        // the tree's root.
        val childrenUri = if (DocumentsContract.isDocumentUri(ObneNiaApplication.getInstance(), uri)) {
            DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getDocumentId(uri))
        } else {
            DocumentsContract.buildChildDocumentsUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
        }

        try {
            contentResolver.query(
                childrenUri,
                arrayOf(
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                    DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                    DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                    DocumentsContract.Document.COLUMN_MIME_TYPE,
                    DocumentsContract.Document.COLUMN_SIZE
                ),
                null, null, null
            )?.use { cursor ->
                val idCol = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
                val nameCol = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                val modifiedCol = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                val sizeCol = cursor.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_SIZE)

                while (cursor.moveToNext()) {
                    val docId = cursor.getString(idCol)
                    val name = cursor.getString(nameCol)
                    val modified = cursor.getLong(modifiedCol)
                    val size = cursor.getLong(sizeCol)
                    val docUri = DocumentsContract.buildDocumentUriUsingTree(uri, docId)

                    // Rows are skipped by name: .nomedia markers, names ending in .hwbk, and
                    // entries ending in Private or Sent; a null name throws and stops the listing.
                    if (name!!.startsWith(".nomedia") ||
                        name.endsWith(".hwbk") ||
                        name.endsWith("Private") ||
                        name.endsWith("Sent")
                    ) continue

                    // The path comes from the caller's folderPath, not from storage, so Images
                    // with a.jpg gives Images/a.jpg.
                    val absPath = "$folderPath/$name"
                    val file = MediaFile(absPath, docUri, null, name, modified, size)
                    if (filter == null || filter.accept(file)) {
                        result.add(file)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including a missing column, is only logged, and the rows gathered so
            // far are returned.
            e.printStackTrace()
        }

        return result
    }

    /**
     * Open a local file with the appropriate app.
     */
    fun openFile(fileMimeType: String, fileName: String, originalFilePath: String) {
        val context = ObneNiaApplication.getInstance()
        // An empty MIME type is guessed: an apk extension maps to the package-archive type,
        // anything else asks the content resolver and falls back to text/plain.
        val mimeType = when {
            fileMimeType.isEmpty() -> {
                // Takes all text after the first dot, so photo.backup.jpg gives backup.jpg, and a
                // name without a dot is used whole.
                val ext = fileName.substring(fileName.indexOf(".") + 1)
                if (ext.equals("apk", ignoreCase = true) || ext.equals("apk", ignoreCase = true)) {
                    "application/vnd.android.package-archive"
                } else {
                    val file = File(originalFilePath)
                    val uri = ClickUtils.getUriForFile(context, file)
                    context.contentResolver?.getType(uri) ?: "text/plain"
                }
            }
            else -> fileMimeType
        }

        if ("application/vnd.android.package-archive" == fileMimeType) {
            val file = File(originalFilePath)
            val uri = ClickUtils.getUriForFile(context, file)
            try {
                val intent = Intent()
                // This branch adds the read grant only on Android N and later; the other branch
                // always adds it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // NEW_TASK is needed because the application context, not an activity, starts the
                // intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(uri, mimeType)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show(context.getString(R.string.third_apps_tips))
            }
        } else {
            val file = File(originalFilePath)
            val uri = ClickUtils.getUriForFile(context, file)
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.action = Intent.ACTION_VIEW
                intent.setDataAndType(uri, mimeType)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show(context.getString(R.string.third_apps_tips))
            }
        }
    }
}
