package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.StorageFragment

/** The delete button of a file list: logs the clean and asks to delete the selected files. */
class DeleteClickListener3(private val fragment: StorageFragment<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.trackCleanClick()
        fragment.showDeleteConfirm(fragment.viewModel.selectedSize)
    }
}
