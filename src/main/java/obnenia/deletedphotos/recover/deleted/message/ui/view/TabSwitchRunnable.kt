package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** Posted when a finished scan was for another app type than the one shown: the wait dialog shows while the rescan runs. */
class TabSwitchRunnable(val activity: MainActivity) : Runnable {
    override fun run() {
        activity.showGuideDialog()
    }
}
