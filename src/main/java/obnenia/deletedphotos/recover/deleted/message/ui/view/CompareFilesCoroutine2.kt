package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

// Each finished scan copies its caps and notifies listeners with the category bit
// (1 images, 2 video, 4 audio, 8 music, 16 docs, 32 sticker, 64 gif, 128 wallpaper, 256 profile).
suspend fun CoroutineScope.compareFilesCoroutine2() {
    val startTime = System.currentTimeMillis()
    // Set before any scan starts so the flag covers the whole run; it is cleared only after all
    // nine awaits below.
    AppConstants.isAnyScanning.set(true)

    // Each async starts at once, so the nine scans run concurrently in the receiving scope, and
    // listener calls arrive in finish order rather than in this source order.
    val imagesDeferred = async {
        AppConstants.isImageScanning.set(true)
        val result = StorageUtils.scanPhotos()
        AppConstants.isImageScanning.set(false)
        ScanCapsHolder.imageCaps.recoverable = result.recoverable
        ScanCapsHolder.imageCaps.restorable = result.restorable
        val filterList = ArrayList<Any>()
        // Listeners get only the category bit; the two counts are always 0 and the list always
        // empty, so the results are read from ScanCapsHolder.
        StorageUtils.listeners?.onCategoryUpdated(1, 0, 0, filterList)
    }

    val videosDeferred = async {
        AppConstants.isVideoScanning.set(true)
        val result = StorageUtils.scanVideos()
        AppConstants.isVideoScanning.set(false)
        ScanCapsHolder.videoCaps.recoverable = result.recoverable
        ScanCapsHolder.videoCaps.restorable = result.restorable
        val filterList = ArrayList<Any>()
        StorageUtils.listeners?.onCategoryUpdated(2, 0, 0, filterList)
    }

    val audiosDeferred = async {
        AppConstants.isAudioScanning.set(true)
        // Only the audio scan is moved to Dispatchers.IO; the other scans run on the dispatcher of
        // the receiving scope.
        val result = withContext(Dispatchers.IO) { StorageUtils.scanAudio() }
        AppConstants.isAudioScanning.set(false)
        ScanCapsHolder.audioCaps.recoverable = result.recoverable
        ScanCapsHolder.audioCaps.restorable = result.restorable
        val filterList = ArrayList<Any>()
        StorageUtils.listeners?.onCategoryUpdated(4, 0, 0, filterList)
    }

    val stickersDeferred = async {
        AppConstants.isStickerScanning.set(true)
        val result = StorageUtils.scanStickers()
        AppConstants.isStickerScanning.set(false)
        ScanCapsHolder.stickerCaps.recoverable = result.recoverable
        ScanCapsHolder.stickerCaps.restorable = result.restorable
        val filterList = ArrayList<Any>()
        StorageUtils.listeners?.onCategoryUpdated(32, 0, 0, filterList)
    }

    val gifsDeferred = async {
        AppConstants.isGifScanning.set(true)
        val result = StorageUtils.scanGifs()
        AppConstants.isGifScanning.set(false)
        ScanCapsHolder.gifCaps.recoverable = result.recoverable
        ScanCapsHolder.gifCaps.restorable = result.restorable
        val filterList = ArrayList<Any>()
        StorageUtils.listeners?.onCategoryUpdated(64, 0, 0, filterList)
    }

    val musicDeferred = async {
        AppConstants.isMusicScanning.set(true)
        val result = StorageUtils.scanMusic()
        AppConstants.isMusicScanning.set(false)
        ScanCapsHolder.musicCaps.recoverable = result.recoverable
        ScanCapsHolder.musicCaps.restorable = result.restorable
        val filterList = ArrayList<Any>()
        StorageUtils.listeners?.onCategoryUpdated(8, 0, 0, filterList)
    }

    val docsDeferred = async {
        AppConstants.isDocsScanning.set(true)
        val result = StorageUtils.scanDocs()
        AppConstants.isDocsScanning.set(false)
        ScanCapsHolder.docsCaps.recoverable = result.recoverable
        ScanCapsHolder.docsCaps.restorable = result.restorable
        val filterList = ArrayList<Any>()
        StorageUtils.listeners?.onCategoryUpdated(16, 0, 0, filterList)
    }

    val wallpapersDeferred = async {
        AppConstants.isWallpaperScanning.set(true)
        val result = StorageUtils.scanWallpapers()
        AppConstants.isWallpaperScanning.set(false)
        ScanCapsHolder.wallpaperCaps.recoverable = result.recoverable
        ScanCapsHolder.wallpaperCaps.restorable = result.restorable
        val filterList = ArrayList<Any>()
        StorageUtils.listeners?.onCategoryUpdated(128, 0, 0, filterList)
    }

    val profilePicsDeferred = async {
        AppConstants.isProfilePicScanning.set(true)
        val result = StorageUtils.scanProfilePics()
        AppConstants.isProfilePicScanning.set(false)
        ScanCapsHolder.profilePicCaps.recoverable = result.recoverable
        ScanCapsHolder.profilePicCaps.restorable = result.restorable
        val filterList = ArrayList<Any>()
        StorageUtils.listeners?.onCategoryUpdated(256, 0, 0, filterList)
    }

    // Awaiting in sequence only waits for all nine to finish, and an exception thrown by a scan is
    // rethrown at that scan's await.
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

    // Observers are notified once, after every category's caps have been copied.
    StorageUtils.observer?.notifyObservers(StorageUtils.filterVersion)
    val endTime = System.currentTimeMillis()

}
