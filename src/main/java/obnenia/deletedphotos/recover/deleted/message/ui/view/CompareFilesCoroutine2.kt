/*
 * Runs nine media-category scans at once and publishes each result as soon as it is ready. Every
 * async block raises its own scanning flag, runs its scan, lowers the flag, copies the received
 * and sent sizes into its ScanCapsHolder entry, and then notifies eventAdapter. The shared
 * isAnyScanning flag stays raised until all nine blocks have been awaited. After that,
 * tabPositionCallback gets a single final report.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Each finished scan copies its caps and notifies listeners with the category bit
// (1 images, 2 video, 4 audio, 8 music, 16 docs, 32 sticker, 64 gif, 128 wallpaper, 256 profile).
suspend fun CoroutineScope.compareFilesCoroutine2() {
    val startTime = System.currentTimeMillis()
    // The shared flag is raised before any block is launched and lowered only after every await,
    // so it covers the whole run, including any time when a per-category flag is already false.
    AppConstants.isAnyScanning.set(true)

    // Each async starts right away as a child of the receiver scope, so the nine scans overlap and
    // their onUpdateBatch calls arrive in finish order, not launch order.
    val imagesDeferred = async {
        AppConstants.isImageScanning.set(true)
        val result = StorageUtils.scanPhotos()
        // The flag is lowered only when the scan returns normally, because the reset sits after
        // the call inside the same block.
        AppConstants.isImageScanning.set(false)
        ScanCapsHolder.caps1.receivedSize = result.receivedSize
        ScanCapsHolder.caps1.sentSize = result.sentSize
        val filterList = ArrayList<Any>()
        // The listener tells categories apart only by the bit. The two counts are always zero, and
        // the list is always a fresh empty one.
        StorageUtils.eventAdapter?.onUpdateBatch(1, 0, 0, filterList)
    }

    val videosDeferred = async {
        AppConstants.isVideoScanning.set(true)
        val result = StorageUtils.scanVideos()
        AppConstants.isVideoScanning.set(false)
        ScanCapsHolder.caps2.receivedSize = result.receivedSize
        ScanCapsHolder.caps2.sentSize = result.sentSize
        val filterList = ArrayList<Any>()
        StorageUtils.eventAdapter?.onUpdateBatch(2, 0, 0, filterList)
    }

    val audiosDeferred = async {
        AppConstants.isAudioScanning.set(true)
        // Only the audio scan is moved to Dispatchers.IO. The other eight scans run on whatever
        // dispatcher the receiver scope uses.
        val result = withContext(Dispatchers.IO) { StorageUtils.scanAudio() }
        AppConstants.isAudioScanning.set(false)
        ScanCapsHolder.caps4.receivedSize = result.receivedSize
        ScanCapsHolder.caps4.sentSize = result.sentSize
        val filterList = ArrayList<Any>()
        StorageUtils.eventAdapter?.onUpdateBatch(4, 0, 0, filterList)
    }

    val stickersDeferred = async {
        AppConstants.isStickerScanning.set(true)
        val result = StorageUtils.scanStickers()
        AppConstants.isStickerScanning.set(false)
        ScanCapsHolder.caps32.receivedSize = result.receivedSize
        ScanCapsHolder.caps32.sentSize = result.sentSize
        val filterList = ArrayList<Any>()
        StorageUtils.eventAdapter?.onUpdateBatch(32, 0, 0, filterList)
    }

    val gifsDeferred = async {
        AppConstants.isGifScanning.set(true)
        val result = StorageUtils.scanGifs()
        AppConstants.isGifScanning.set(false)
        // Gif sizes are written to capsDefault rather than to a numbered holder, although the
        // notification still uses bit 64.
        ScanCapsHolder.capsDefault.receivedSize = result.receivedSize
        ScanCapsHolder.capsDefault.sentSize = result.sentSize
        val filterList = ArrayList<Any>()
        StorageUtils.eventAdapter?.onUpdateBatch(64, 0, 0, filterList)
    }

    val musicDeferred = async {
        AppConstants.isMusicScanning.set(true)
        val result = StorageUtils.scanMusic()
        AppConstants.isMusicScanning.set(false)
        ScanCapsHolder.caps8.receivedSize = result.receivedSize
        ScanCapsHolder.caps8.sentSize = result.sentSize
        val filterList = ArrayList<Any>()
        StorageUtils.eventAdapter?.onUpdateBatch(8, 0, 0, filterList)
    }

    val docsDeferred = async {
        AppConstants.isDocsScanning.set(true)
        val result = StorageUtils.scanDocuments()
        AppConstants.isDocsScanning.set(false)
        ScanCapsHolder.caps16.receivedSize = result.receivedSize
        ScanCapsHolder.caps16.sentSize = result.sentSize
        val filterList = ArrayList<Any>()
        StorageUtils.eventAdapter?.onUpdateBatch(16, 0, 0, filterList)
    }

    val wallpapersDeferred = async {
        AppConstants.isWallpaperScanning.set(true)
        val result = StorageUtils.scanWallpapers()
        AppConstants.isWallpaperScanning.set(false)
        ScanCapsHolder.caps128.receivedSize = result.receivedSize
        ScanCapsHolder.caps128.sentSize = result.sentSize
        val filterList = ArrayList<Any>()
        StorageUtils.eventAdapter?.onUpdateBatch(128, 0, 0, filterList)
    }

    val profilePicsDeferred = async {
        AppConstants.isProfilePicScanning.set(true)
        val result = StorageUtils.scanProfilePics()
        AppConstants.isProfilePicScanning.set(false)
        ScanCapsHolder.caps256.receivedSize = result.receivedSize
        ScanCapsHolder.caps256.sentSize = result.sentSize
        val filterList = ArrayList<Any>()
        StorageUtils.eventAdapter?.onUpdateBatch(256, 0, 0, filterList)
    }

    // The awaits run in a fixed order, but that order does not affect when each scan finishes.
    // Each await simply suspends until its block is done and rethrows that block's exception, if
    // there is one.
    imagesDeferred.await()
    videosDeferred.await()
    audiosDeferred.await()
    stickersDeferred.await()
    gifsDeferred.await()
    musicDeferred.await()
    docsDeferred.await()
    wallpapersDeferred.await()
    profilePicsDeferred.await()

    AppConstants.isAnyScanning.set(false)

    // This call runs once, after all nine blocks have finished, and it is skipped when
    // tabPositionCallback is null.
    StorageUtils.tabPositionCallback?.onStorageChanged(StorageUtils.filterFlags)
    val endTime = System.currentTimeMillis()

}
