/*
 * Lists the status media shown in the Recent tab, doing all loading inside
 * withContext(Dispatchers.IO) and casting the generic binding back to FragmentRecentBinding. On
 * API 30 and later it starts from the tree URI stored under "WA_URI" and steps down four named
 * child documents to reach .Statuses. It then queries that folder's children through
 * DocumentsContract and turns each row into a MediaItem5 keyed by the child's document URI. On
 * older releases it lists files from folderPath. While reading, it also raises the shared
 * AppConstants.maxRecentCount.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentRecentBinding
import obnenia.deletedphotos.recover.deleted.message.databinding.LayoutStoragePermissionRequestBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils.AppPrefs
import obnenia.deletedphotos.recover.deleted.message.ui.view.FileComparators
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFileUtils2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem5
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.StringUtils

/**
 * The binding type is left as plain ViewBinding, so every accessor casts it to
 * FragmentRecentBinding; that cast holds only because createBinding always returns that type.
 */
class RecentFragment : BaseStatusFragment<androidx.viewbinding.ViewBinding>() {


    override fun createBinding(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): androidx.viewbinding.ViewBinding {
        // Uses the fragment's own layoutInflater with no parent, ignoring the inflater and
        // container passed in, so the root element's layout_ attributes are not applied.
        val root = layoutInflater.inflate(R.layout.fragment_recent, null, false)
        return FragmentRecentBinding.bind(root)
    }


    override fun getEmptyView(): android.view.View? {
        return (binding as FragmentRecentBinding).llEmptyView
    }

    override suspend fun loadFileList(): java.util.ArrayList<MediaItem5> {
        return withContext(Dispatchers.IO) {
            // Read once into a local, because the getter checks the disk on every access.
            val folderPath = this@RecentFragment.folderPath

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val fileList = java.util.ArrayList<MediaItem5>()
                val contentResolver = ObneNiaApplication.getInstance().contentResolver

                val encodedUri = AppPrefs.getString(ObneNiaApplication.getInstance(), "WA_URI", "")
                val whatsappUri = Uri.parse(encodedUri)
                // STORAGE_INDEX picks matching entries from the parallel PACKAGE_NAMES and
                // APP_NAMES arrays, so those arrays must have the same order.
                val index = AppConstants.STORAGE_INDEX

                StringUtils.logUri("whatsappUri: ", whatsappUri)

                // Stays null unless every level of the descent resolves; in that case the query is
                // skipped and an empty list is returned.
                var statusViewUri: Uri? = null

                // Walk down the granted tree: package folder, app folder, Media, .Statuses
                if (whatsappUri != null) {
                    val packageDocUri = MediaFileUtils2.findDocumentUri(whatsappUri, AppConstants.PACKAGE_NAMES[index])
                    StringUtils.logUri("pkgUri: ", packageDocUri)

                    if (packageDocUri != null) {
                        val appFolderUri = MediaFileUtils2.findDocumentUri(packageDocUri, AppConstants.APP_NAMES[index])
                        StringUtils.logUri("appUri: ", appFolderUri)

                        if (appFolderUri != null) {
                            val mediaFolderUri = MediaFileUtils2.findDocumentUri(appFolderUri, "Media")
                            StringUtils.logUri("mediaUri: ", mediaFolderUri)

                            if (mediaFolderUri != null) {
                                statusViewUri = MediaFileUtils2.findDocumentUri(mediaFolderUri, ".Statuses")
                                StringUtils.logUri("statusUri :", statusViewUri)
                            }
                        }
                    }
                }

                if (statusViewUri != null) {
                    // A URI naming a document inside the tree carries its own document ID; a bare
                    // tree URI has only a tree document ID, so the children URI is built from that
                    // instead.
                    val isDocUri = DocumentsContract.isDocumentUri(ObneNiaApplication.getInstance(), statusViewUri)
                    val childrenUri = if (isDocUri) {
                        DocumentsContract.buildChildDocumentsUriUsingTree(
                            statusViewUri,
                            DocumentsContract.getDocumentId(statusViewUri)
                        )
                    } else {
                        DocumentsContract.buildChildDocumentsUriUsingTree(
                            statusViewUri,
                            DocumentsContract.getTreeDocumentId(statusViewUri)
                        )
                    }

                    // Counts rows newer than RECENT_CUTOFF in this pass only.
                    var recentCount = 0

                    try {
                        val projection = arrayOf(
                            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
                            DocumentsContract.Document.COLUMN_MIME_TYPE,
                            DocumentsContract.Document.COLUMN_SIZE
                        )

                        // The provider is asked for newest first, but the list is sorted again
                        // after the query.
                        val cursor = contentResolver.query(childrenUri, projection, null, null, "${DocumentsContract.Document.COLUMN_LAST_MODIFIED} DESC")

                        // use closes the cursor even if a row throws; a null cursor throws here
                        // and lands in the catch, so the list stays empty.
                        cursor!!.use { c: Cursor ->
                            val nameIndex = c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DISPLAY_NAME)
                            val docIdIndex = c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_DOCUMENT_ID)
                            val dateIndex = c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_LAST_MODIFIED)
                            val mimeIndex = c.getColumnIndexOrThrow(DocumentsContract.Document.COLUMN_MIME_TYPE)

                            while (c.moveToNext()) {
                                val name = c.getString(nameIndex)

                                // Drops .nomedia entries and names ending in hwbk before any other
                                // column is read.
                                if (name.contains(".nomedia") || name.endsWith("hwbk")) {
                                    continue
                                }

                                val docId = c.getString(docIdIndex)
                                val lastModified = c.getLong(dateIndex)
                                val mimeType = c.getString(mimeIndex)

                                // Builds the child URI under the same tree, so it is reached
                                // through the tree's grant.
                                val docUri = DocumentsContract.buildDocumentUriUsingTree(statusViewUri, docId)

                                if (lastModified > AppConstants.RECENT_CUTOFF) {
                                    recentCount++
                                }

                                val mediaItem = MediaItem5(docUri.toString(), false)
                                // Any MIME type containing "video", such as video/mp4, marks a
                                // video; every other type, images included, does not.
                                mediaItem.setIsVideo(mimeType.contains("video"))

                                if (mediaItem.isVideo()) {
                                    // Each video row costs one extra duration lookup on this IO
                                    // thread.
                                    mediaItem.setDuration(MediaFileUtils2.getVideoDuration(docUri.toString()))
                                }

                                mediaItem.setName(name)
                                mediaItem.setMimeType(mimeType)
                                mediaItem.setDateModified(lastModified)
                                mediaItem.setUri(docUri.toString())
                                fileList.add(mediaItem)
                            }

                            // The shared maximum only grows: with maxRecentCount 2, a pass
                            // counting 3 sets it to 3, and a later pass counting 1 leaves it at 3.
                            if (AppConstants.maxRecentCount < recentCount) {
                                AppConstants.maxRecentCount = recentCount
                            }
                        }
                    } catch (e: Exception) {
                        // Items added before a failure stay in the list, so a partial result can
                        // still be returned.
                        e.printStackTrace()
                    }

