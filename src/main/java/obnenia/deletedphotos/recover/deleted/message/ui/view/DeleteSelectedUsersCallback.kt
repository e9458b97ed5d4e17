/*
 * Runs the keyword-user delete when the confirm dialog's delete is pressed; cancel does nothing.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity

/** Confirmed: deletes the selected keyword users with their messages, leaves selection mode and reloads. */
class DeleteSelectedUsersCallback(private val activity: KeywordUserActivity) : DeleteAllDialog.Listener {
    override fun onCancel() {}

    override fun onDelete() {
        val model = activity.viewModel
        // The steps run in order on the main thread: the delete, the changed flag, onBackPressed
        // to leave selection mode, then the reload.
        model.viewModelScope.launch(Dispatchers.Main) {
            model.delete(activity.keywordId)
            activity.hasMessagesChanged = true
            activity.onBackPressed()
            activity.loadKeywordUsers()
        }
    }
}
