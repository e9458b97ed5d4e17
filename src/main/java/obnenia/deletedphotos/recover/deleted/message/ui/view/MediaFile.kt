package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.net.Uri
import java.io.File

/** A listed file: path, content uri, the File when listed from a folder, name, time and size. */
class MediaFile(
    val path: String,
    val uri: Uri?,
    val file: File?,
    val name: String,
    val dateModified: Long,
    val size: Long
)
