/*
 * Refreshes stored media rows and then runs every per-type scan for the current app mode. The
 * method reads rows from the media table that are not downloaded, not newer than
 * MediaRecoveryCenter.cutoffTime and of the current scanMode. It passes each row's path to
 * DisplayUtils.checkFileExists and writes the row back. It then launches seven scan jobs on the
 * caller's scope, and each job notifies deletedFiles when its scan returns.
 * AppConstants.isScanning is set at the start and cleared after all seven jobs are joined; only
 * then is scanState told the scan mode.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase

class CompareFilesCoroutine {

    /**
     * Suspends until every launched job has finished. The query and the updates run on the
     * caller's dispatcher; only the scans switch to Dispatchers.IO.
     */
    suspend fun compareFilesBetweenSaveAndWhatsApp(coroutineScope: CoroutineScope) {
        var startTime = System.currentTimeMillis()
        AppConstants.isScanning.set(true)
        var cutoffTime = MediaRecoveryCenter.cutoffTime;
        var scanMode = MediaRecoveryCenter.scanMode;

        // Media rows of the current app that were not downloaded and are not newer than the cutoff
        val userDao = AppDatabase.Companion.getDatabase(ObneNiaApplication.getInstance()).userDao() as UserDaoImpl
        // The argument count 3 must match the three placeholders bound below.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM media WHERE downloadSuc = ? AND lastModifiedTime <= ? AND appType = ?",
            3
        )
        // Binding 0 matches only rows whose downloadSuc is stored as false. The cutoff comparison
        // is inclusive, and scanMode is widened to Long to bind against appType.
        query.bindLong(1, 0)
        query.bindLong(2, cutoffTime)
        query.bindLong(3, scanMode.toLong())
        // Room throws here if this runs inside a suspending transaction.
        userDao.__db.assertNotSuspendingTransaction()
        // No cancellation signal is passed, and maybeCopy is false, so the cursor reads the query
        // result directly.
        val cursor: Cursor = query(userDao.__db, query, false, null)
        val list: ArrayList<MediaFile2> = try {
            // Each index is resolved once before the loop, and a missing column throws before any
            // row is read.
            val fileNameIndex = getColumnIndexOrThrow(cursor, "fileName")
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val absolutePathIndex = getColumnIndexOrThrow(cursor, "absolutePath")
            val originAbsPathIndex = getColumnIndexOrThrow(cursor, "originAbsPath")
            val fileTypeIndex = getColumnIndexOrThrow(cursor, "fileType")
            val durationIndex = getColumnIndexOrThrow(cursor, "duration")
            val authorIndex = getColumnIndexOrThrow(cursor, "author")
            val copiedIndex = getColumnIndexOrThrow(cursor, "copied")
            val downloadSucIndex = getColumnIndexOrThrow(cursor, "downloadSuc")
            val mimeTypeIndex = getColumnIndexOrThrow(cursor, "mimeType")
            val createTimeIndex = getColumnIndexOrThrow(cursor, "createTime")
            val lastModifiedTimeIndex = getColumnIndexOrThrow(cursor, "lastModifiedTime")
            val fileHashCodeIndex = getColumnIndexOrThrow(cursor, "fileHashCode")
            val lengthIndex = getColumnIndexOrThrow(cursor, "length")
            val isSentIndex = getColumnIndexOrThrow(cursor, "isSent")
            val deletedIndex = getColumnIndexOrThrow(cursor, "deleted")
            val appTypeIndex = getColumnIndexOrThrow(cursor, "appType")
            val unreadIndex = getColumnIndexOrThrow(cursor, "unread")
            val deleteByCleanerIndex = getColumnIndexOrThrow(cursor, "deleteByCleaner")
            // The list is presized from the cursor's row count.
            val files = ArrayList<MediaFile2>(cursor.count)
            while (cursor.moveToNext()) {
                val mediaFile2 = MediaFile2(cursor.getString(fileNameIndex))
                mediaFile2.id = cursor.getLong(idIndex)
                mediaFile2.absolutePath = cursor.getString(absolutePathIndex)
                mediaFile2.originAbsPath = cursor.getString(originAbsPathIndex)
                mediaFile2.fileType = cursor.getInt(fileTypeIndex)
                mediaFile2.duration = cursor.getLong(durationIndex)
                mediaFile2.author = cursor.getString(authorIndex)
                // Boolean columns are stored as integers, and any nonzero value maps to true; for
                // example, 1 gives true and 0 gives false.
                mediaFile2.copied = cursor.getInt(copiedIndex) != 0
                mediaFile2.downloadSuc = cursor.getInt(downloadSucIndex) != 0
                mediaFile2.mimeType = cursor.getString(mimeTypeIndex)
                mediaFile2.createTime = cursor.getLong(createTimeIndex)
                mediaFile2.lastModifiedTime = cursor.getLong(lastModifiedTimeIndex)
                mediaFile2.fileHashCode = cursor.getInt(fileHashCodeIndex)
                mediaFile2.length = cursor.getLong(lengthIndex)
                mediaFile2.isSent = cursor.getInt(isSentIndex) != 0
                mediaFile2.deleted = cursor.getInt(deletedIndex) != 0
                mediaFile2.appType = cursor.getInt(appTypeIndex)
                mediaFile2.unread = cursor.getInt(unreadIndex) != 0
                mediaFile2.deleteByCleaner = cursor.getInt(deleteByCleanerIndex) != 0
                files.add(mediaFile2)
            }
            files
        } finally {
            cursor.close()
            query.release()
        }

        // Rows are written back one at a time with updateMediaFiles, each after its absolutePath
        // goes through checkFileExists.
        for (mediaFile2 in list) {
            DisplayUtils.checkFileExists(mediaFile2.absolutePath)
            AppDatabase.Companion.getDatabase(ObneNiaApplication.getInstance()).userDao().updateMediaFiles(mediaFile2)
        }
        // One scan job per media type; each reports an empty result when its scan is done
        val jobImages = coroutineScope.launch {
            withContext(Dispatchers.IO) { MediaRecoveryCenter.scanImages() }
            val list2 = ArrayList<MediaFile2>()
            // The first argument is the media type code. The codes are powers of two: images 1,
            // video 2, audio 4, music 8, docs 16, stickers 32, gifs 64. The safe call skips the
            // notification when deletedFiles is null.
            MediaRecoveryCenter.deletedFiles?.onItemsRangeChanged(1, 0, 0, list2)
        }
        val jobVideo = coroutineScope.launch {
            withContext(Dispatchers.IO) { MediaRecoveryCenter.scanVideos() }
            val list2 = ArrayList<MediaFile2>()
            MediaRecoveryCenter.deletedFiles?.onItemsRangeChanged(2, 0, 0, list2)
        }
        val jobAudio = coroutineScope.launch {
            withContext(Dispatchers.IO) { MediaRecoveryCenter.scanAudio() }
            val list2 = ArrayList<MediaFile2>()
            MediaRecoveryCenter.deletedFiles?.onItemsRangeChanged(4, 0, 0, list2)
        }
        val jobSticker = coroutineScope.launch {
            withContext(Dispatchers.IO) { MediaRecoveryCenter.scanStickers() }
            val list2 = ArrayList<MediaFile2>()
            MediaRecoveryCenter.deletedFiles?.onItemsRangeChanged(32, 0, 0, list2)
        }
        val jobGif = coroutineScope.launch {
            withContext(Dispatchers.IO) { MediaRecoveryCenter.scanGifs() }
            val list2 = ArrayList<MediaFile2>()
            MediaRecoveryCenter.deletedFiles?.onItemsRangeChanged(64, 0, 0, list2)
        }
        val jobMusic = coroutineScope.launch {
            withContext(Dispatchers.IO) { MediaRecoveryCenter.scanMusic() }
            val list2 = ArrayList<MediaFile2>()
            MediaRecoveryCenter.deletedFiles?.onItemsRangeChanged(8, 0, 0, list2)
        }
        val jobDocs = coroutineScope.launch {
            withContext(Dispatchers.IO) { MediaRecoveryCenter.scanDocs() }
            val list2 = ArrayList<MediaFile2>()
            MediaRecoveryCenter.deletedFiles?.onItemsRangeChanged(16, 0, 0, list2)
        }
        // The joins happen in a fixed order, but the jobs run in parallel, so the total wait is
        // set by the slowest job.
        jobImages.join();
        jobVideo.join();

        jobAudio.join();
        jobSticker.join();
        jobGif.join();
        jobMusic.join();
        jobDocs.join();
        AppConstants.isScanning.set(false)
        // scanMode is read again here instead of using the local captured at the start, so a mode
        // change made during the scan is what gets reported.
        MediaRecoveryCenter.scanState?.onPositionChanged(MediaRecoveryCenter.scanMode);
        var endTime = System.currentTimeMillis()
    }

}
