/*
 * Gathers per-category media sizes from the repository and device storage totals into one
 * CleanerState for the cleaner screen. loadMediaData queries the nine category flags in turn,
 * stores each result in its matching field and reports it to the listener, then reads StatFs and
 * posts the combined state. The size and count queries below read those same fields, so they
 * return 0 until loading has filled them in.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.CategorySize
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerState
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRepository
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageInfo
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageUtils

class CleanerViewModel : ViewModel() {

    // --- State ---
    val repository = MediaRepository()
    /**
     * Optional receiver of per-category results; when it is null the sizes are still stored and
     * summed, and only the callbacks are skipped.
     */
    var listener: CleanerListener? = null
    /**
     * Guards the one-time analytics event; it flips to false only on a run that finds media, so
     * runs that find nothing don't use it up.
     */
    var firstRun = true

    // Size per media category; categories are the bit flags 1..256
    var sizeFlag1: CategorySize? = null
    var sizeFlag2: CategorySize? = null
    var sizeFlag4: CategorySize? = null
    var sizeFlag8: CategorySize? = null
    var sizeFlag16: CategorySize? = null
    var sizeFlag32: CategorySize? = null
    var sizeFlag64: CategorySize? = null
    var sizeFlag128: CategorySize? = null
    var sizeFlag256: CategorySize? = null

    /**
     * Written only after all nine categories and the storage figures are ready.
     */
    var stateLiveData = MutableLiveData<CleanerState?>()

    // --- Entry point ---
    fun loadMediaData(mediaType: Int, timeout: Int) {
        // Launching on the main dispatcher keeps the setValue call below on the main thread, which
        // LiveData requires.
        viewModelScope.launch(Dispatchers.Main) {
            val flag1 = repository.loadSize(mediaType, 1)
            var total = flag1.bytes + flag1.extraBytes
            sizeFlag1 = flag1
            // Each category goes to the listener as soon as it loads, before the later ones are
            // queried.
            listener?.onImageCaps(flag1)

            val flag2 = repository.loadSize(mediaType, 2)
            total += flag2.bytes + flag2.extraBytes
            sizeFlag2 = flag2
            listener?.onVideoCaps(flag2)

            val flag4 = repository.loadSize(mediaType, 4)
            total += flag4.bytes + flag4.extraBytes
            sizeFlag4 = flag4
            listener?.onVoiceCaps(flag4)

            val flag8 = repository.loadSize(mediaType, 8)
            total += flag8.bytes + flag8.extraBytes
            sizeFlag8 = flag8
            listener?.onAudioCaps(flag8)

            val flag16 = repository.loadSize(mediaType, 16)
            total += flag16.bytes + flag16.extraBytes
            sizeFlag16 = flag16
            listener?.onDocsCaps(flag16)

            val flag32 = repository.loadSize(mediaType, 32)
            total += flag32.bytes + flag32.extraBytes
            sizeFlag32 = flag32
            listener?.onStickerCaps(flag32)

            val flag64 = repository.loadSize(mediaType, 64)
            total += flag64.bytes + flag64.extraBytes
            sizeFlag64 = flag64
            listener?.onGifCaps(flag64)

            val flag128 = repository.loadSize(mediaType, 128)
            total = flag128.bytes + flag128.extraBytes + total
            sizeFlag128 = flag128
            listener?.onWallpaperCaps(flag128)

            val flag256 = repository.loadSize(mediaType, 256)
            // This total covers all nine flags, each counted as bytes plus extraBytes.
            val mediaTotalSize = flag256.bytes + flag256.extraBytes + total
            sizeFlag256 = flag256
            listener?.onProfileCaps(flag256)

            // Storage info
            val sUtils = StorageUtils
            val statFs = StatFs(Environment.getExternalStorageDirectory().path)
            val totalBlocks = statFs.blockCountLong
            val blockSize = statFs.blockSizeLong
            val availableBlocks = statFs.availableBlocksLong
            val freeBlocks = statFs.freeBlocksLong

            // totalBytes is the whole volume; availableBytes is what apps can still use, which can
            // be lower than the free space.
            val totalSpaceBytes: Long = statFs.totalBytes

            val availableSpaceBytes: Long = statFs.availableBytes

            sUtils.formatFileSize(totalSpaceBytes.toFloat())
            sUtils.formatFileSize(availableSpaceBytes.toFloat())
            sUtils.formatFileSize(totalBlocks.toFloat() * blockSize.toFloat())
            sUtils.formatFileSize(availableBlocks.toFloat() * blockSize.toFloat())
            sUtils.formatFileSize(blockSize.toFloat() * freeBlocks.toFloat())

            val info = StorageInfo(totalSpaceBytes, availableSpaceBytes)
            // The third value is used space not counted as media: with 64 GB total, 20 GB
            // available and 4 GB of media it is 64 − 20 − 4 = 40 GB.
            stateLiveData.setValue(CleanerState(info, mediaTotalSize, totalSpaceBytes - availableSpaceBytes - mediaTotalSize))
            if (firstRun && mediaTotalSize > 0) {
                firstRun = false
                Analytics.logEvent("detect_cleaner_file")
            }
        }
    }

    // --- Size queries ---
    val imageSize get() = sizeForType(1)
    /**
     * Each getter recomputes from the current field, so it reads 0 until that category has loaded.
     */
    val audioSize get() = sizeForType(8)
    val wpSize get() = sizeForType(128)
    val profileSize get() = sizeForType(256)
    fun getFileSize(type: Int): Long = sizeForType(type)
    fun getTotal(type: Int): Long = sizeForType(type)
    fun getTotalSize(type: Int): Long = sizeForType(type)
    /**
     * Sums received and sent files; it yields 0 when the category hasn't loaded, because sizeFor
     * then returns null.
     */
    fun countFiles(type: Int): Int = sizeFor(type)?.let { it.receivedFiles!!.size + it.sentFiles!!.size } ?: 0
    fun getFileCount(type: Int): Int = countFiles(type)
    /**
     * Any value other than the listed flags, including 0 or a sum of flags, falls through to the
     * 256 slot.
     */
    private fun sizeFor(type: Int): CategorySize? = when (type) {
        1 -> sizeFlag1
        2 -> sizeFlag2
        4 -> sizeFlag4
        8 -> sizeFlag8
        16 -> sizeFlag16
        32 -> sizeFlag32
        64 -> sizeFlag64
        128 -> sizeFlag128
        else -> sizeFlag256
    }

    /**
     * An unloaded category counts as 0.
     */
    fun sizeOf(categorySize: CategorySize?): Long =
        if (categorySize != null) categorySize.bytes + categorySize.extraBytes else 0L

    fun sizeForType(sourceType: Int): Long = when (sourceType) {
        1 -> sizeOf(sizeFlag1)
        2 -> sizeOf(sizeFlag2)
        4 -> sizeOf(sizeFlag4)
        8 -> sizeOf(sizeFlag8)
        16 -> sizeOf(sizeFlag16)
        32 -> sizeOf(sizeFlag32)
        64 -> sizeOf(sizeFlag64)
        128 -> sizeOf(sizeFlag128)
        else -> sizeOf(sizeFlag256)
    }
}
