package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Told the size of each media category as soon as it is loaded. */
interface CleanerListener {
    fun onImageCaps(caps: CategorySize)
    fun onVideoCaps(caps: CategorySize)
    fun onVoiceCaps(caps: CategorySize)
    fun onAudioCaps(caps: CategorySize)
    fun onDocsCaps(caps: CategorySize)
    fun onStickerCaps(caps: CategorySize)
    fun onGifCaps(caps: CategorySize)
    fun onWallpaperCaps(caps: CategorySize)
    fun onProfileCaps(caps: CategorySize)
}
