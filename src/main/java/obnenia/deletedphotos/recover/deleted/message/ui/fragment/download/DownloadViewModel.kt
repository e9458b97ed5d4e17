/*
 * Loads media lists for numeric type codes into per-type LiveData and turns a type's list into
 * selectable display rows. Each query method starts a main-thread coroutine, calls
 * fileOperations.getData with a refresh flag, the type code, an audio flag and the current app
 * type, and stores the result in that type's LiveData field. updateFully picks the query method
 * from a type code and always forces a refresh. isAudioType decides which overrides hand type 4 to
 * the base class; every other type uses the local counting, filtering and removal logic.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.AbsMediaViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadCheck
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadItemsResult
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClickUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem2
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem4
import obnenia.deletedphotos.recover.deleted.message.ui.view.OperationInfo
import obnenia.deletedphotos.recover.deleted.message.ui.view.OperationState

class DownloadViewModel : AbsMediaViewModel() {

    //Download操作数据集合
    val operationLiveData = MutableLiveData<OperationState>()

    /**
     * Makes one MediaItem4 per MediaBean in the showType list, copying the file's metadata and
     * selection flag. Entries that are not MediaBean are skipped, but they still use up an index,
     * so each row keeps its position in the source list: if a header sits at index 0, the first
     * bean gets position 1.
     */
    fun buildSelectedItems(showType: Int, selectItemSize: Int): DownloadItemsResult {
        val items = mutableListOf<MediaItem4>()

        getListByType(showType).mapIndexed { index, item ->
            if (item is MediaBean) {

                val document = item.file


                //是否显示多选框
                val cb = true
                //isSelected 多选状态下会掉用
                val isSelected = item.selected

                val itemBean = MediaItem4(
                    document.fileType,
                    document.fileName,
                    document.absolutePath,
                    document.length,
                    cb,
                    document.lastModifiedTime,
                    0L,
                    isSelected,
                    index,
                    false,
                    false,
                    ClickUtils.getFileUri(
                        ObneNiaApplication.getInstance(),
                        File(item.file.absolutePath)
                    ),
                    item.file.duration,
                    item.file.mimeType
                )

                items.add(
                    itemBean
                )
            }
        }

        // selectItemSize is passed through unchanged in both count slots; it is never recounted
        // from the built rows.
        return DownloadItemsResult(items, selectItemSize, selectItemSize)
    }


    /**
     * 查询【视频】的文件
     */
    fun queryVideos(refresh: Boolean) {
        // Writing LiveData.value is only allowed on the main thread, so the coroutine runs on
        // Dispatchers.Main.
        viewModelScope.launch(Dispatchers.Main) {
            itemsType2.value =
                fileOperations.getData(refresh, 2, isAudioType(2), AppConstants.currentAppType)
        }
    }

    /**
     * 查询【音频】的文件
     */
    fun queryAudio(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            itemsType4.value = fileOperations.getData(refresh, 4, isAudioType(4), AppConstants.currentAppType)
        }
    }

    /**
     * 查询【图片】的文件
     */
    fun queryImages(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            itemsType1.value = fileOperations.getData(refresh, 1, isAudioType(1), AppConstants.currentAppType)
        }
    }

    /**
     * 查询【其他】的文件
     */
    fun queryOthers(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            // Code 16 stands for the "others" category; updateFully sends every unmatched code
            // here.
            itemsDefault.value = fileOperations.getData(refresh, 16, isAudioType(16), AppConstants.currentAppType)

        }
    }

    /**
     * 查询【音乐】的文件
     */
    fun queryMusic(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            itemsType8.value = fileOperations.getData(refresh, 8, isAudioType(8), AppConstants.currentAppType)
        }
    }

    /**
     * 查询【表情】的文件
     */
    fun queryStickers(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            itemsType32.value = fileOperations.getData(refresh, 32, isAudioType(32), AppConstants.currentAppType)
        }
    }

    /**
     * Codes 32 and 64 both reload stickers into itemsType32. Any code not listed, such as 16 or
     * 128, reloads the "others" list.
     */
    fun updateFully(type: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            when (type) {
                1 -> {
                    queryImages(true)
                }
                2 -> {
                    queryVideos(true)
                }

                4 -> {
                    queryAudio(true)
                }
                8 -> {
                    queryMusic(true)
                }
                32, 64 -> {
                    queryStickers(true)
                }
                else -> {
                    queryOthers(true)
                }
            }
        }
    }

    /**
     * Only code 4 counts as audio; music (8) does not, so music uses the local overrides.
     */
    fun isAudioType(type: Int): Boolean {
        if (type == 4) {
            return true
        }

        return false
    }

    override fun canUseMediaStore(): Boolean {
        return true
    }

    /**
     * For every type except 4, the count is just the size of that type's current list.
     */
    override fun countItemsOfType(type: Int): Int {
        if (isAudioType(type)) {
            return super.countItemsOfType(type)
        }
        return getListByType(type).size
    }

    override fun filterSpecifiedData(
        data: List<MediaItem2>?,
        downloaded: Boolean,
        type: Int
    ): DownloadCheck {
        if (isAudioType(type)) {
            return super.filterSpecifiedData(data, downloaded, type)
        }

        "filterContentSpecifiedData files size: ${data?.size}"

        var dataSet = mutableListOf<MediaItem2>()
        // Keeps only MediaBean items whose downloadSuc equals the downloaded flag. With null data
        // the returned set is empty, and the returned check's flag is always true.
        data?.mapIndexed { _, item ->
            if (item is MediaBean && item.file.downloadSuc == downloaded) {
                dataSet.add(
                    item
                )
            }
        }
        return DownloadCheck(dataSet, true)
    }

    override fun removeFromOperation(
        operationInfo: OperationInfo,
        e: MediaBean,
        removedList: MutableList<MediaBean>,
        mediaType: Int
    ) {
        // Type 4 defers to the base class. For other types, e is added to removedList only when it
        // was in the operation's items and removal succeeded, so absent items leave removedList
        // unchanged.
        if (isAudioType(mediaType)) {
            return super.removeFromOperation(operationInfo, e, removedList, mediaType)
        }

        //从操作集合中移除,并记入已移除列表
        if (operationInfo.items.contains(e)) {
            if (operationInfo.items.remove(e)) {
                removedList.add(e)
            }
        }
    }

}
