/*
 * Scans media folders and turns their files into byte totals or MediaItem6 records gathered in a
 * CategorySize. Each scanX method creates an empty CategorySize and passes it through
 * calculateFileSize once or twice, first for a received folder and sometimes for a sent one,
 * adding byte counts without building items. assembleSpecifiedFiles lists files the same way but
 * hands them to tallyFiles, which builds one item per file through buildMediaBean and adds it to
 * the sent or received list. On Android R and later, files are listed through MediaFileUtils with
 * a URI built from filterFlags; on earlier versions the folder is read directly. buildMediaBean
 * shares the extractor field with tallyFiles, and when called as a search it also updates
 * ScanCapsHolder totals and notifies eventAdapter listeners.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.io.FileDescriptor
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication

object StorageUtils {

    /**
     * Returns the object itself, so StorageUtils.instance and StorageUtils share the same
     * filterFlags, eventAdapter and extractor state.
     */
    val instance get() = this

    /**
     * Units for formatFileSize, indexed by how many times the value was divided by 1024; TB is the
     * last index, so larger values stay in TB.
     */
    private val sizeUnits = arrayOf("B", "KB", "MB", "GB", "TB")

    // int数据源，指定从何处扫描文件
    var filterFlags = AppConstants.defaultFilterFlags

    // 过滤器
    private val acceptAllFilter = AcceptAllFilter()

    // 日志
    private const val TAG = "StorageUtils"

    // 多媒体文件总和
    private val mediaList = mutableListOf<MediaItem6>()

    // 同步锁
    private val lock = Any()

    // 扫描回调
    var eventAdapter: FragmentEventAdapter<MediaItem6>? = null

    var tabPositionCallback: TabPositionCallback? = null

    /**
     * Created in buildMediaBean for each type-4 file without duration metadata, replacing the
     * previous one. The last one is held until tallyFiles releases it, or until an update call does.
     */
    private var extractor: MediaExtractor? = null

    suspend fun scanPhotos(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        // Both calls add into the same size object, so the returned value holds the received total
        // and the sent total side by side.
        calculateFileSize(AppConstants.photosPath, 16, false, size)
        calculateFileSize(AppConstants.photosSentPath, 16, true, size)
        return size
    }

    suspend fun scanVideos(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        calculateFileSize(AppConstants.videosPath, 64, false, size)
        calculateFileSize(AppConstants.videosSentPath, 64, true, size)
        return size
    }

    suspend fun scanAudio(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        calculateFileSize(AppConstants.audioPath, 1, false, size)
        calculateFileSize(AppConstants.audioSentPath, 1, true, size)
        return size
    }

    suspend fun scanDocuments(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        calculateFileSize(AppConstants.documentsPath, 8, false, size)
        calculateFileSize(AppConstants.documentsSentPath, 8, true, size)
        return size
    }

    suspend fun scanArchives(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        // Only a received folder is scanned here, so sentSize stays 0.
        calculateFileSize(AppConstants.archivesPath, 256, false, size)
        return size
    }

    suspend fun scanApks(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        calculateFileSize(AppConstants.apksPath, 32, false, size)
        return size
    }

    suspend fun scanMessages(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        calculateFileSize(AppConstants.messagesPath, 2, false, size)
        calculateFileSize(AppConstants.messagesSentPath, 2, true, size)
        return size
    }

    suspend fun scanStatuses(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        calculateFileSize(AppConstants.statusesPath, 128, false, size)
        return size
    }

    suspend fun scanStickers(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        calculateFileSize(AppConstants.STICKER_PATHS, 32, false, size)
        return size
    }

    suspend fun scanGifs(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        calculateFileSize(AppConstants.GIF_FOLDERS, 64, false, size)
        calculateFileSize(AppConstants.GIF_FILTERS, 64, true, size)
        return size
    }

    suspend fun scanMusic(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        calculateFileSize(AppConstants.audioPath, 8, false, size)
        calculateFileSize(AppConstants.audioSentPath, 8, true, size)
        return size
    }

    suspend fun scanWallpapers(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        calculateFileSize(AppConstants.wallpaperPath, 128, false, size)
        return size
    }

    suspend fun scanProfilePics(): CategorySize {
        val size = CategorySize(ArrayList(), ArrayList(), 0L, 0L)
        calculateFileSize(AppConstants.profilePath, 256, false, size)
        return size
    }

    /**
     * 分配指定文件夹下的文件
     */
    suspend fun assembleSpecifiedFiles(
        folderPath: String,
        mediaPathRoot: String,
        mediaType: Int,
        isSentType: Boolean,
        size: CategorySize
    ): CategorySize {
        // Runs on the IO dispatcher. Any exception is logged and the size passed in is still
        // returned, holding whatever was added before the failure.
        return withContext(Dispatchers.IO) {
            try {
                // On API 30 and later, the folder is resolved from mediaType, filterFlags and
                // isSentType, and files are listed through a media URI instead of File access.
                val files = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val listUri = MediaFileUtils.buildMediaUri(
                        AdPositionTracker.resolveMediaFolder(mediaType, filterFlags, isSentType), filterFlags
                    )
                    MediaFileUtils.listFolderFiles(folderPath, listUri, acceptAllFilter)
                        ?.toTypedArray()
                } else {
                    val folder = File(folderPath)
                    // A missing path or a non-directory yields null, so tallyFiles is skipped and
                    // size comes back unchanged.
                    if (folder.exists() && folder.isDirectory) {
                        ArrayList<MediaFile>().apply {
                            // The return value of listFiles is ignored. The array holds only what
                            // MediaFileFilter puts into this list.
                            folder.listFiles(MediaFileFilter(acceptAllFilter, this))
                        }.toTypedArray()
                    } else {
                        null
                    }
                }
                files?.also {
                    // AppConstants.mediaPathRoot is passed as filterMedia, while the mediaPathRoot
                    // argument is used only to choose the compression value.
                    tallyFiles(it, mediaPathRoot, mediaType, isSentType, AppConstants.mediaPathRoot, size)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "assembleFiles e: ${e.message}")
            }
            size
        }
    }

    /**
     * 计算总大小
     */
    suspend fun calculateFileSize(
        folderPath: String,
        mediaType: Int,
        isSentType: Boolean,
        size: CategorySize
    ): CategorySize {
        return withContext(Dispatchers.IO) {
            try {
                val files = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val listUri = MediaFileUtils.buildMediaUri(
                        AdPositionTracker.resolveMediaFolder(mediaType, filterFlags, isSentType), filterFlags
                    )
                    // Listing is the same as in assembleSpecifiedFiles. The difference is that
                    // files are only summed here, and no items are built.
                    MediaFileUtils.listFolderFiles(folderPath, listUri, acceptAllFilter)
                        ?.toTypedArray()
                } else {
                    val folder = File(folderPath)
                    if (folder.exists() && folder.isDirectory) {
                        ArrayList<MediaFile>().apply {
                            folder.listFiles(MediaFileFilter(acceptAllFilter, this))
                        }.toTypedArray()
                    } else {
                        null
                    }
                }

                // Adds raw file sizes. For example, two received files of 1000 and 2048 bytes
                // raise receivedSize by 3048. The file lists in size are left untouched.
                files?.forEach { mediaFile ->
                    val fileSize = mediaFile.size
                    if (isSentType) {
                        size.sentSize += fileSize
                    } else {
                        size.receivedSize += fileSize
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "calculateFileSize e: ${e.message}")
            }
            size
        }
    }

    fun formatFileSize(size: Long): String = formatFileSize(size.toFloat())

    /**
     * Divides by 1024 while the value is strictly greater than 1024. For 1536 this gives 1.5 and
     * index 1, so "1.50 KB". Exactly 1024 stays "1024.00 B". The decimal separator follows the
     * default locale.
     */
    fun formatFileSize(size: Float): String {
        var i = 0
        var result = size

        while (result > 1024f && i < sizeUnits.size - 1) {
            result /= 1024f
            i++
        }
        return String.format(Locale.getDefault(), "%.2f %s", result, sizeUnits[i])
    }

    /**
     * Accepts every entry, so listing excludes nothing through this filter.
     */
    private class AcceptAllFilter : MediaFileUtils.EntryFilter {
        override fun accept(data: MediaFile): Boolean {
            return true
        }
    }

    /**
     * 二次归总
     */
    private fun tallyFiles(
        files: Array<MediaFile>,
        mediaPathRoot: String,
        mediaType: Int,
        isSentType: Boolean,
        filterMedia: String,
        size: CategorySize
    ): CategorySize {
        // 根据路径中的标记区分类型
        val compression = when {
            // "Media4B" is checked first, so a path that contains both markers gets 1.
            mediaPathRoot.contains("Media4B") -> 1
            mediaPathRoot.contains("GBMedia") -> 2
            else -> 0
        }

        // Each item is built with isSearch and isUpdate false, so no ScanCapsHolder counting or
        // listener events happen, and buildMediaBean keeps its extractor between files. Sizes are
        // counted even when the target list is null and the item is dropped.
        files.forEach { file ->
            val mediaBean = buildMediaBean(
                mediaType, file, isSentType, compression, filterMedia, false, false
            )
            if (isSentType) {
                size.sentFiles?.add(mediaBean)
                size.sentSize += mediaBean.size
            } else {
                size.receivedFiles?.add(mediaBean)
                size.receivedSize += mediaBean.size
            }
        }
        // The last extractor created in buildMediaBean during the batch is released here.
        extractor?.release()
        extractor = null
        return size
    }

    fun buildMediaBean(
        mediaType: Int,
        fileCompatInfo: MediaFile,
        isSent: Boolean,
        compression: Int,
        mediaPathRoot: String,
        isSearch: Boolean,
        isUpdate: Boolean
    ): MediaItem6 {
        val path = fileCompatInfo.path
        val rootPathReplace = path.replace(mediaPathRoot, "")
        val fileSize = fileCompatInfo.size
        val mediaItem = when (mediaType) {
            // Types 4 and 8 get AudioStorageItem. The cast further down relies on this.
            4, 8 -> {
                AudioStorageItem(fileCompatInfo.name, path, compression, mediaType, fileSize, fileCompatInfo.dateModified)
            }

            else -> MediaItem6(fileCompatInfo.name, path, compression, mediaType, fileSize, fileCompatInfo.dateModified)
        }

        // An empty string marks a file without a URI.
        mediaItem.uriString = fileCompatInfo.uri?.toString() ?: ""
        when (mediaType) {
            // Duration is read only for types 2, 4, 8 and 64. Other types keep the item's default.
            2, 4, 8, 64 -> {
                var duration = 0L
                var author = ""
                // The retriever is released in finally, and the descriptor is closed there,
                // whatever happens.
                val mmr = MediaMetadataRetriever()
                var parcelDescriptor: ParcelFileDescriptor? = null

                try {
                    var fileDescriptor: FileDescriptor? = null
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            // A null uri or a failed open is caught here and leaves fileDescriptor
                            // null, and the method goes on with the steps below.
                            parcelDescriptor = ObneNiaApplication.getInstance()
                                .contentResolver.openFileDescriptor(fileCompatInfo.uri!!, "r")
                            fileDescriptor = parcelDescriptor?.fileDescriptor
                            fileDescriptor?.also {
                                mmr.setDataSource(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        path.also {
                            mmr.setDataSource(it)
                        }
                    }

                    // The metadata is in milliseconds. An empty value gives -1, and a non-numeric
                    // value throws into the outer catch, leaving duration 0. Only a missing key
                    // falls through to the next branch.
                    duration = mmr.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_DURATION
                    )?.let {
                        if (it.isEmpty()) -1L else it.toLong()
                    } ?: if (mediaType == 4) {
                        // The previous extractor is released before it is replaced, so at most one
                        // is held at a time.
                        extractor?.release()
                        extractor = MediaExtractor()
                        extractor!!.also {
                            // The open descriptor is used if there is one. Otherwise the file path
                            // is used.
                            fileDescriptor?.let { descriptor ->
                                it.setDataSource(descriptor)
                            } ?: it.setDataSource(fileCompatInfo.path)
                            // Only track 0 is read. A file without tracks throws and ends in the
                            // outer catch with duration 0.
                            val audioTrackFormat = it.getTrackFormat(0)
                            // 返回值的单位是微秒(microsecond), 转为毫秒(millisecond)
                            val durationUs = audioTrackFormat.getLong(MediaFormat.KEY_DURATION)
                            // For example, 3,500,000 µs becomes 3500 ms.
                            duration = durationUs / 1000
                        }.also {
                            // Update calls release the extractor at once instead of leaving it for
                            // tallyFiles.
                            if (isUpdate) {
                                extractor?.release()
                                extractor = null
                            }
                        }
                        duration
                    } else {
                        // Types other than 4 keep 0 when the duration key is missing.
                        duration
                    }
                    author = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_AUTHOR) ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    mmr.release()
                    // runCatching keeps a failing close from hiding the result built so far.
                    runCatching { parcelDescriptor?.close() }
                }
                // Set even after a caught failure, so the item gets whatever value was assigned
                // before the failure, often 0.
                mediaItem.duration = duration
                // Only types 4 and 8 were built as AudioStorageItem, so the cast matches how the
                // item was created.
                if (mediaItem.mediaType == 4 || mediaItem.mediaType == 8) {
                    (mediaItem as AudioStorageItem).audioDuration = duration
                }
            }
        }

        // A search adds this file to one ScanCapsHolder total chosen by type. Types not listed,
        // such as 64, go to others.
        if (isSearch) {
            val size = when (mediaType) {
                1 -> ScanCapsHolder.images
                2 -> ScanCapsHolder.videos
                4 -> ScanCapsHolder.audios
                8 -> ScanCapsHolder.messages
                16 -> ScanCapsHolder.documents
                32 -> ScanCapsHolder.apks
                128 -> ScanCapsHolder.statuses
                256 -> ScanCapsHolder.archives
                else -> ScanCapsHolder.others
            }

            if (isSent) {
                size.sentSize += mediaItem.size
            } else {
                size.receivedSize += mediaItem.size
            }

            // Every registered callback is cast to MediaItemListener and told about the item, with
            // 0 as the first argument.
            eventAdapter?.callbacks?.forEach { listener ->
                (listener as MediaItemListener<MediaItem6>).onFileScanned(
                    0,
                    mediaItem,
                    mediaType
                )
            }
        }
        return mediaItem
    }
}
