package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import android.view.ViewStub

/** Closes the switch-app-type hint inflated from the given stub (the stub passes visibility on to it). */
class SwitchAppTypeClickListener(val stub: ViewStub) : View.OnClickListener {
    override fun onClick(view: View) {
        stub.visibility = View.GONE
    }
}
