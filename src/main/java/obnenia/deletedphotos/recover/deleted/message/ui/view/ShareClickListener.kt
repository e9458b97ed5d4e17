package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

/** A share button; each constructor says what its screen shares. */
class ShareClickListener private constructor(private val action: () -> Unit) : View.OnClickListener {
    /** The details dialog: its opener shares the file on screen. */
    constructor(fragment: FileDetailsDialogFragment<*>) : this({
        fragment.pauseIfPlaying()
        fragment.fileOperationCallback?.onItemAction(fragment.currentPosition, fragment.items[fragment.currentPosition])
    })

    override fun onClick(view: View) = action()
}
