package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.FileDetailsDialogFragment

/** The details dialog's back arrow: pops the dialog off the back stack it was added to. */
class BackClickListener3(private val fragment: FileDetailsDialogFragment<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.parentFragmentManager.popBackStack()
    }
}
