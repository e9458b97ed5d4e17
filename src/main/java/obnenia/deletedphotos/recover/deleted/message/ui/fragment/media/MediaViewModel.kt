package obnenia.deletedphotos.recover.deleted.message.ui.fragment.media

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as dbQuery
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AbsMediaViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AnalyticsEvents
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserDaoImpl
import obnenia.deletedphotos.recover.deleted.message.ui.view.CheckUnreadEntityJob
import obnenia.deletedphotos.recover.deleted.message.ui.view.downloadFilesContinuation
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadItemsResult
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFile2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaGroup
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem4
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaState
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaTask
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClickUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.OperationInfo
import obnenia.deletedphotos.recover.deleted.message.ui.view.UnreadCount
import obnenia.deletedphotos.recover.deleted.message.ui.view.UnreadRepository
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemActionCoroutine
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaViewModel : AbsMediaViewModel() {
    var loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val pendingTasks = mutableListOf<MediaTask>()
    var unreadCount: MutableLiveData<UnreadCount> = MutableLiveData()

    fun enqueueMedia(mediaBean: MediaBean, Sortmode: Int, flagA: Boolean) {
        val threadName = Thread.currentThread().name
        if (hasPendingChange) {
            pendingTasks.add(MediaTask(Sortmode))
        } else {
            updateFully(Sortmode, flagA)
        }
    }

    fun updateFully(i: Int, flagB: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            when (i) {
                1 -> queryImages(flagB)
                2 -> queryVideos(flagB)
                4 -> queryAudio(flagB)
                8 -> queryMusic(flagB)
                32, 64 -> queryStickers(flagB)
                512 -> queryAllType(flagB)
                else -> queryOthers(flagB)
            }
        }
    }

    private fun queryAllType(flagB: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            val itemsResult = withContext(Dispatchers.IO){
                fileOperations.getMediaData(512, AppConstants.currentAppType)
            }
            if (flagB) {
                itemsResult.forEach {
                    if(it is MediaGroup){
                        processItems(it.items)
                    }
                }
            }
            (itemsType512 as MutableLiveData<List<MediaItem2>>).value = itemsResult
        }
    }

    private fun queryOthers(flagB: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            val itemsResult = fileOperations.getMediaData(16, AppConstants.currentAppType)
            if (flagB) {
                itemsResult.forEach {
                    if(it is MediaGroup){
                        processItems(it.items)
                    }

                }
            }
            (itemsDefault as MutableLiveData<List<MediaItem2>>).value = itemsResult
            if (!itemsDefault.value.isNullOrEmpty()) {
                Analytics.logEvent("detect_media_files")
            }
            updateUnreadNum(16, flagB)
        }
    }

    private fun queryStickers(flagB: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            val itemsResult = fileOperations.getMediaData(32, AppConstants.currentAppType)
            if (flagB) {
                itemsResult.forEach {
                    (it as? MediaGroup)
                        ?.let { mediaGroup -> processItems(mediaGroup.items) }
                }
            }
            (itemsType32 as MutableLiveData<List<MediaItem2>>).value = itemsResult
            if (!itemsType32.value.isNullOrEmpty()) {
                Analytics.logEvent("detect_media_files")
            }
            updateUnreadNum(32, flagB)
            updateUnreadNum(64, flagB)
        }
    }

    private fun queryMusic(flagB: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            val itemsResult = fileOperations.getMediaData(8, AppConstants.currentAppType)
            if (flagB) {
                itemsResult.forEach {
                    (it as? MediaGroup)
                        ?.let { mediaGroup -> processItems(mediaGroup.items) }
                }
            }
            (itemsType8 as MutableLiveData<List<MediaItem2>>).value = itemsResult
            if (!itemsType8.value.isNullOrEmpty()) {
                Analytics.logEvent("detect_media_files")
            }
            updateUnreadNum(8, flagB)
        }
    }

    private fun queryAudio(flagB: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            val itemsResult = fileOperations.getMediaData(4, AppConstants.currentAppType)
            if (flagB) {
                itemsResult.forEach {
                    (it as? MediaGroup)
                        ?.let { mediaGroup -> processItems(mediaGroup.items) }
                }
            }
            (itemsType4 as MutableLiveData<List<MediaItem2>>).value = itemsResult
            if (!itemsType4.value.isNullOrEmpty()) {
                Analytics.logEvent("detect_media_files")
            }
            updateUnreadNum(4, flagB)
        }
    }

    private fun queryVideos(flagB: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            val itemsResult = fileOperations.getMediaData(2, AppConstants.currentAppType)
            if (flagB) {
                processItems(itemsResult)
            }
            itemsType2.value = itemsResult
            if (!itemsType2.value.isNullOrEmpty()) {
                Analytics.logEvent("detect_media_files")
            }
            updateUnreadNum(2, flagB)
        }
    }

    private fun queryImages(flagB: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            val itemsResult = fileOperations.getMediaData(1, AppConstants.currentAppType)

            if (flagB) {
                processItems(itemsResult)
            }
            itemsType1.value = itemsResult
            if (!itemsType1.value.isNullOrEmpty()) {
                Analytics.logEvent("detect_media_files")
            }
            updateUnreadNum(1, flagB)
        }
    }

    private suspend fun processItems(itemsResult: List<MediaItem2>) {
        withContext(Dispatchers.IO) {
            CheckUnreadEntityJob(itemsResult).checkUnreadEntities()
        }
    }

    suspend fun updateUnreadNum(flagA: Int, flagB: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            var unreadMessages = UnreadRepository.getUnreadCount(flagA, flagB)
            unreadCount.value = unreadMessages
        }
    }
    fun downloadSelectedFiles(downloadType: Int) {
        val selectedFiles = getListByType(downloadType)
        val operationInfo = filterSpecifiedData(selectedFiles, true, downloadType)
        val downloadList = OperationInfo(operationInfo.items, selectedFiles)
        val operationbA = operationInfo.allActive
        if (downloadList.items != null) {
            if (downloadList.items!!.size == 1) {
                trackDownloadType(downloadType)
            }
            if (downloadList.items!!.size == selectedCount.value?.toInt()) {
                when (downloadType) {
                    1 -> AnalyticsEvents.logImage()
                    2 -> AnalyticsEvents.logVideo()
                    4 -> { Analytics.logEvent("download_media_file", "voice") }
                    8 -> { Analytics.logEvent("download_media_file", "music") }
                    16 -> { Analytics.logEvent("download_media_file", "doc") }
                    else -> AnalyticsEvents.logOther()
                }
            }
        }
        if (operationbA) {
            progressState.value = MediaState(32, false, downloadType, null, null, false, false)
            return
        }
        if (downloadList.items != null) {
            downloadList.items.size
            viewModelScope.launch(Dispatchers.Main) {
                downloadFilesContinuation(downloadType, false, downloadList, "")
            }
        }
    }
    var progressState = MutableLiveData<MediaState>()

    /** Saves the one file, whatever else of the type is selected. */
    fun downloadMediaBean(media: MediaBean, downloadType: Int) {
        trackDownloadType(downloadType)
        viewModelScope.launch(Dispatchers.Main) {
            downloadFilesContinuation(downloadType, false, OperationInfo(mutableListOf<MediaItem2>(media), getListByType(downloadType)), "")
        }
    }

    fun downloadFile(makeItem: MediaFile2, newName: String, index: Int): Boolean {
        if (newName.isNotEmpty()) {
            val fileNameArray =
                listOf(makeItem.fileName.substringBeforeLast("."), makeItem.fileName.substringAfterLast(".", ""))
            val format =
                (if (makeItem.fileName.contains(".")) "." + fileNameArray[1] else "")
            val error = newName + format
            var db = AppDatabase.getDatabase(
                ObneNiaApplication.getInstance())
            val mediaDao = db.userDao() as UserDaoImpl
            val fileType = makeItem.fileType
            val appType = AppConstants.currentAppType
            // Look for an already downloaded entry with the new file name
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM media WHERE downloadSuc = 1 AND fileName = ? AND fileType = ? AND appType = ? LIMIT 1",
                3
            )
            query.bindString(1, error)
            query.bindLong(2, fileType.toLong())
            query.bindLong(3, appType.toLong())
            mediaDao.__db.assertNotSuspendingTransaction()
            val cursor = dbQuery(mediaDao.__db, query, false, null)
            var newEntity: MediaFile2? = null
            try {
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
                if (cursor.moveToFirst()) {
                    val entity = MediaFile2(cursor.getString(fileNameIndex))
                    entity.id = cursor.getLong(idIndex)
                    entity.absolutePath = cursor.getString(absolutePathIndex)
                    entity.originAbsPath = cursor.getString(originAbsPathIndex)
                    entity.fileType = cursor.getInt(fileTypeIndex)
                    entity.duration = cursor.getLong(durationIndex)
                    entity.author = cursor.getString(authorIndex)
                    entity.copied = cursor.getInt(copiedIndex) != 0
                    entity.downloadSuc = cursor.getInt(downloadSucIndex) != 0
                    entity.mimeType = cursor.getString(mimeTypeIndex)
                    entity.createTime = cursor.getLong(createTimeIndex)
                    entity.lastModifiedTime = cursor.getLong(lastModifiedTimeIndex)
                    entity.fileHashCode = cursor.getInt(fileHashCodeIndex)
                    entity.length = cursor.getLong(lengthIndex)
                    entity.isSent = cursor.getInt(isSentIndex) != 0
                    entity.deleted = cursor.getInt(deletedIndex) != 0
                    entity.appType = cursor.getInt(appTypeIndex)
                    entity.unread = cursor.getInt(unreadIndex) != 0
                    entity.deleteByCleaner = cursor.getInt(deleteByCleanerIndex) != 0
                    newEntity = entity
                }
            } finally {
                cursor.close()
                query.release()
            }
            if (newEntity != null) {
                return false
            }
            if (fileNameArray[0] != newName) {
                makeItem.fileName =
                    "$newName$format"
            }
        }
        if (!makeItem.downloadSuc) {
            val fromFile = File(makeItem.absolutePath)
            var failed = false
            makeItem.downloadSuc = (fromFile.exists())
            if (makeItem.downloadSuc) {
                if (Build.VERSION.SDK_INT >= 30) {
                    val contentValues = ContentValues()
                    contentValues.put("owner_package_name", ObneNiaApplication.getInstance().packageName)
                    contentValues.put("_display_name", makeItem.fileName)
                    contentValues.put("relative_path", getRelativePath(makeItem.appType))
                    val contentResolver =
                        ObneNiaApplication.getInstance().contentResolver
                    val insert =
                        contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                    failed = insert == null
                    if (insert != null) {
                        var fileOutputStream: OutputStream? = null
                        var fileInputStream: FileInputStream? = null
                        try {
                            fileInputStream = FileInputStream(fromFile)
                            fileOutputStream =
                                contentResolver.openOutputStream(insert)
                            if (fileOutputStream == null) failed = true
                            fileOutputStream?.let { fileInputStream.copyTo(it) }
                        } catch (e5: Exception) {
                            e5.printStackTrace()
                            failed = true
                        }
                        finally {
                            try {
                                fileInputStream?.close()
                            } catch (e4: Exception) {
                                e4.printStackTrace()
                            }
                            try {
                                fileOutputStream?.close()
                            } catch (e6: Exception) {
                                e6.printStackTrace()
                            }
                        }
                    }

                } else {
                    val absolutePath = getRecoveryPath(makeItem.appType)
                    val file2 = File(absolutePath)
                    if (!file2.exists()) {
                        file2.mkdirs()
                    }
                    val filepath = absolutePath + File.separator + makeItem.fileName
                    failed = !(fromFile)
                        .renameTo(File(filepath))
                    MediaScannerConnection.scanFile(
                        ObneNiaApplication.getInstance(),
                        arrayOf(filepath),
                        arrayOf(""),
                        { _, _ -> }
                    )
                }
            }
            if (failed) {
                makeItem.downloadSuc = false
                return false
            }
            (AppDatabase.getDatabase(ObneNiaApplication.getInstance())).userDao().update(makeItem)
        }
        return true
    }

    fun consumeDownloadDialogFlag():
    Boolean {
        val localValue = showDownloadDialog
        if (localValue)
        {
            showDownloadDialog = false
            val editor = AppUtils.getPrefsEditor(ObneNiaApplication.getInstance())
            editor.putBoolean("HAS_SHOW_DOWNLOAD_DIALOG", showDownloadDialog)
            editor.commit()
        }
        return localValue
    }

    fun getMediaPage(pageNumber: Int, pageSize: Int): DownloadItemsResult {
        val allMediaItems = mutableListOf<MediaItem4>()
        var targetPosition = 0
        var currentPosition = 0
        var childCount = 0

        val itemsList = getListByType(pageNumber)
        itemsList.forEach { item ->
            if (item is MediaGroup) {
                currentPosition++
                if (currentPosition == pageSize) {
                    targetPosition = childCount
                }
                item.items.forEach { nestedItem ->
                    if (nestedItem is MediaBean) {
                        currentPosition++
                        childCount++
                        if (currentPosition == pageSize) {
                            targetPosition = childCount
                        }
                        val path = ClickUtils.getUriForFile(
                            ObneNiaApplication.getInstance(),
                            File(nestedItem.file.absolutePath)
                        )
                        allMediaItems.add(
                            MediaItem4(
                                nestedItem.file.fileType,
                                nestedItem.file.fileName,
                                nestedItem.file.absolutePath,
                                nestedItem.file.duration,
                                nestedItem.file.downloadSuc,
                                nestedItem.file.lastModifiedTime,
                                0L,
                                nestedItem.isSelected,
                                currentPosition,
                                false,
                                path
                            )
                        )
                    }
                }

            }
        }
        return DownloadItemsResult(
            allMediaItems,
            targetPosition,
            pageSize
        )
    }

    fun deleteFile(
        position: Int,
        item: MediaItem4,
        type: Int,
        flagB: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteItem(position, item)
            updateFully(type, flagB)
        }
    }

    fun trackDownloadType(downloadType: Int) {
        when (downloadType) {
            1 -> AnalyticsEvents.logImage()
            2 -> AnalyticsEvents.logVideo()
            4 -> Analytics.logEvent("download_media_file","voice")
            8 -> Analytics.logEvent("download_media_file","music")
            16 -> Analytics.logEvent("download_media_file","doc")
            else -> AnalyticsEvents.logOther()
        }
    }

    fun performItemAction(
        i: Int,
        item: MediaItem4,
        actionType: Int,
        newName: String = ""

    ) {
        when (actionType) {
            1 -> AnalyticsEvents.logImage()
            2 -> AnalyticsEvents.logVideo()
            else -> AnalyticsEvents.logOther()
        }
        viewModelScope.launch(Dispatchers.Main) {
            ItemActionCoroutine(actionType, this@MediaViewModel, item, newName).invoke()
        }

    }

    override fun canUseMediaStore(): Boolean {
        return false
    }
}
