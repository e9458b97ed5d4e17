/*
 * Holds the media list for one storage screen and the running selection totals shown over it.
 * loadData resets the counters, scans on the IO dispatcher and posts one of the two lists the scan
 * returns, choosing by the initial flag. The selection methods flip each item's selected flag in
 * place and keep selectedCount and selectedSize in step with it. deleteMedia removes files from
 * disk and then prunes the same items from the repository's cached scan, so a later scan and the
 * cached totals in ScanCapsHolder agree with what is on disk.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem6
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRepository
import obnenia.deletedphotos.recover.deleted.message.ui.view.ScanCapsHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageCenter

class StorageViewModel : ViewModel() {
    /**
     * The repository is owned by this view model, and its scanCaps is the cache that deleteMedia
     * prunes after files are removed.
     */
    val repository: MediaRepository = MediaRepository()
    val mediaList = MutableLiveData<List<MediaItem6>>()
    /**
     * The four counters are plain fields that the screen reads directly; they are not observable.
     */
    var selectedSize = 0L
    var selectedCount = 0
    var itemCount = 0
    var totalSize = 0L
    /**
     * Passed unchanged into each scan; nothing in this class changes it.
     */
    var flags = 0
    val refreshing = MutableLiveData<Boolean>()

    fun loadData(
        type: Int,
        initial: Boolean,
        isRefresh: Boolean,
        parentDir: String,
        saveToFolder: String,
    ) {
        // The counters are zeroed at once, before the scan finishes, so the totals read zero while
        // loading is in progress.
        itemCount = 0
        selectedCount = 0
        selectedSize = 0
        totalSize = 0
        viewModelScope.launch(Dispatchers.Main) {
            val data = withContext(Dispatchers.IO) {
                repository.scanMedia(type, parentDir, saveToFolder, initial, flags)
            }
            run {
                "getData caps size 1: ${data.listOne?.size} 2: ${data.listTwo?.size}"
                // initial selects the second list and its total; otherwise the first list and its
                // total are posted.
                if (initial) {
                    mediaList.postValue(data.listTwo ?: emptyList())
                    itemCount = data.listTwo?.size ?: 0
                    totalSize = data.countTwo
                    if (isRefresh) {
                        // On refresh the selection count is rebuilt from the selected flags that
                        // the returned items carry, not kept from earlier.
                        updateSelectionTotals(this@StorageViewModel, data.listTwo)
                    }

                } else {
                    mediaList.postValue(data.listOne ?: emptyList())
                    itemCount = data.listOne?.size ?: 0
                    totalSize = data.countOne
                    if (isRefresh) {
                        updateSelectionTotals(this@StorageViewModel, data.listOne)
                    }
                }
            }
        }
    }

    fun applySelectionDefaults(selected: Boolean, isAllowMultiple: Boolean) = applySelection(selected)

    /**
     * Deletes [item], or every selected item when it is null, from the sent list when [isSent],
     * then reports the refresh done so the screen lists the folder again.
     */
    fun deleteSingleItem(item: MediaItem6?, deleteType: Int, type: Int, isSent: Boolean) {
        // With no item, the targets are the selected entries of the list currently posted; an
        // empty result makes the call do nothing.
        val memoryList = if (item != null) listOf(item) else mediaList.value.orEmpty().filter { it.selected }
        if (memoryList.isEmpty()) return
        // deleteType fills deleteMedia's type slot, and type fills its flags slot, which picks the
        // ScanCapsHolder cache to update.
        deleteMedia(this, deleteType, type, isSent, memoryList, item != null)
        refreshing.postValue(false)
    }

    fun clearSelection() {
        if (selectedCount > 0) {
            applySelection(false, false)
        }
    }

    /**
     * With updateList false, the items' flags still change in place, but no new value is posted;
     * clearSelection relies on this.
     */
    fun applySelection(selected: Boolean, updateList: Boolean = true) {
        val list = mediaList.value ?: return
        val updated = selectAll(selected, list)
        if (updateList) {
            mediaList.postValue(updated)
        }
    }

    /**
     * Mutates the given items and returns the same list. Deselecting leaves both totals at zero;
     * selecting sums every item, e.g. sizes 100 and 300 give count 2 and size 400.
     */
    fun selectAll(selected: Boolean, list: List<MediaItem6>): List<MediaItem6> {
        selectedCount = 0
        selectedSize = 0
        for (image in list) {
            image.selected = selected
            if (selected) {
                selectedSize += image.size
                selectedCount++
            }
        }
        return list
    }

    /**
     * Call this after the item at i has already had its flag toggled. The totals move only when
     * the flag matches the requested state, so a repeated call with no change in state does
     * nothing. Example: count 2 and size 1000, then selecting a 500-byte item gives 3 and 1500.
     */
    fun updateItemSelection(selected: Boolean, i: Int) {
        val list = mediaList.value ?: return
        val photo = list[i]
        if (selected) {
            if (photo.selected) {
                selectedCount++
                selectedSize += photo.size
            }
        } else {
            if (!photo.selected) {
                selectedCount--
                selectedSize -= photo.size
            }
        }
        // Results are clamped to 0..itemCount and 0..totalSize, so drift from unmatched calls
        // cannot push them outside the loaded list's bounds.
        if (selectedCount > itemCount) {
            selectedCount = itemCount
        }
        if (selectedCount < 0) {
            selectedCount = 0
        }
        if (selectedSize > totalSize) {
            selectedSize = totalSize
        }
        if (selectedSize < 0) {
            selectedSize = 0L
        }
    }

    companion object {
        /**
         * A full recount. Selected sizes 100 and 250 plus an unselected 400 give count 2 and size
         * 350. A null list leaves the model untouched.
         */
        fun updateSelectionTotals(model: StorageViewModel, list: List<MediaItem6>?) {
            if (list == null) {
                return
            }
            var i = 0
            var d = 0L
            for (photo in list) {
                if (photo.selected) {
                    i++
                    d += photo.size
                }
            }
            model.selectedCount = i
            model.selectedSize = d
        }

        fun deleteMedia(
            vm: StorageViewModel,
            type: Int,
            flags: Int,
            title: Boolean,
            memoryList: List<MediaItem6>,
            selectedImageCount: Boolean,
        ) {
            memoryList.forEach { item ->
                val file = File(item.path)
                // Only files present on disk are recorded and deleted. From R onward, an item whose
                // document delete fails is unselected and not recorded; before R it is always recorded.
                if (file.exists()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            DocumentsContract.deleteDocument(
                                ObneNiaApplication.getInstance().contentResolver,
                                Uri.parse(item.uriString)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            item.selected = false
                            return@forEach
                        }
                    } else {
                        file.delete()
                    }
                    synchronized(StorageCenter.lock) {
                        StorageCenter.deletedItems.add(item)
                    }
                }
            }
            val repository = vm.repository
            // title chooses which cached list is pruned: the second when true, the first when
            // false.
            if (title) {
                repository.scanCaps?.listTwo?.let { list ->
                    ScanCapsHolder.changed = true
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        // For a single-item delete, only the first selected entry equal to that
                        // item is removed, and the loop then stops. Otherwise every selected entry
                        // is removed and its size is taken off the matching total. An item whose
                        // delete failed on R+ was unselected above, so it stays in the list.
                        if (selectedImageCount) {
                            if (next.selected && memoryList[0] == next) {
                                iterator.remove()
                                repository.scanCaps!!.countTwo -= next.size
                                break
                            }
                        } else {
                            if (next.selected) {
                                iterator.remove()
                                repository.scanCaps!!.countTwo -= next.size
                            }
                        }
                    }
                }
            } else {
                repository.scanCaps?.listOne?.let { list ->
                    ScanCapsHolder.changed = true
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (selectedImageCount) {
                            if (next.selected && memoryList[0] == next) {
                                iterator.remove()
                                repository.scanCaps!!.countOne -= next.size
                                break
                            }
                        } else {
                            if (next.selected) {
                                iterator.remove()
                                repository.scanCaps!!.countOne -= next.size
                            }
                        }
                    }
                }
            }
            val caps = repository.scanCaps
            if (caps != null) {
                // Copy the updated totals into the cached capacities for this media type
                val holder = when (flags) {
                    1 -> ScanCapsHolder.caps1
                    2 -> ScanCapsHolder.caps2
                    4 -> ScanCapsHolder.caps4
                    8 -> ScanCapsHolder.caps8
                    16 -> ScanCapsHolder.caps16
                    32 -> ScanCapsHolder.caps32
                    128 -> ScanCapsHolder.caps128
                    256 -> ScanCapsHolder.caps256
                    else -> ScanCapsHolder.capsDefault
                }
                holder.countOne = caps.countOne
                holder.countTwo = caps.countTwo
            }
        }
    }

}
