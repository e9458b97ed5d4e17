package obnenia.deletedphotos.recover.deleted.message.ui.view

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.MediaViewModel

/**
 * Saves the file the details viewer shows to Downloads (under newName when one is given) and
 * posts the outcome: state 1 when saved, 16 when it failed.
 */
class ItemActionCoroutine(private val mediaType: Int, private val viewModel: MediaViewModel, private val item: MediaItem4, private val newName: String) {
    suspend operator fun invoke() {
        val state = MediaState(4, false, mediaType, null, null, false, false)
        val saved = withContext(Dispatchers.IO) {
            val file = AppDatabase.getDatabase(ObneNiaApplication.getInstance()).userDao()
                .findFile(item.fileName, item.fileType, AppConstants.currentAppType)
            file != null && viewModel.downloadFile(file, newName, mediaType)
        }
        state.state = if (saved) 1 else 16
        state.showDialog = viewModel.consumeDownloadDialogFlag()
        viewModel.progressState.value = state
    }
}
