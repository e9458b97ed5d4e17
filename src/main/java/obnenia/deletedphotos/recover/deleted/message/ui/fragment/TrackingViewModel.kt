package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils

class TrackingViewModel : AbsTrackingViewModel() {
    /**
     * Read once when the view model is created, and true when the key is absent.
     */
    var showUserTrackingGuide = AppUtils.getBoolean(
        ObneNiaApplication.instance,
        "PREF_SHOW_USER_TRACKING_GUIDE",
        true
    )
}
