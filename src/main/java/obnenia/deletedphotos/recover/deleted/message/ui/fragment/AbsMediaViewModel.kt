/*
 * Holds one LiveData list of media items per numeric download type and runs selection and deletion
 * over those lists. getListByType is the shared lookup. Types 32 and 64 share one list, and any
 * unlisted type uses the default list. deleteFiles passes each selected MediaBean's file to
 * deleteSingleCore on the IO dispatcher, which removes the stored file and then deletes or updates
 * its database record. It then calls removeFromOperation on the main thread to prune the in-memory
 * groups, and finally posts a MediaState to deleteResult. Subclasses choose between two deletion
 * strategies through canUseMediaStore.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClickUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadCheck
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFile2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaGroup
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem4
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaPhotoRepository
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaState
import obnenia.deletedphotos.recover.deleted.message.ui.view.OperationInfo
import obnenia.deletedphotos.recover.deleted.message.ui.view.ScanCompletedListener

abstract class AbsMediaViewModel : ViewModel() {
    /**
     * These lists start out null. getListByType, and so the count, URI and delete paths, throw if
     * they read a list that has not been assigned yet.
     */
    val itemsType1 = MutableLiveData<MutableList<MediaItem2>>()
    val itemsType2 = MutableLiveData<MutableList<MediaItem2>>()
    val itemsType4 = MutableLiveData<MutableList<MediaItem2>>()
    val itemsType8 = MutableLiveData<MutableList<MediaItem2>>()
    val itemsType32 = MutableLiveData<MutableList<MediaItem2>>()
    val itemsType512 = MutableLiveData<MutableList<MediaItem2>>()
    val itemsDefault = MutableLiveData<MutableList<MediaItem2>>()

    val fileOperations = MediaPhotoRepository()

    /**
     * Starts at 0 so the non-null assertion in getSelectedCount holds before setSelectedCount is
     * ever called.
     */
    var selectedCount = MutableLiveData<Int>(0)
    var hasSelection = MutableLiveData<Boolean>()
    var hasPendingChange = false
    var deleteResult = MutableLiveData<MediaState>()

    fun setSelectedCount(count: Int) {
        selectedCount.value = count
    }

    /**
     * This needs its own JVM name because the getter Kotlin generates for selectedCount has the
     * same name and no parameters.
     */
    @JvmName("selectedCountValue")
    fun getSelectedCount(): Int {
        return selectedCount.value!!
    }

    fun setHasSelection(has: Boolean) {
        hasSelection.value = has
    }

    /**
     * Read once when the ViewModel is built, and true when the preference key has never been
     * written.
     */
    var showDownloadDialog = AppUtils.getBoolean(
        ObneNiaApplication.getInstance(), "HAS_SHOW_DOWNLOAD_DIALOG", true
    )


    /**
     * Runs on the main thread and always assigns a new list, so observers are notified even though
     * the items inside are the same objects.
     */
    open fun select(downloadType: Int, select: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            when (downloadType) {
                1 -> {
                    itemsType1.value = applySelection(itemsType1.value, select)
                }

                2 -> {
                    itemsType2.value = applySelection(itemsType2.value, select)
                }

                4 -> {
                    itemsType4.value = applySelection(itemsType4.value, select)
                }

                8 -> {
                    itemsType8.value = applySelection(itemsType8.value, select)
                }

                // Types 32 and 64 both write to itemsType32, matching getListByType.
                32, 64 -> {
                    itemsType32.value =
                        applySelection(itemsType32.value, select)
                }

                512 -> {
                    itemsType512.value = applySelection(
                        itemsType512.value, select
                    )
                }

                else -> {
                    // Any type not matched above, for example 16, updates the default list.
                    itemsDefault.value = applySelection(itemsDefault.value, select)
                }
            }
        }
    }

    companion object {
        /**
         * Sets every MediaBean, at the top level or one level inside a MediaGroup, to isSelected
         * and returns a fresh list holding the same items. A null input gives an empty list, and
         * the group objects themselves keep their own selection unchanged.
         */
        fun applySelection(
            items: List<MediaItem2>?, isSelected: Boolean
        ): ArrayList<MediaItem2> {
            val newList = ArrayList<MediaItem2>()
            if (items != null) {
                for (item in items) {
                    when (item) {
                        is MediaGroup -> {
                            for (sub in item.getItems()) {
                                if (sub is MediaBean) {
                                    if (sub.isSelected != isSelected) {
                                        sub.setSelected(isSelected)
                                    }
                                }
                            }
                        }

                        is MediaBean -> {
                            if (item.isSelected != isSelected) {
                                item.setSelected(isSelected)
                            }
                        }
                    }
                    // Every item is copied across, whatever its kind, so the new list has the same
                    // length and order as the input.
                    newList.add(item)
                }
            }
            return newList
        }
    }

    /**
     * Builds the MediaStore-relative folder. With DIRECTORY_DOWNLOADS equal to "Download", type 1
     * gives "Download/Recovery/Media4B", type 2 gives "Download/Recovery/GBMedia", and any other
     * type gives "Download/Recovery".
     */
    fun getRelativePath(type: Int): String {
        var path = Environment.DIRECTORY_DOWNLOADS + File.separator + "Recovery"
        when (type) {
            1 -> path =
                path + File.separator + "Media4B"
            2 -> path =
                path + File.separator + "GBMedia"
        }
        return path
    }

    /**
     * Builds the same layout as getRelativePath, but as an absolute path under the public
     * Downloads directory, for direct File access.
     */
    fun getRecoveryPath(type: Int): String {
        val base =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + "Recovery"
        var path: String? = base
        if (type == 1) {
            path = base + File.separator + "Media4B"
        } else if (type == 2) {
            path = base + File.separator + "GBMedia"
        }
        return path!!
    }

    /**
     * Throws a NullPointerException if the matching list has never been set.
     */
    fun getListByType(type: Int): MutableList<MediaItem2> {
        return when (type) {
            1 -> itemsType1.value!!
            2 -> itemsType2.value!!
            4 -> itemsType4.value!!
            8 -> itemsType8.value!!
            32, 64 -> itemsType32.value!!
            512 -> itemsType512.value!!
            else -> itemsDefault.value!!
        }
    }

    /**
     * Adds up the child counts of the top-level elements. For example, two elements holding 3 and
     * 5 children give 8.
     */
    open fun countItemsOfType(type: Int): Int {
        val list = getListByType(type)
        var total = 0
        for (elem in list) {
            total += elem.getItems()!!.size
        }
        return total
    }

    /**
     * Looks at top-level MediaBeans and at the direct children of each MediaGroup, and turns each
     * selected one's file path into a Uri through ClickUtils.getUriForFile.
     */
    open fun getSelectedUris(type: Int): ArrayList<Uri> {
        val data = getListByType(type)
        val uris = ArrayList<Uri>()
        for (elem in data) {
            if (elem is MediaGroup) {
                for (item in elem.getItems()) {
                    if (item is MediaBean) {
                        if (item.isSelected) {
                            uris.add(
                                ClickUtils.getUriForFile(
                                    ObneNiaApplication.getInstance(),
                                    File(item.file.absolutePath)
                                )
                            )
                        }
                    }
                }
            } else if (elem is MediaBean) {
                if (elem.isSelected) {
                    uris.add(
                        ClickUtils.getUriForFile(
                            ObneNiaApplication.getInstance(),
                            File(elem.file.absolutePath)
                        )
                    )
                }
            }
        }
        return uris
    }


    /**
     * 删除选定的单个文件
     *
     * @param downloadType Int 下载类型
     * @param media MediaBean
     */
    fun deleteMediaBean(media: MediaBean, downloadType: Int) {
        // The whole type list is passed as the groups, so removeFromOperation can remove this bean
        // from whichever group holds it. It is the only caller shown that passes
        // shouldMoveToRecycle as true.
        deleteFiles(
            OperationInfo(
                mutableListOf<MediaItem2>(media),
                getListByType(downloadType)
            ),
            downloadType,
            true
        )
    }


    /**
     * 删除选中的项
     */
    fun deleteFiles(
        operationInfo: OperationInfo,
        downloadType: Int,
        shouldMoveToRecycle: Boolean
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // The state starts at 4 and becomes 1 only after every target has been handled.
            val state = MediaState(
                4,
                false,
                downloadType,
                null,
                null,
                true, shouldMoveToRecycle
            )
            withContext(Dispatchers.IO) {
                val deletedList = ArrayList<MediaBean>()
                // a copy: the download station's removeFromOperation takes each file out of items as it goes
                val targets = operationInfo.items?.toList()
                if (targets != null) {
                    for (elem in targets) {
                        if (elem is MediaBean) {
                            val currentFile = elem.file
                            val current = currentFile
                            deleteSingleCore(current)
                            // Each list mutation goes back to the main thread, because the groups
                            // list is the one held by the LiveData the UI reads.
                            withContext(Dispatchers.Main) {
                                removeFromOperation(operationInfo, elem, deletedList, downloadType)
                            }
                        }
                    }
                }
                state.state = 1
                state.deletedList = deletedList
            }
            // Posted on the main thread after the IO block returns, with deletedList holding only
            // the beans that removeFromOperation actually found inside a group.
            deleteResult.value = state
        }
    }

    /**
     * 从分组中移除已删除的项，分组为空时将分组一并移除
     *
     * @param operationInfo
     * @param node
     * @param deletedList
     * @param downloadType
     */
    open fun removeFromOperation(
        operationInfo: OperationInfo,
        node: MediaBean,
        deletedList: MutableList<MediaBean>,
        downloadType: Int
    ) {
        // Every group is checked, not only the one that held the node. Any group that is empty by
        // the end is removed from the list in place.
        val groups: MutableList<MediaItem2> = operationInfo.groups
        val iterator = groups.iterator()
        while (iterator.hasNext()) {
            val previous =
                iterator.next()
            if (previous is MediaGroup) {
                if (previous.getItems()
                        .contains(node)
                ) {
                    // A node counts as deleted only if remove succeeds, so a bean found in no
                    // group, or lying at the top level, is never added to deletedList.
                    if (previous.getItems().remove(node)) {
                        deletedList.add(node)
                    }
                }
                if (previous.getItems().isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Starts at -1 and is set to 1 only on the MediaStore branch of deleteSingleCore.
     */
    var fileDeleteState: Int = -1

    abstract fun canUseMediaStore(): Boolean
    /**
     * 删除单个文件
     *
     * @param bean
     */
    fun deleteSingleCore(bean: MediaFile2) {
        // The MediaStore branch first deletes the stored copy, then either drops the database
        // record or keeps it with status 1. The other branch only touches the database.
        if (canUseMediaStore()) {
            fileDeleteState = 1
            // 记录是否已超过14天
            val holdValue = System.currentTimeMillis() - bean.lastModifiedTime > 14 * 24 * 60 * 60 * 1000L
            val isPermanentDelete = bean.fileHashCode == 1
            val fileName: String? = bean.fileName
            val type: Int = bean.fileType
            // From Android R on, the row is deleted by its relative path and display name.
            // RELATIVE_PATH is stored with a trailing separator, so one is added to the argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 通过MediaStore删除下载目录中对应的文件
                val s = getRelativePath(type)
                ObneNiaApplication.getInstance().contentResolver.delete(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    (MediaStore.Downloads.RELATIVE_PATH + "=? and " + MediaStore.Downloads.DISPLAY_NAME
                            + "=?"),
                    arrayOf(s + File.separator, fileName)
                )
            } else {
                // Below R the file itself is deleted. Its path is added to the deleted-path list
                // and handed to the media scanner, which drops it from the media store.
                val joinPath = getRecoveryPath(type) + File.separator + fileName
                // The deleted-path list and the media scan are only reached when File.delete
                // returns true.
                File(joinPath).run {
                    if (delete()) {
                        AppUtils.AppPrefs.addDeletedPath(joinPath)
                        val paths = arrayOf<String?>(joinPath)
                        val mimeTypes = arrayOf<String?>("")
                        MediaScannerConnection.scanFile(
                            ObneNiaApplication.getInstance(),
                            paths, mimeTypes, ScanCompletedListener.Companion.instance
                        )
                    }
                }
            }
            // Same as holdValue || isPermanentDelete. A record older than 14 days, or one already
            // at status 1, is removed outright. Otherwise it is kept, marked inactive and set to
            // status 1, so the next delete of it takes the permanent path.
            if (!(!holdValue && !isPermanentDelete)) {
                // For example, a file last changed 15 days ago is more than 1,209,600,000 ms old,
                // so holdValue is true and the record is deleted here.
                removeRecord(bean)
                return
            } else {
                bean.downloadSuc = false
                bean.fileHashCode = 1
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
                    .update(bean)
            }

        } else {
            // Without MediaStore, a downloaded record only has its fileHashCode set to 1 and is
            // kept, and the row is read back by name, type and currentAppType after the update. A
            // record that was not downloaded is removed.
            if (bean.downloadSuc) {
                bean.fileHashCode = 1
                AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
                    .update(bean)
                val mediaFile2 = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
                    .findFile(bean.fileName, bean.fileType, AppConstants.currentAppType)
                ("deleteSingleCore after fileHashCode: " + mediaFile2?.fileHashCode).toString()
            } else {
                removeRecord(bean)
            }
        }
    }

    /**
     * The path is added to the deleted-path list before the database row is deleted.
     */
    fun removeRecord(item: MediaFile2) {
        AppUtils.AppPrefs.addDeletedPath(item.absolutePath)
        AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
            .deleteRecords(item)
    }

    /**
     * 删除单个项
     *
     * @param pos int
     */
    fun deleteItem(pos: Int, item: MediaItem4) {
        // A negative pos is ignored. Otherwise pos plays no further part.
        if (pos < 0) {
            return
        }

        // The stored record is looked up by name, type and currentAppType. When nothing matches,
        // nothing is deleted.
        val deletedData = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
            .findFile(
                item.fileName, item.fileType, (AppConstants.currentAppType)
            )

        if (deletedData != null) {
            deleteSingleCore(deletedData)
        }
        ("deleteFileByPosition deletedData: $deletedData").toString()
    }


    /**
     * 删除选定的多个文件
     *
     * @param downloadType Int
     */
    fun deleteSelectedFiles(downloadType: Int) {
        // Collects the beans whose isSelected is true and deletes them with shouldMoveToRecycle
        // false. The allActive flag from the check is not used here.
        val files = getListByType(downloadType)
        val downloadCheck = filterSpecifiedData(files, true, downloadType)
        val deleteList = downloadCheck.items
        val target = OperationInfo(deleteList, files)
        ("deleteSelectedFiles deleteList size: " + target.items?.size).toString()
        deleteFiles(target, downloadType, false)
    }

    /**
     * Only the children of a MediaGroup are examined; a MediaBean at the top level is never
     * collected.
     */
    open fun filterSpecifiedData(
        files: List<MediaItem2>?,
        selectState: Boolean,
        downloadType: Int
    ): DownloadCheck {
        ("filterSpecifiedData files size: " + files?.size).toString()
        val deleteList = ArrayList<MediaItem2>()
        // allActive stays true unless a matching bean has a non-null file whose downloadSuc is
        // false. For example, three selected beans where one file is not downloaded give false.
        var allActive = true
        if (files != null) {
            for (elem in files) {
                when (elem) {
                    is MediaGroup -> {
                        val items: MutableList<MediaItem2?> = elem.getItems()
                        val beanList = ArrayList<MediaItem2>()
                        for (item in items) {
                            val matched: Boolean =
                                item != null && ((item is MediaBean) && (item.isSelected == selectState))
                            if (matched && item is MediaBean) {
                                val file = item.file
                                if (file != null && !file.downloadSuc) {
                                    allActive = false
                                }
                            }
                            if (matched) {
                                beanList.add(item!!)
                            }
                        }
                        deleteList.addAll(beanList)
                    }
                }
            }
        }
        // Returns the matched beans in group order together with the allActive flag.
        return DownloadCheck(deleteList, allActive)
    }
}
