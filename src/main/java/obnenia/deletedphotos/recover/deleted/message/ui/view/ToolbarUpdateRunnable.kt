package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** After the chat page changed: the tool bar shows the chat list's selected count; nothing while chat is not ready (null). */
class ToolbarUpdateRunnable(val selectedCount: Int?, val activity: MainActivity) : Runnable {
    override fun run() {
        if (selectedCount != null) {
            activity.updateToolbarForPosition(selectedCount)
        }
    }
}
