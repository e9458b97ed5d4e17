/*
 * Backs up media files from the scanned chat app's folders into backup folders, keeps one database
 * record per backed-up file, and flags records whose source file has gone as deleted.
 * launchInitMediaFile must run first: it sets scanMode and the AppConstants folder paths, creates
 * the backup folders, fixes cutoffTime and starts background jobs. Each scanX method calls
 * scanType, which lists every folder of one type through listFolder, keeping only entries that
 * pass filter. It hands those entries to scanFiles and then calls markMissingFiles for the folder.
 * scanFiles shares one MediaMetadataRetriever across saveMediaRecord calls, and each call copies
 * the file through copyMediaFile, reads duration and mime type through readMediaMetadata, and
 * upserts the record.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import misc.AppHelpers
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase

object MediaRecoveryCenter {

    /**
     * Key of the stored first-launch time in milliseconds. launchInitMediaFile reads it with -1 as
     * the "not set" default and writes it once.
     */
    const val PREF_FIRST_USE_APP: String = "PREF_FIRST_USE_APP"

    /**
     * Keeps entries modified at or after cutoffTime. cutoffTime is read on each call, so the
     * filter follows whatever launchInitMediaFile last set; with the initial 0 it accepts any
     * non-negative time.
     */
    val filter: MediaFileUtils.EntryFilter = object : MediaFileUtils.EntryFilter {
        override fun accept(data: MediaFile): Boolean {
            return data.dateModified >= cutoffTime
        }
    }

    var deletedFiles: FragmentEventAdapter<MediaFile2>? = null
    /**
     * Stays -1 until launchInitMediaFile loads or stores the first-use time.
     */
    private var firstUseTime = -1L
    /**
     * Indexes the AppConstants folder arrays and is passed to database queries and URI building;
     * launchInitMediaFile reloads it from currentAppType on each run.
     */
    var scanMode = AppConstants.currentAppType
    /**
     * Lower bound in epoch milliseconds for filter.
     */
    var cutoffTime = 0L
    var scanState: TabPositionCallback? = null
    /**
     * The extractor of the last file read without a duration; the next such file replaces it. It is
     * released when the last file of a batch is read, or when scanFiles finishes.
     */
    private var mediaExtractor: MediaExtractor? = null
    /**
     * launchInitMediaFile stops every watcher held here and then sets this field to null.
     */
    var observers: ObserverHolder? = null

    /**
     * Lists every file in dirPath, whatever its age. Every stored record of typeMask whose path
     * under storageRoot is not among them is flagged deleted and upserted.
     */
    fun markMissingFiles(
        typeMask: Int, includeSubfolders: Boolean, dirPath: String
    ) {
        val root = File(dirPath)
        // When dirPath is missing or not a directory, nothing is listed and no record is flagged.
        if (!root.exists() || !root.isDirectory) return
        // Every file on disk counts here, whatever its modified time.
        val filter = object : MediaFileUtils.EntryFilter { override fun accept(data: MediaFile): Boolean = true }
        var folderFiles: ArrayList<String>? = null
        // From R on, the folder is listed through MediaFileUtils with a URI built from relative
        // folder segments; below R the directory is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Every branch makes the same call, except type 4, which adds the last segment of
            // dirPath as a second URI segment.
            when (typeMask) {
                1 -> {
                    folderFiles = MediaFileUtils.listFolderFiles(
                        dirPath,
                        MediaFileUtils.buildMediaUri(
                            listOf(AdPositionTracker.getRelativeFolder(typeMask, scanMode, false)),
                            scanMode,
                        ),
                        filter = filter,
                    )?.mapTo(ArrayList()) { file ->
                        file.path
                    }
                }

                2 -> {
                    folderFiles = MediaFileUtils.listFolderFiles(
                        dirPath,
                        MediaFileUtils.buildMediaUri(
                            listOf(AdPositionTracker.getRelativeFolder(typeMask, scanMode, false)),
                            scanMode,
                        ),
                        filter = filter,
                    )?.mapTo(ArrayList()) { file ->
                        file.path
                    }
                }

                4 -> {
                    // The text after the last slash that StringUtils2.lastIndexOf finds, e.g.
                    // "abc" for ".../Notes/abc", which is one voice note subfolder.
                    val bucketPrefix = dirPath.substring(StringUtils2.lastIndexOf(dirPath, "/") + 1)
                    folderFiles = MediaFileUtils.listFolderFiles(
                        dirPath,
                        MediaFileUtils.buildMediaUri(
                            listOf(AdPositionTracker.getRelativeFolder(typeMask, scanMode, false), bucketPrefix),
                            scanMode,
                        ),
                        filter = filter,
                    )?.mapTo(ArrayList()) { file ->
                        file.path
                    }
                }

                8 -> {
                    folderFiles = MediaFileUtils.listFolderFiles(
                        dirPath,
                        MediaFileUtils.buildMediaUri(
                            listOf(AdPositionTracker.getRelativeFolder(typeMask, scanMode, false)),
                            scanMode,
                        ),
                        filter = filter,
                    )?.mapTo(ArrayList()) { file ->
                        file.path
                    }
                }

                32 -> {
                    folderFiles = MediaFileUtils.listFolderFiles(
                        dirPath,
                        MediaFileUtils.buildMediaUri(
                            listOf(AdPositionTracker.getRelativeFolder(typeMask, scanMode, false)),
                            scanMode,
                        ),
                        filter = filter,
                    )?.mapTo(ArrayList()) { file ->
                        file.path
                    }
                }

                64 -> {
                    folderFiles = MediaFileUtils.listFolderFiles(
                        dirPath,
                        MediaFileUtils.buildMediaUri(
                            listOf(AdPositionTracker.getRelativeFolder(typeMask, scanMode, false)),
                            scanMode,
                        ),
                        filter = filter,
                    )?.mapTo(ArrayList()) { file ->
                        file.path
                    }
                }

                else -> {
                    folderFiles = MediaFileUtils.listFolderFiles(
                        dirPath,
                        MediaFileUtils.buildMediaUri(
                            listOf(AdPositionTracker.getRelativeFolder(typeMask, scanMode, false)),
                            scanMode,
                        ),
                        filter = filter,
                    )?.mapTo(ArrayList()) { file ->
                        file.path
                    }
                }
            }
        } else {
            val folder = File(dirPath)
            val matched: Array<MediaFile>? = if (folder.exists() && folder.isDirectory) {
                val collected = ArrayList<MediaFile>()
                // listFiles is called only so that MediaFileFilter can fill collected; its own
                // return value is ignored.
                folder.listFiles(MediaFileFilter(filter, collected))
                collected.toTypedArray()
            } else {
                null
            }
            folderFiles = matched?.mapTo(ArrayList(matched.size)) { file ->
                file.path
            }
        }
        StringUtils.debugBuilder("countDeletedFiles type: ", typeMask, " files.size: ")
            .append(folderFiles?.size).toString()
        // A failed listing stops the method here, so a folder that cannot be read does not cause
        // every stored record to be flagged.
        if (folderFiles == null) return
        val dao = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
        // Records are fetched with isSent false and the current scanMode, so only those records
        // are compared with the listing.
        val records = dao.queryRecords(typeMask, includeSubfolders = false, isSent = false, scanMode = scanMode)
        StringUtils.debugBuilder("countDeletedFiles type: ", typeMask, " size: ")
            .append(records.size).toString()
        for (record in records) {
            val relative = record.originAbsPath
            // For type 4, the first path segment of the record must name dirPath under
            // storageRoot. Records that do not match are skipped.
            if (typeMask == 4) {
                // subDir is the relative path up to its last slash. For example,
                // "Media/Notes/w1/a.opus" gives "Media/Notes/w1", and storageRoot plus that text
                // must equal dirPath exactly.
                val subDir = relative.substring(0, StringUtils2.lastIndexOf(relative, "/"))
                if (AppConstants.storageRoot + subDir != dirPath) continue
            }
            // The listing holds full paths, so the record's relative path is prefixed with
            // storageRoot before comparing. A record that is already flagged is upserted again
            // while its file stays missing.
            if (!folderFiles.contains(AppConstants.storageRoot + record.originAbsPath)) {
                record.deleted = true
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().upsert(record)
            }
        }
    }

    /**
     * Returns whether destFile received the content. From R on, file.uri is streamed through the
     * content resolver; a null uri, or any step that throws, gives false. Each stream is closed in
     * its own try, so a failing close on one does not skip the other. Below R the work goes to
     * AppHelpers.copyFileTo with file.sourcePath.
     */
    fun copyMediaFile(file: MediaFile, destFile: File): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val sourceUri = file.uri ?: return false
            var input: InputStream? = null
            var output: OutputStream? = null
            return try {
                input = ObneNiaApplication.getInstance().contentResolver.openInputStream(sourceUri)
                output = FileOutputStream(destFile)
                // The value of copyStream becomes the method's result when nothing throws.
                MediaFileUtils2.copyStream(input, output)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
                false
            } finally {
                try {
                    input?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    output?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return AppHelpers.copyFileTo(file.sourcePath, destFile)
    }

    /**
     * Returns duration in milliseconds and the mime type, but only for categories 2, 4, 8 and 64.
     * Any other category, or a failure before a value is read, leaves duration 0 and an empty
     * mimeType. The retriever passed in is pointed at this file. Below R it reads mediaPath, which
     * saveMediaRecord passes as the backup copy's path, not the source.
     */
    fun readMediaMetadata(
        retriever: MediaMetadataRetriever,
        category: Int,
        mediaPath: String,
        file: MediaFile,
        relativePath: String,
        isLastInBatch: Boolean
    ): MetadataResult {
        var durationMs = 0L
        var mimeType = ""

        if (category == 2
            || category == 4
            || category == 8
            || category == 64
        ) {
            var descriptor: ParcelFileDescriptor? = null
            try {
                var retrieverDataSource: FileDescriptor? = null
                // Below R the retriever opens mediaPath. From R on it reads the source URI through
                // a file descriptor, and a failure there returns duration 0 and an empty mimeType.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    retriever.setDataSource(mediaPath)
                } else {
                    try {
                        val sourceUri = file.uri
                        descriptor = ObneNiaApplication.getInstance().contentResolver
                            .openFileDescriptor(sourceUri!!, "r")
                        retrieverDataSource = descriptor?.fileDescriptor
                        // A null descriptor returns the defaults at once, and the finally block
                        // still runs.
                        retriever.setDataSource(retrieverDataSource ?: return MetadataResult(durationMs, mimeType))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        e.message
                        return MetadataResult(durationMs, mimeType)
                    }
                }

                val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // No duration key: only category 4 gets a fallback; the other categories keep
                // duration 0 but still read the mime type.
                if (durationStr == null) {
                    if (category == 4) {
                        // an extractor takes one data source only, so each file gets a new one
                        mediaExtractor?.release()
                        mediaExtractor = MediaExtractor()
                        val extractor = mediaExtractor!!
                        if (retrieverDataSource != null) {
                            // From R on, the extractor reads the same descriptor as the retriever;
                            // below R it opens the source file.path instead.
                            extractor.setDataSource(retrieverDataSource)
                        } else {
                            extractor.setDataSource(file.path)
                        }
                        // Track 0 is read as the duration source, e.g. durationUs 3 500 000 gives
                        // 3500 ms. A file with no tracks throws, and the outer catch then returns
                        // duration 0 with an empty mime type.
                        val format = extractor.getTrackFormat(0)
                        durationMs = format.getLong("durationUs") / 1000
                        val dao = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
                        // The duration is also written to the stored record for relativePath in
                        // this scanMode. When no record matches yet, only the returned result
                        // carries the value.
                        dao.findRecord(relativePath, category, scanMode)?.let { record ->
                            record.duration = durationMs
                            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().upsert(record)
                        }
                        // The last extractor is kept until the caller marks the last file (or
                        // scanFiles ends).
                        if (isLastInBatch) {
                            mediaExtractor?.release()
                            mediaExtractor = null
                        }
                    }
                } else {
                    // An empty string becomes -1. A non-numeric string throws
                    // NumberFormatException, which the catch below absorbs, leaving duration 0 and
                    // skipping the mime type.
                    durationMs = if (durationStr.isEmpty()) -1L else durationStr.toLong()
                }

                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)?.let {
                    mimeType = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            } finally {
                try {
                    // Closed only after the retriever and extractor have been given the descriptor
                    // and read from it.
                    descriptor?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return MetadataResult(durationMs, mimeType)
    }

    /**
     * Returns at once without the permission PermissionChecker reports. Otherwise a coroutine on
     * the main thread does the setup. The jobs it launches on IO run on their own and are not
     * awaited, so they may still be running when this setup finishes.
     */
    fun launchInitMediaFile() {
        if (!PermissionChecker.hasPermission()) return

        GlobalScope.launch(Dispatchers.Main) {
            scanMode = AppConstants.currentAppType
            scanMode.let {
                // Every folder path in AppConstants is replaced with the roots for the current
                // scanMode before anything below reads them.
                val scanRoots = AdPositionTracker.getScanRoots(it)
                AppConstants.altStorageRoot = scanRoots.altRoot
                AppConstants.storageRoot = scanRoots.root
                AppConstants.photosDir = scanRoots.photosDir
                AppConstants.videosDir = scanRoots.videosDir
                AppConstants.audioDir = scanRoots.audioDir
                AppConstants.stickersDir = scanRoots.stickersDir
                AppConstants.gifDir = scanRoots.gifDir
                AppConstants.musicDir = scanRoots.musicDir
                AppConstants.docsDir = scanRoots.docsDir
                AppConstants.wallpaperDir = scanRoots.wallpaperDir
                AppConstants.profileDir = scanRoots.profileDir
                AppConstants.statusDir = scanRoots.statusDir
                AppConstants.archiveDir = scanRoots.archiveDir
                AppConstants.apkDir = scanRoots.apkDir
                AppConstants.messagesDir = scanRoots.messagesDir
                AppConstants.thumbDir = scanRoots.thumbDir
                // withContext suspends until all folders exist, so the jobs launched below start
                // only after folder creation ends.
                withContext(Dispatchers.IO) {
                    val mediaRoots = AppConstants.folderNames
                    val altRoots = AppConstants.altFolderPaths
                    val sentSubdir = "Sent"
                    // For each of indexes 0 to 2, ten folders are prepared: five roots, Sent
                    // subfolders under four of them, and the folder from otherFolderPaths.
                    for (index in 0 until 3) {
                        val mediaDir = StringUtils.appendPart(
                            StringUtils.pathBuilder(mediaRoots[index]),
                            File.separator,
                            sentSubdir,
                        )
                        val altMediaDir = StringUtils.joinPath(altRoots[index], File.separator, sentSubdir)
                        val gbRoot = AppConstants.altFolderNames[index]
                        val gbMediaDir = StringUtils.joinPath(gbRoot, File.separator, sentSubdir)
                        val dbRoot = AppConstants.extraFolderPaths[index]
                        val dbDir = StringUtils.joinPath(dbRoot, File.separator, sentSubdir)
                        val gbDbDir = AppConstants.extraFolderNames[index]
                        val otherDir = AppConstants.otherFolderPaths[index]
                        AdPositionTracker.prepareFolder(File(mediaRoots[index]))
                        AdPositionTracker.prepareFolder(File(mediaDir))
                        AdPositionTracker.prepareFolder(File(altRoots[index]))
                        AdPositionTracker.prepareFolder(File(altMediaDir))
                        AdPositionTracker.prepareFolder(File(gbRoot))
                        AdPositionTracker.prepareFolder(File(gbMediaDir))
                        AdPositionTracker.prepareFolder(File(dbRoot))
                        AdPositionTracker.prepareFolder(File(dbDir))
                        AdPositionTracker.prepareFolder(File(gbDbDir))
                        AdPositionTracker.prepareFolder(File(otherDir))
                    }
                }

                StorageUtils.instance.run {
                    // Only with full access are filterFlags set to the current app type and
                    // compareFilesCoroutine2 started.
                    if (PermissionChecker.hasFullAccess()) {
                        StorageUtils.filterFlags = AppConstants.currentAppType
                        GlobalScope.launch(Dispatchers.IO) {
                            compareFilesCoroutine2()
                        }
                    }
                }

                firstUseTime = AppHelpers.getLongPref(ObneNiaApplication.getInstance(), PREF_FIRST_USE_APP, -1L)
                // On first launch, the current time is stored and committed synchronously, so
                // later launches read this same value.
                if (firstUseTime == -1L) {
                    firstUseTime = System.currentTimeMillis()
                    AppHelpers.getPrefsEditor(ObneNiaApplication.getInstance()).run {
                        putLong(PREF_FIRST_USE_APP, firstUseTime)
                        commit()
                    }
                }

                // Only files changed within the last two weeks, and not before the first app use, are considered
                val twoWeeksAgo = System.currentTimeMillis() - 14 * 24 * 60 * 60 * 1000L
                // The later of the two moments wins. If first use was 3 days ago, cutoffTime is
                // that moment; after 20 days it is now minus 1 209 600 000 ms, which is 14 days.
                cutoffTime = if (twoWeeksAgo < firstUseTime) firstUseTime else twoWeeksAgo

                // The launched coroutine's own scope is passed in as this.
                GlobalScope.launch(Dispatchers.IO) { CompareFilesCoroutine().compareFilesBetweenSaveAndWhatsApp(this) }

                observers?.let { holder ->
                    for (observer in holder.fileObservers) {
                        observer.stopWatching()
                    }
                }
                // Stopped watchers are dropped here, and this method never assigns a new holder.
                observers = null

                GlobalScope.launch(Dispatchers.IO) { FileSyncCoroutine().run() }
            }
        }
    }

    /**
     * Lưu thông tin bản ghi media vào hệ thống và tiến hành copy
     *
     * @param destPath Thư mục lưu
     * @param category Nhóm
     * @param file Dữ liệu
     * @param retriever Lấy tt file âm thanh
     * @param isSent Có gửi không
     * @param folderIndex Chỉ số thư mục
     * @param rootPath fullPath - root
     * @return ID bản ghi và bản ghi
     */
    fun saveMediaRecord(
        destPath: String,
        category: Int,
        file: MediaFile,
        retriever: MediaMetadataRetriever,
        isSent: Boolean,
        folderIndex: Int,
        rootPath: String,
        isLastInBatch: Boolean
    ): SaveResult {
        var generatedId = 0
        var record: MediaFile2? = null
        // The source path with the rootPath text removed, e.g. "/root/Media/x.jpg" with rootPath
        // "/root/" gives "Media/x.jpg". This relative path is the lookup key and is stored as
        // originAbsPath.
        val relativePath = StringUtils2.replace(file.path, rootPath, "")
        // A record is identified by relative path, category and folderIndex together.
        record = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().findRecord(relativePath, category, folderIndex)
        if (record == null) {
            // The backup keeps the source file name directly under destPath, e.g. "/b" and "x.jpg"
            // give "/b/x.jpg".
            val targetPath = StringUtils.pathBuilder(destPath).append(File.separator).append(file.fileName).toString()
            val targetFile = File(targetPath)
            val parentDir = targetFile.parentFile
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs()
            }
            if (!targetFile.exists()) {
                targetFile.createNewFile()
            }
            // A failed copy still creates a record, with copied set to false.
            val isCopied = copyMediaFile(file, targetFile)
            record = MediaFile2(file.fileName)
            record.absolutePath = targetPath
            record.originAbsPath = relativePath
            record.fileType = category
            val metadataResult = readMediaMetadata(retriever, category, targetPath, file, relativePath, isLastInBatch)
            record.duration = metadataResult.durationMs
            record.mimeType = metadataResult.mimeType
            record.copied = isCopied
            record.createTime = System.currentTimeMillis()
            record.lastModifiedTime = file.dateModified
            record.length = file.size
            record.isSent = isSent
            record.appType = folderIndex
            val userDao = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
            // Casts to UserDaoImpl to reach its __db database, so the insert runs in an explicit
            // transaction. If upsert throws, endTransaction runs without success being marked and
            // the exception propagates.
            val db = (userDao as UserDaoImpl).__db
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                val insertedId = userDao.upsert(record!!)
                db.setTransactionSuccessful()
                // The upsert's long result is narrowed to Int.
                generatedId = insertedId.toInt()
            } finally {
                db.endTransaction()
            }
        } else {
            // The record exists but its backup file is gone: the file is copied again to the same
            // absolutePath and the record is refreshed.
            if (!File(record.absolutePath).exists()) {
                record.copied = copyMediaFile(file, File(record.absolutePath))
                record.createTime = System.currentTimeMillis()
                record.lastModifiedTime = file.dateModified
                val metadataResult = readMediaMetadata(retriever, category, record.absolutePath, file, relativePath, isLastInBatch)
                record.duration = metadataResult.durationMs
                record.mimeType = metadataResult.mimeType
                generatedId = updateRecord(record)
            } else if (record.lastModifiedTime != file.dateModified) {
                record.lastModifiedTime = file.dateModified
                val metadataResult = readMediaMetadata(retriever, category, record.absolutePath, file, relativePath, isLastInBatch)
                record.duration = metadataResult.durationMs
                record.mimeType = metadataResult.mimeType
                generatedId = updateRecord(record)
                copyMediaFile(file, File(record.absolutePath))
            }
        }
        // generatedId stays 0 when a record already exists with its backup present and an
        // unchanged modified time.
        return SaveResult(generatedId, record)
    }

    fun updateRecord(record: MediaFile2): Int {
        // Returns the DAO upsert result narrowed to Int.
        return AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().upsert(record).toInt()
    }

    fun scanFiles(
        paths: Array<MediaFile>,
        destPath: String,
        category: Int,
        isSent: Boolean = false,
        rootPath: String
    ) {
        val retriever = MediaMetadataRetriever()
        // Picks the folderIndex from destPath, checked in this order: "Media4B" gives 1, "GBMedia"
        // gives 2, anything else gives 0. For example, "/x/GBMedia/Images" gives 2.
        val index = if (StringUtils2.contains(destPath, "Media4B")) 1
        else if (StringUtils2.contains(destPath, "GBMedia")) 2
        else 0

        try {
            for (file in paths) {
                // isLastInBatch is always false here, so an extractor kept by readMediaMetadata is
                // freed only in the finally block below.
                saveMediaRecord(destPath, category, file, retriever, isSent, index, rootPath, false)
            }
        } finally {
            // Runs even when a save throws, so the retriever and any kept extractor are released
            // once per batch.
            retriever.release()
            mediaExtractor?.let {
                it.release()
                mediaExtractor = null
            }
        }
    }

    /** Received folder and backup folder of each media type of the chat app being scanned; voice notes (4) sit in weekly subfolders. */
    fun mediaFolders(): List<Triple<Int, String, String>> = listOf(
        Triple(1, AppConstants.photosDir, AppConstants.folderNames[scanMode]),
        Triple(2, AppConstants.videosDir, AppConstants.altFolderPaths[scanMode]),
        Triple(8, AppConstants.musicDir, AppConstants.altFolderNames[scanMode]),
        Triple(16, AppConstants.docsDir, AppConstants.extraFolderPaths[scanMode]),
        Triple(32, AppConstants.stickersDir, AppConstants.otherFolderPaths[scanMode]),
        Triple(64, AppConstants.gifDir, File(AppConstants.folderNames[scanMode]).parent + File.separator + "Animated Gifs"),
    ) + voiceNoteFolders().map { Triple(4, it.path, AppConstants.extraFolderNames[scanMode] + File.separator + it.fileName) }

    /**
     * Each mask selects the mediaFolders entries with the same first value; for mask 4 there is
     * one entry per voice note subfolder.
     */
    fun scanImages() = scanType(1)
    fun scanVideos() = scanType(2)
    fun scanAudio() = scanType(4)
    fun scanMusic() = scanType(8)
    fun scanDocs() = scanType(16)
    fun scanStickers() = scanType(32)
    fun scanGifs() = scanType(64)

    /** Backs up the new files of each folder of the type (and of its Sent folder), then flags the records whose file is gone. */
    private fun scanType(type: Int) {
        // Each triple gives the source folder and its backup destPath; the type value is already
        // known from the filter.
        for ((_, dir, destPath) in mediaFolders().filter { it.first == type }) {
            val segments = folderSegments(type, dir)
            // Only entries that pass filter, meaning those modified at or after cutoffTime, are
            // backed up. Relative paths are taken against storageRoot, and a folder that cannot be
            // listed is skipped.
            listFolder(dir, segments, filter)?.let { scanFiles(it.toTypedArray(), destPath, type, false, AppConstants.storageRoot) }
            // Types 4 and 32 get no Sent pass. For the others, "dir/Sent" is backed up into
            // "destPath/Sent" with isSent true, and its URI segments gain "Sent".
            if (type != 4 && type != 32) {
                val sentDir = dir + File.separator + "Sent"
                listFolder(sentDir, segments + "Sent", filter)?.let {
                    scanFiles(it.toTypedArray(), destPath + File.separator + "Sent", type, true, AppConstants.storageRoot)
                }
            }
            // Runs after the backups and lists the folder without the age filter, so only records
            // whose source file has really gone are flagged.
            markMissingFiles(type, false, dir)
        }
    }

    /** The folder's path under the chat app's Media folder, as the document tree lists it. */
    private fun folderSegments(type: Int, dir: String): List<String> {
        val typeFolder = AdPositionTracker.getRelativeFolder(type, scanMode, false)
        // For type 4 the folder's own name is added, e.g. dir ".../w1" gives [typeFolder, "w1"].
        return if (type == 4) listOf(typeFolder, File(dir).name) else listOf(typeFolder)
    }

    /** The weekly subfolders of the voice notes folder. */
    private fun voiceNoteFolders(): List<MediaFile> {
        val segments = listOf(AdPositionTracker.getRelativeFolder(4, scanMode, false))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // A failed listing gives an empty list, so mediaFolders then has no type 4 entries.
            return MediaFileUtils.listFolderFiles(AppConstants.audioDir, MediaFileUtils.buildMediaUri(segments, scanMode), null) ?: emptyList()
        }
        // Below R only subdirectories are kept, each wrapped as a MediaFile built from its path,
        // name and modified time.
        return File(AppConstants.audioDir).listFiles { f -> f.isDirectory }?.map { MediaFile(it.path, null, it, it.name, it.lastModified(), 0) } ?: emptyList()
    }

    /** From R on through the saved document tree, below R from the folder itself; null when it can't be listed. */
    private fun listFolder(dir: String, segments: List<String>, entryFilter: MediaFileUtils.EntryFilter): List<MediaFile>? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return MediaFileUtils.listFolderFiles(dir, MediaFileUtils.buildMediaUri(segments, scanMode), entryFilter)
        }
        val folder = File(dir)
        // Below R, null comes only from a missing folder; an existing folder with no accepted
        // entries gives an empty list.
        if (!folder.isDirectory) return null
        val collected = ArrayList<MediaFile>()
        folder.listFiles(MediaFileFilter(entryFilter, collected))
        return collected
    }
}