                    // The final order comes from modifiedComparator, whatever order the provider
                    // returned.
                    java.util.Collections.sort(fileList, FileComparators.modifiedComparator)
                }

                fileList
            } else {
                // Before API 30 the folder is listed directly, with flags the reverse of
                // SavedFragment's call.
                MediaFileUtils2.listMediaFiles(folderPath, false, true)
            }
        }
    }


    override fun getPermissionRequestBinding(): LayoutStoragePermissionRequestBinding {
        return (binding as FragmentRecentBinding).layoutPermissionRequest
    }


    override fun getRecyclerView(): androidx.recyclerview.widget.RecyclerView? {
        return (binding as FragmentRecentBinding).rvRecent
    }


    /**
     * Checked on every access. Example: with STORAGE_INDEX 1 it returns FOLDER_PATHS[1] if that
     * path exists, otherwise FALLBACK_PATHS[1], which is not itself checked.
     */
    override val folderPath: String
        get() {
            val paths = AppConstants.FOLDER_PATHS
            val fallback = AppConstants.FALLBACK_PATHS
            val index = AppConstants.STORAGE_INDEX
            val primary = java.io.File(paths[index])
            return if (primary.exists()) paths[index] else fallback[index]
        }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so a permission change while the fragment was paused shows up on
        // return; without permission layoutEmpty is removed from layout.
        if (PermissionChecker.isGranted()) {
            (binding as FragmentRecentBinding).layoutEmpty.root.visibility = android.view.View.VISIBLE
        } else {
            (binding as FragmentRecentBinding).layoutEmpty.root.visibility = android.view.View.GONE
        }
    }

    /**
     * Items here can be selected, downloaded and refreshed, but no separate download button is
     * shown.
     */
    override val isSelectionEnabled: Boolean
        get() = true

    override val isDownloadButtonShown: Boolean
        get() = false

    override val isDownloadable: Boolean
        get() = true

    override val isRefreshable: Boolean
        get() = true

    override val isVideoTab: Boolean
        get() = false
}
