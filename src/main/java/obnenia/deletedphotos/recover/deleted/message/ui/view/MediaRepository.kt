package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication

/** Lists the chat app's media folders per category. */
class MediaRepository {

    /** The files of the last scanMedia; deletes take theirs out of it. */
    var scanCaps: CategorySize? = null

    /**
     * Lists [parentDir] for a category screen: as the sent list (listTwo) when [isSent], else as the
     * received list (listOne). [sortFlags] 0 puts the newest first, any other value the largest.
     */
    suspend fun scanMedia(type: Int, parentDir: String, saveToFolder: String, isSent: Boolean, sortFlags: Int): CategorySize =
        withContext(Dispatchers.IO) {
            val files = ArrayList<MediaItem6>()
            listFiles(File(parentDir), type, files)
            if (sortFlags == 0) files.sortByDescending { it.date } else files.sortByDescending { it.size }
            val caps = if (isSent) CategorySize(ArrayList(), files, 0L, files.sumOf { it.size })
            else CategorySize(files, ArrayList(), files.sumOf { it.size }, 0L)
            scanCaps = caps
            caps
        }

    /** Received and sent folder of a category; categories without a sent folder give null. */
    fun folders(flag: Int): Pair<String, String?> = when (flag) {
        AppConstants.TYPE_IMAGE -> AppConstants.photosPath to AppConstants.photosSentPath
        AppConstants.TYPE_VIDEO -> AppConstants.videosPath to AppConstants.videosSentPath
        AppConstants.TYPE_VOICE -> AppConstants.messagesPath to null
        AppConstants.TYPE_AUDIO -> AppConstants.audioPath to AppConstants.audioSentPath
        AppConstants.TYPE_DOCUMENT -> AppConstants.documentsPath to AppConstants.documentsSentPath
        AppConstants.TYPE_STICKER -> AppConstants.STICKER_PATHS to null
        AppConstants.TYPE_GIF -> AppConstants.GIF_FOLDERS to AppConstants.GIF_FILTERS
        AppConstants.TYPE_WALLPAPER -> AppConstants.wallpaperPath to null
        else -> AppConstants.profilePath to null
    }

    /** The files and sizes of category [flag] (one of the TYPE_ bits); [mediaType] is the scope asked for. */
    suspend fun loadSize(mediaType: Int, flag: Int): CategorySize = withContext(Dispatchers.IO) {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        val (received, sent) = folders(flag)
        listFiles(File(received), flag, size.receivedFiles!!)
        if (sent != null) listFiles(File(sent), flag, size.sentFiles!!)
        size.receivedSize = size.receivedFiles!!.sumOf { it.size }
        size.sentSize = size.sentFiles!!.sumOf { it.size }
        size
    }

    /** Files of [dir] and its subfolders (voice notes sit in weekly ones), without Sent and Private. */
    fun listFiles(dir: File, flag: Int, into: ArrayList<MediaItem6>) {
        dir.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                if (file.name != "Sent" && file.name != "Private") listFiles(file, flag, into)
            } else if (file.name != ".nomedia" && !file.name.endsWith(".hwbk")) {
                into.add(
                    (if (flag == AppConstants.TYPE_VOICE || flag == AppConstants.TYPE_AUDIO)
                        AudioStorageItem(file.name, file.absolutePath, 0, flag, file.length(), file.lastModified())
                    else MediaItem6(file.name, file.absolutePath, 0, flag, file.length(), file.lastModified()))
                        .apply { uriString = documentUri(file) }
                )
            }
        }
    }

    /** The file as a document under the media folder the user granted (WA_URI): deletes go through it from Android 11 on. */
    private fun documentUri(file: File): String {
        val tree = AppUtils.AppPrefs.getString(ObneNiaApplication.getInstance(), "WA_URI", "")
        if (tree.isEmpty()) return ""
        val docId = "primary:" + file.absolutePath.removePrefix(Environment.getExternalStorageDirectory().absolutePath + "/")
        return DocumentsContract.buildDocumentUriUsingTree(Uri.parse(tree), docId).toString()
    }
}
