package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.net.Uri

/**
 * One file as the details viewer pages through it: built from a list's MediaBean rows.
 */
open class MediaItem4(
    val fileType: Int,
    val fileName: String,
    val path: String,
    val duration: Long,
    var downloaded: Boolean,
    val lastModified: Long,
    var playedSeconds: Long,
    var isSelected: Boolean,
    val position: Int,
    var isPlaying: Boolean,
    val uri: Uri? = null
)
