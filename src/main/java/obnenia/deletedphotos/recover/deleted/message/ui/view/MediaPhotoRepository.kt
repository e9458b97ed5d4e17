/*
 * Builds the lists that the deleted-media screens show, from rows of the Room `media` table.
 * `getData` and `getMediaData` switch to `DispatcherHolder.ioDispatcher` and then load
 * `MediaFile2` rows. Most of those rows come from `queryDeletedMedia`, which runs raw SQL with
 * bound arguments. Each loader then passes the rows to `sortDataByTime`, which wraps them in
 * `MediaBean` items and gathers them into `MediaGroup` headers by time. When the flag is set,
 * `isExpired` drops rows before grouping.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.database.Cursor
import android.text.format.DateUtils
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.math.abs
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase

class MediaPhotoRepository {
    /**
     * Expects `images` ordered newest first, as every query here returns them. The result holds
     * only `MediaGroup` headers, each wrapping its own `MediaBean` list. Empty input gives an
     * empty list.
     */
    fun sortDataByTime(
        images: List<MediaFile2>,
        filterDownloadByTime: Boolean
    ): MutableList<MediaItem2> {
        var startTime: Long
        val list = ArrayList<MediaItem2>()
        var group = ArrayList<MediaItem2>()
        "sortDataByTime images: " + images.size + " filterDownloadByTime: " + filterDownloadByTime
        if (images.isNotEmpty()) {
            var datePos: Long
            var firstPos: Int
            if (filterDownloadByTime) {
                // Start grouping at the first entry that is not expired; nothing to show otherwise
                firstPos = 0
                while (true) {
                    if (firstPos < images.size) {
                        if (!isExpired(images[firstPos])) {
                            break
                        }
                        firstPos++
                    } else {
                        // With filtering on, if every entry is expired the loop reaches the end
                        // and returns the still-empty list.
                        return list
                    }
                }
            } else {
                firstPos = 0
            }
            // The first kept entry starts the first group, and its `toGroupTime` value becomes
            // that group's anchor `datePos`.
            startTime = images[firstPos].lastModifiedTime
            datePos = TimeFormatter.toGroupTime(startTime)
            group.add(MediaBean(images[firstPos], false))
            val imagesSize = images.size
            val dstTime = System.currentTimeMillis()
            for (pos in firstPos + 1 until images.size) {
                val file = images[pos]
                startTime = file.lastModifiedTime
                // Expired entries are skipped entirely, so they neither join a group nor close the
                // open one.
                if (filterDownloadByTime && isExpired(file)) {
                    continue
                }
                startTime = file.lastModifiedTime
                // An entry joins the open group only if it is later than `datePos` by fewer than
                // 24 whole hours. The division truncates, so with `datePos` = 0 a time of
                // 86,340,000 ms gives 23 hours and joins. A time of 86,400,000 ms gives 24 hours
                // and starts a new group, as does any time at or before `datePos`.
                if (startTime > datePos) {
                    val absHours = abs((startTime - datePos) / 1000 / (60 * 60))
                    if (absHours < 24) {
                        group.add(MediaBean(file, false))
                        continue
                    }
                }
                // Closes the open group under a header labelled with `datePos` formatted by
                // `TimeFormatter.dateFormat`.
                val date = Date(datePos)
                var formatTime = TimeFormatter.dateFormat.format(date)
                var timeGroup = MediaGroup(formatTime, group, datePos)
                timeGroup.isHeader = true
                list.add(timeGroup)
                group = ArrayList()
                // The entry that broke the run anchors the next group through its own
                // `toGroupTime` value.
                datePos = TimeFormatter.toGroupTime(file.lastModifiedTime)
                group.add(MediaBean(file, false))
            }
            // The loop only emits a group when a later entry breaks it, so the last open group is
            // added here.
            val date = Date(datePos)
            var formatTime = TimeFormatter.dateFormat.format(date)
            var timeGroup = MediaGroup(formatTime,group,datePos)
            timeGroup.isHeader = true
            list.add(timeGroup)
        }
        val size = list.size.toLong()
        return list
    }

    /**
     * Returns either time-grouped headers or a flat list, depending on `sortByTime`. The grouped
     * path passes `false`, so it never drops expired rows.
     */
    suspend fun getData(downloaded: Boolean, type:Int, sortByTime:Boolean ,appType: Int) : MutableList<MediaItem2>
    {
        return withContext(DispatcherHolder.ioDispatcher) {
            val data = if((type == 32) || (type== 64)){
                // For the two combined types, the SQL binds `deleted`, `downloadSuc` and `appType`
                // in that order to its three placeholders.
                queryDeletedMedia(
                    "SELECT * FROM media WHERE isSent = 0 AND (fileType = 32 OR fileType = 64) AND deleted = ? AND downloadSuc = ? AND appType = ? ORDER BY lastModifiedTime DESC",
                    1L, if (downloaded) 1L else 0L, appType.toLong()
                )
            } else{
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().queryMedia(type,true,downloaded,appType)
            }

            if(sortByTime){
                sortDataByTime(data, false)
            }else{
                val listData = ArrayList<MediaItem2>()
                "sortDataByTime images: " + data.size
                data.forEach { f->
                    listData.add(MediaBean(f,false))
                }
                listData.size
                listData

            }

        }
    }

    /**
     * Every branch reads deleted, not-sent rows and groups them with expiry filtering on. The rows
     * are already ordered newest first, which `sortDataByTime` relies on.
     */
    suspend fun getMediaData(type:Int, appType: Int) : MutableList<MediaItem2>
    {
        return withContext(DispatcherHolder.ioDispatcher) {
            if(type== 32 || type== 64){
                val data = queryDeletedMedia(
                    "SELECT * FROM media WHERE isSent = 0 AND (fileType = 32 OR fileType = 64) AND deleted = ? AND appType = ? ORDER BY lastModifiedTime DESC",
                    1L, appType.toLong()
                )
                sortDataByTime(data, true)
            }else if(type == 512){
                // The all-media list holds every type.
                val data = queryDeletedMedia(
                    "SELECT * FROM media WHERE isSent = 0 AND deleted = ? AND appType = ? ORDER BY lastModifiedTime DESC",
                    1L, appType.toLong()
                )
                sortDataByTime(data, true)
            }else{
                // Any other type matches a single `fileType`, which is bound as the first
                // argument.
                val data = queryDeletedMedia(
                    "SELECT * FROM media WHERE isSent = 0 AND fileType = ? AND deleted = ? AND appType = ? ORDER BY lastModifiedTime DESC",
                    type.toLong(), 1L, appType.toLong()
                )
                sortDataByTime(data, true)
            }


        }
    }

    // Runs a media query with the given arguments bound in order and reads every row
    private fun queryDeletedMedia(sql: String, vararg args: Long): List<MediaFile2> {
        // The number of `args` sizes the query, and each value is bound to placeholder `index + 1`
        // because SQLite numbers placeholders from 1. So the order of `args` must match the order
        // of `?` in `sql`.
        val db = AppDatabase.getDatabase(ObneNiaApplication.getInstance())
        val query = RoomSQLiteQuery.acquire(sql, args.size)
        args.forEachIndexed { index, value ->
            query.bindLong(index + 1, value)
        }
        // Room's check that this blocking read is not running inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        val cursor: Cursor = dbQuery(db, query, false, null)
        try {
            // Column positions are resolved once, before the row loop. A missing column throws
            // here, before any row is read.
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
            // `cursor.count` presizes the list to the number of result rows.
            val result = ArrayList<MediaFile2>(cursor.count)
            while (cursor.moveToNext()) {
                val file = MediaFile2(cursor.getString(fileNameIndex))
                file.id = cursor.getLong(idIndex)
                file.absolutePath = cursor.getString(absolutePathIndex)
                file.originAbsPath = cursor.getString(originAbsPathIndex)
                file.fileType = cursor.getInt(fileTypeIndex)
                file.duration = cursor.getLong(durationIndex)
                file.author = cursor.getString(authorIndex)
                // Integer flag columns map to `true` for any nonzero value.
                file.copied = cursor.getInt(copiedIndex) != 0
                file.downloadSuc = cursor.getInt(downloadSucIndex) != 0
                file.mimeType = cursor.getString(mimeTypeIndex)
                file.createTime = cursor.getLong(createTimeIndex)
                file.lastModifiedTime = cursor.getLong(lastModifiedTimeIndex)
                file.fileHashCode = cursor.getInt(fileHashCodeIndex)
                file.length = cursor.getLong(lengthIndex)
                file.isSent = cursor.getInt(isSentIndex) != 0
                file.deleted = cursor.getInt(deletedIndex) != 0
                file.appType = cursor.getInt(appTypeIndex)
                file.unread = cursor.getInt(unreadIndex) != 0
                file.deleteByCleaner = cursor.getInt(deleteByCleanerIndex) != 0
                result.add(file)
            }
            return result
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * Expired means last modified more than 14 days ago (2 × `WEEK_IN_MILLIS`, or 1,209,600,000
     * ms), or a `fileHashCode` of exactly 1.
     */
    fun isExpired(file: MediaFile2) : Boolean{
        return  (System.currentTimeMillis() - file.lastModifiedTime) > DateUtils.WEEK_IN_MILLIS *2 ||  file.fileHashCode == 1
    }
}
