package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.activity.DownloadStationActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadDocsFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.download.DownloadPhotoFragment

/** Shows each loaded list of saved pictures. */
class DownloadPhotoObserver(private val fragment: DownloadPhotoFragment) : (List<Any>?) -> Unit {
    override fun invoke(list: List<Any>?) {
        fragment.getAdapter().setList(list)
        fragment.getAdapter().notifyDataSetChanged()
    }
}

/** Shows each loaded list of saved documents. */
class DownloadDocsObserver(private val fragment: DownloadDocsFragment) : (List<Any>?) -> Unit {
    override fun invoke(list: List<Any>?) {
        fragment.getAdapter().setList(list)
        fragment.getAdapter().notifyDataSetChanged()
    }
}

/** The selected count goes to the edit bar's label. */
class TabSetupHandler(private val activity: DownloadStationActivity) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        activity.binding.toolBar.updateSelectedCount(count ?: 0)
    }
}

/** A selection starting puts the screen in edit mode; its end takes the screen out again. */
class EmptyStateHandler2(private val activity: DownloadStationActivity) : (Boolean?) -> Unit {
    override fun invoke(hasSelection: Boolean?) {
        if (hasSelection == true) {
            if (!activity.binding.toolBar.selecting) activity.setEditMode(true, true)
        } else if (activity.binding.toolBar.selecting) {
            activity.setEditMode(false, false)
        }
    }
}

/** The download station's bar: back, leave selection, select all or none, delete the checked files. */
class ToolBarClickListener(private val activity: DownloadStationActivity) : ToolBarView.Listener {
    override fun onAction(action: ToolBarView.ToolBarAction) {
        when (action) {
            ToolBarView.ToolBarAction.BACK -> activity.onBackPressed()
            ToolBarView.ToolBarAction.CLOSE_SELECT -> activity.setEditMode(false, false)
            ToolBarView.ToolBarAction.SELECT_ALL -> activity.updateSelection(true)
            ToolBarView.ToolBarAction.UNSELECT_ALL -> activity.updateSelection(false)
            ToolBarView.ToolBarAction.DELETE -> activity.currentFragment().showDeleteDialog(0)
            else -> Unit
        }
    }
}
