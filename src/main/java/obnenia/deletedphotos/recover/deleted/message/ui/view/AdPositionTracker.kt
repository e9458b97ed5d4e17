package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Where each media type sits in a chat app's Media folder. */
object AdPositionTracker {
    /** Folder names under Media/ for [mediaType] of app [appIndex]; the sent files sit in a Sent subfolder. */
    fun resolveMediaFolder(mediaType: Int, appIndex: Int, isSent: Boolean): List<String> {
        val name = when (mediaType) {
            AppConstants.TYPE_IMAGE -> "Images"
            AppConstants.TYPE_VIDEO -> "Video"
            AppConstants.TYPE_VOICE -> "Voice Notes"
            AppConstants.TYPE_AUDIO -> "Audio"
            AppConstants.TYPE_DOCUMENT -> "Documents"
            AppConstants.TYPE_STICKER -> "Stickers"
            AppConstants.TYPE_GIF -> "Animated Gifs"
            AppConstants.TYPE_WALLPAPER -> return listOf("WallPaper")
            else -> "Profile Photos"
        }
        val folder = AppConstants.APP_DIRS[appIndex] + " " + name
        return if (isSent) listOf(folder, "Sent") else listOf(folder)
    }
}
