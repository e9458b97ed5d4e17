/*
 * Handles confirmation of a delete in the storage cleaner. For large sizes it first shows a
 * please-wait dialog. It then launches the clean task on the IO dispatcher in the view model's
 * scope, passing the global cleaner mode, the fragment's media type and its multiple-selection
 * flag.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.StorageFragment

class DeleteSingleAction(private val fragment: StorageFragment<*>, private val size: Long) : ActionListener {
    override fun onAction(action: String) {
        // Does nothing once the fragment is no longer attached to an activity.
        if (fragment.activity != null) {
            fragment.binding
            // 10 MB or more: show a wait dialog unless one is already showing
            if (size >= 10485760L) {
                val dialog = fragment.loadingDialog
                // Checking isShowing stops a second dialog from stacking over a visible one; with
                // no context, no dialog is shown.
                if (dialog == null || !dialog.isShowing) {
                    val context = fragment.context
                    if (context != null) {
                        fragment.loadingDialog = GuideDialog.show(context, context.getString(R.string.please_wait))
                    }
                }
            }
            fragment.binding
            val model = fragment.viewModel
            val mode = CleanerOptions.mode
            val type = fragment.mediaType
            val selectAll = fragment.isAllowMultiple
            // The task runs in the view model's scope rather than the fragment's, so it can keep
            // running while the fragment's view is torn down.
            model.viewModelScope.launch(Dispatchers.IO, block = StorageCleanTask(model, mode, type, selectAll, null))
        }
    }

    override fun onCancel() {
    }
}
