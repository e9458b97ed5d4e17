package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity

/** Confirms the delete of the statuses selected on the status page. */
class DeleteStatusCallback(val activity: MainPlanBActivity) : DeleteAllDialog.Listener {
    override fun onCancel() {
    }

    override fun onDelete() {
        activity.mFragmentStatus.deleteSelected()
        activity.refreshToolBar(true)
    }
}
