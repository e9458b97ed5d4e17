package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.widget.RadioGroup
import obnenia.deletedphotos.recover.deleted.message.ui.activity.MainActivity

/** The bottom tabs of MainActivity: a checked tab is shown once the tab interstitial has closed. */
class CheckedChangeListener(val activity: MainActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.showInterstitialAd(checkedId)
    }
}
