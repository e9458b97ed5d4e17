/*
 * Downloads one media file on the IO dispatcher and publishes the result as a MediaState on
 * progressState. The state code starts at 4. An empty URL sets it to 8 with no download. Otherwise
 * the download type is recorded, and the inner class sets 1 or 16 and the dialog flag.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaViewModel

class DownloadFileCoroutine(private val mediaType: Int, private val fileUrl: String,private val viewModel: MediaViewModel, private val item: MediaBean) {
    suspend operator fun invoke() {
        val state = MediaState(4, false, mediaType, null, null, false, false)
        if (fileUrl.isEmpty()) {
            state.state = 8
        } else {
            viewModel.trackDownloadType(mediaType)
            withContext(DispatcherHolder.ioDispatcher) {
                DownloadFileInnerCoroutine(viewModel,item, fileUrl, mediaType, state).invoke()
            }
        }
        viewModel.progressState.value = state
    }
}
class DownloadFileInnerCoroutine(private val viewModel: MediaViewModel, private val item: MediaBean, private val fileUrl: String, private val mediaType: Int, private val state: MediaState){
     operator fun invoke() {
        val srcFile = item.file
        val downloadSuccess = viewModel.downloadFile(srcFile, fileUrl, mediaType)
        if (!downloadSuccess) {
            state.state = 16
        } else {
            state.state = 1
        }
        state.showDialog = viewModel.consumeDownloadDialogFlag()
    }
}
