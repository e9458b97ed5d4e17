package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.media.MediaScannerConnection
import android.net.Uri

/**
 * The media scanner's callback for a deleted media file: the scan itself updates the media
 * store, so nothing is left to do when it ends.
 */
class ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) = Unit

    companion object {
        val instance = ScanCompletedListener()
    }
}
