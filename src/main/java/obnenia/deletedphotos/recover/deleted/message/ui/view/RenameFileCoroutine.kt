/*
 * Does the IO on DispatcherHolder.ioDispatcher: it looks up the database row, builds the new name,
 * renames the file on disk and updates the row. It then renames the Downloads/Recovery copy,
 * through MediaStore on Android R and later or directly on older versions. Each branch only sets a
 * status code on one OperationState, which is published once after the IO block returns: 16 for an
 * empty name, 8 when not found, 32 when the base name is unchanged, 4 when the target name is
 * taken, and 2 when done. A failed renameTo leaves the status as it was constructed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.ContentUris
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadViewModel
import java.io.File
import kotlinx.coroutines.withContext

/**
 * Renames a recovered file on disk, in the database and in its Downloads entry, then reports the
 * outcome through viewModel.operationLiveData.
 */
suspend fun renameFile(
    id: Int,
    mediaType: Int,
    newFileName: String,
    viewModel: DownloadViewModel,
    entity: MediaBean
) {
    val renameStatus = OperationState(1, id, null, mediaType)
    if (newFileName.isEmpty()) {
        // empty new name
        renameStatus.status = 16
        viewModel.operationLiveData.value = renameStatus
        return
    }
    withContext(DispatcherHolder.ioDispatcher) {
        // The row is matched by the current fileName, the fileType and
        // AppConstants.currentAppType.
        val currentFile =
            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().findFile(entity.file.fileName, entity.file.fileType,
                AppConstants.currentAppType
            )
        if (currentFile != null) {
            if (newFileName.isNotEmpty()) {
                // Splits at the last dot: "photo.jpg" gives "photo" and ".jpg", "a.b.jpg" gives "a.b"
                // and ".jpg"; a name without a dot has no suffix.
                val currentFileName = entity.file.fileName.substringBeforeLast(".")
                val currentFileSuffix = entity.file.fileName.removePrefix(currentFileName)
                // Only base names are compared, so renaming "photo.jpg" to "photo" ends in status
                // 32.
                if (currentFileName != newFileName) {
                    // The old suffix is kept: "photo.jpg" with newFileName "trip" gives
                    // "trip.jpg", which is then looked up in the database for a clash.
                    val pathFileName =
                        StringBuilder().append(newFileName).append(currentFileSuffix).toString()
                    val newFile = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().findFile(
                        pathFileName, entity.file.fileType,
                        AppConstants.currentAppType
                    )
                    if (newFile != null) {
                        // a file with the new name already exists
                        renameStatus.status = 4
                    } else {
                        val file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        val appDir = file.absolutePath + File.separator + "Recovery"
                        // Built before entity.file.fileName changes, so it still names the old copy
                        // under Downloads/Recovery.
                        val oldFilePath = StringBuilder().append(appDir).append(File.separator).append(entity.file.fileName).toString()
                        val oldPath = entity.file.fileName
                        // fileName changes before the rename so that fileNew is built from it, and
                        // the failure branch restores it.
                        entity.file.fileName = pathFileName
                        val fileOld = File(entity.file.absolutePath)
                        val dataPath: String = entity.file.absolutePath
                        // Keeps the directory up to and including the last slash:
                        // "/storage/x/photo.jpg" gives "/storage/x/", so fileNew becomes
                        // "/storage/x/trip.jpg" in the same folder.
                        val newPath = dataPath.substring(0, dataPath.lastIndexOf("/") + 1)
                        val fileNew =
                            File(StringBuilder().append(newPath).append(entity.file.fileName).toString())
                        val oldFilePath1 = fileOld.absolutePath
                        val newFilePath1 = fileNew.absolutePath
                        val result: Boolean = fileOld.renameTo(fileNew)
                        if (!result) {
                            // the file on disk keeps its old name, so the entity keeps it too
                            entity.file.fileName = oldPath
                        } else {
                        // The path and the database row are updated only when renameTo succeeds.
                        entity.file.absolutePath = fileNew.getAbsolutePath()
                        val oldPath1 = entity.file.fileName
                        // The row is written with the new fileName and absolutePath.
                        AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao().update(entity.file)
                        // str is the Downloads/Recovery path under the new name, the counterpart
                        // of oldFilePath.
                        val str = StringBuilder().append(appDir).append(File.separator).append(entity.file.fileName).toString()

                        var systemFile = File(oldFilePath)
                        val newFile = File(str)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // On R and later, the Downloads copy is reached by its display name
                            // through MediaStore rather than by a File rename.
                            var selection = "${MediaStore.Downloads.DISPLAY_NAME}=?"

                            // the copy in Downloads still carries the old name
                            val selectionArgs = arrayOf(
                                oldPath
                            )

                            val cloth = ObneNiaApplication.getInstance()

                            // the last matching row wins
                            fun getCurrentModeFileUri(): Uri? {
                                var lastUri: Uri? = null
                                cloth.contentResolver.query(
                                    MediaStore.Downloads.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, null
                                )?.use { cursor ->
                                    cursor.apply {
                                        val columnId = getColumnIndexOrThrow(MediaStore.Downloads._ID)
                                        val columnName = getColumnIndexOrThrow(MediaStore.Downloads.DISPLAY_NAME)
                                        while (moveToNext()) {
                                            val id = getLong(columnId)
                                            getString(columnName)
                                            lastUri = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id)
                                        }
                                    }
                                }
                                return lastUri
                            }

                            val uri = getCurrentModeFileUri()
                            // The matched row gets the new display name and this app's package as
                            // owner. With no match, uri is null and nothing is updated.
                            val values = ContentValues().apply {
                                put(MediaStore.Downloads.OWNER_PACKAGE_NAME, cloth.packageName)
                                put(MediaStore.Downloads.DISPLAY_NAME, entity.file.fileName)
                            }
                            uri?.let {
                                cloth.contentResolver.update(
                                    it, values, null, null
                                )
                            }
                        } else {
                            // Below R, the copy is renamed directly and the new path is scanned
                            // with an empty MIME type string. The result of this renameTo does not
                            // affect the status.
                            systemFile.renameTo(newFile)
                            MediaScannerConnection.scanFile(
                                ObneNiaApplication.getInstance(), arrayOf(
                                    str
                                ), arrayOf(
                                    ""
                                )
                            ) { _, _ -> }
                        }

                        // renamed
                        renameStatus.status = 2
                        // payload carries the updated entity, and fileDeleteState is set to 1 only
                        // on this success path.
                        renameStatus.payload = entity
                        viewModel.fileDeleteState = 1
                        }
                    }
                } else {
                    // new name equals the current one
                    renameStatus.status = 32
                }
            }
        } else {
            // file not found in the database
            renameStatus.status = 8
        }
    }
    // This runs on the caller's context once withContext returns. Because LiveData.value may only
    // be set on the main thread, the caller must run there, as for the early return above.
    viewModel.operationLiveData.value = renameStatus
}
