package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ad.InternalReferralAdaptiveView

/** The card's download button opens the promoted app or its store page. */
class ReferralViewClickListener(val view: InternalReferralAdaptiveView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.openStoreListing()
    }
}
