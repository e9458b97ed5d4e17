package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaViewModel

suspend fun MediaViewModel.downloadFilesContinuation(path: Int, isVideo: Boolean, cTrack: OperationInfo, fileNodePath: String) {
    val fileNodePath2 = fileNodePath

    val ae = MediaState(4, false, path, null, null, false, isVideo)
    // Downloads run on the IO dispatcher. progressState is set only after every item has been
    // handled: 1 when all were saved, 16 when any failed.
    withContext(Dispatchers.IO) {
        val list = ArrayList<MediaBean>()
        var saved = true
        val items = cTrack.items
        for (item in items) {
            // Items of other types are skipped.
            if (item is MediaBean) {
                if (!downloadFile(item.file,fileNodePath2,path)) saved = false
                list.add(item)
            }
        }
        ae.state = if (saved) 1 else 16
        ae.showDialog = consumeDownloadDialogFlag()
        ae.items = list
    }
    progressState.setValue(ae)
}
