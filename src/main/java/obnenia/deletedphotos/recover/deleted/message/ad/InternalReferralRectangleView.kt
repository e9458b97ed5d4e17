/*
 * Declares a rectangle referral view holding an optional ReferralListener, and a companion
 * initialiser that reads four referral strings without keeping them.
 */
package obnenia.deletedphotos.recover.deleted.message.ad

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication

class InternalReferralRectangleView : androidx.constraintlayout.widget.ConstraintLayout {

    var onInternalReferral: ReferralListener? = null

    protected constructor(context: android.content.Context) : super(context)

    interface ReferralListener {

    }

    companion object {

        /**
         * Runs on first use of the class and fails if ObneNiaApplication's instance is not yet
         * set.
         */
        init {
            ObneNiaApplication.getInstance().getString(R.string.title_status_saver)
            ObneNiaApplication.getInstance().getString(R.string.status_saver_description)
            ObneNiaApplication.getInstance().getString(R.string.title_web)
            ObneNiaApplication.getInstance().getString(R.string.web_description)
        }

    }
}
