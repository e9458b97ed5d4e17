package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.os.FileObserver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase

/** The watchers of the chat apps' media folders. */
object MediaFileObserver {

    /** What filterFile decided for a new file: the backup folder, the media type, whether to skip it, the root its path is stored under. */
    class FilterResult(val path: String, val type: Int, val isMissing: Boolean, val name: String)

    /**
     * Watches one received media folder of a chat app: a file written or moved in is backed up at
     * once; a file deleted or moved out flags the records whose file is gone.
     */
    class SinglePathFileObserver(
        private val folder: String,
        private val mediaType: Int,
        private val accountIndex: Int,
        private val destPath: String
    ) : FileObserver(folder, CLOSE_WRITE or MOVED_TO or DELETE or MOVED_FROM) {

        override fun onEvent(event: Int, fileName: String?) {
            if (fileName == null) return
            if (event and (CLOSE_WRITE or MOVED_TO) != 0) {
                GlobalScope.launch(Dispatchers.IO) {
                    HandleSingleFileAddCoroutine(folder, mediaType, accountIndex, fileName, File(folder, fileName), this@SinglePathFileObserver).run()
                }
            } else if (event and (DELETE or MOVED_FROM) != 0) {
                GlobalScope.launch(Dispatchers.IO) {
                    MediaRecoveryCenter.markMissingFiles(mediaType, false, folder)
                    // the flagged record goes to the media tab, which lists it
                    val record = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().findFile(fileName, mediaType, accountIndex)
                    if (record?.deleted == true) withContext(Dispatchers.Main) { MediaRecoveryCenter.deletedFiles?.onItemInserted(mediaType, record, mediaType) }
                }
            }
        }

        /** Hidden files (".nomedia", temporary ones) and files already gone are skipped. */
        fun filterFile(filePath: String, fileName: String, accountIndex: Int): FilterResult {
            val missing = fileName.startsWith(".") || !File(filePath, fileName).isFile
            return FilterResult(destPath, mediaType, missing, AppConstants.storageRoot)
        }
    }
}
