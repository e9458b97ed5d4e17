package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.StorageFragment

/** When a delete is done: closes the wait dialog and lists the folder again. */
class RefreshStateHandler(private val fragment: StorageFragment<*>) {
    fun onRefreshed(refreshing: Boolean) {
        if (refreshing) return
        fragment.loadingDialog?.dismiss()
        fragment.loadingDialog = null
        fragment.setSelectedPosition(fragment.viewModel.flags)
    }
}
