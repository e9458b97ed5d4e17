package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.net.Uri
import java.io.File

/**
 * A file found in a chat app's media folder: its path, the content URI it is read through (a
 * document of the saved WA_URI tree from Android 11 on), and the java.io.File below that.
 */
class MediaFile(
    val path: String,
    val uri: Uri?,
    val file: File?,
    val fileName: String,
    val dateModified: Long,
    val size: Long
) {
    val name: String get() = fileName

    /** The path a plain file copy reads from. */
    val sourcePath: String get() = path
}
