package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** Confirms the delete of the statuses selected on MainActivity's status tab, then leaves selection mode. */
class StatusDeleteCallback(val activity: MainActivity) : DeleteAllDialog.Listener {
    override fun onCancel() {
    }

    override fun onDelete() {
        activity.statusFragment.deleteSelected()
        activity.setEditMode(false, false)
    }
}
