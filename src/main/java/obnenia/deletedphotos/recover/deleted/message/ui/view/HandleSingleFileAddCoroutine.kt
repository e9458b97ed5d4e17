package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils.AppPrefs
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import androidx.core.net.toUri
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import java.io.File

/**
 * 处理单个文件添加
 */
class HandleSingleFileAddCoroutine(private val filePath: String, private val mediaType: Int, private val accountIndex: Int, private val fileName: String,  private val file: File, private val observer: MediaFileObserver.SinglePathFileObserver) {
    suspend fun run() {
        val uri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Last path component, e.g. "/x/Media/Status" gives "Status".
            val dirPath: String = filePath.substring(filePath.lastIndexOf("/") + 1)
            val segments: MutableList<String>
            if (mediaType == 4) {
                segments = mutableListOf(AdPositionTracker.getRelativeFolder(4, accountIndex, false), dirPath, fileName)
                uri = resolveSegments(segments, accountIndex)
            } else {
                // Text after the last "Media", e.g. "/x/Media/Images/Sent" gives "/Images/Sent",
                // split into Images and Sent.
                val path: String = filePath.substring(filePath.lastIndexOf("Media") + 5)
                segments = path.split("/").filter { it.isNotEmpty() }.toMutableList()
                segments.add(fileName)
                uri = resolveSegments(segments, accountIndex)
            }
        } else {
            uri = file.toUri()
        }
        // Files that cannot be resolved are skipped before any record or bean is made.
        if (uri == null) return
        val appMediaFile = MediaFile(file.path, uri, file, file.name, file.lastModified(), file.length())
        val result = observer.filterFile(filePath, fileName, accountIndex)
        val metaDataUtil = MediaMetadataRetriever()
        // Only files not marked missing get a saved record; the bean is built either way.
        if (!result.isMissing) MediaRecoveryCenter.saveMediaRecord(result.path, result.type, appMediaFile, metaDataUtil, result.isMissing, accountIndex, result.name, true)
        StorageUtils.buildMediaBean(result.type, appMediaFile, result.isMissing, accountIndex, result.name, true, true)
        // Released only after both calls that receive it.
        metaDataUtil.release()
    }

    // Walks the granted document tree down to <root>/<app>/Media and then through the given segments
    private fun resolveSegments(segments: List<String>, accountIndex: Int): Uri? {
        // Null when permission is absent or any directory on the way does not exist.
        if (!PermissionChecker.hasPermission())
            return null
        val treeUri = Uri.parse(AppPrefs.getString(ObneNiaApplication.getInstance(), "WA_URI", ""))
        val rootUri = MediaFileUtils2.findDocumentUri(treeUri, AppConstants.ROOT_DIRS[accountIndex]) ?: return null
        val appUri = MediaFileUtils2.findDocumentUri(rootUri, AppConstants.APP_DIRS[accountIndex]) ?: return null
        var parentUri: Uri = MediaFileUtils2.findDocumentUri(appUri, "Media") ?: return null
        var currentUri: Uri? = null
        for (segment in segments) {
            currentUri = MediaFileUtils2.findDocumentUri(parentUri, segment)
            if (currentUri == null) return null
            parentUri = currentUri
        }
        // With no segments this stays null rather than returning the Media directory.
        return currentUri
    }
}
