package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.ad.InternalReferralAdaptiveView

/** A tap anywhere on the cross-promotion card opens the promoted app or its store page. */
class ReferralRootClickListener(val view: InternalReferralAdaptiveView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.openStoreListing()
    }
}
