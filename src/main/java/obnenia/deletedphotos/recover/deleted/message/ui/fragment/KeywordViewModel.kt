/*
 * Holds the keyword page's state LiveData and whether its one-time guide should still be shown.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import androidx.lifecycle.MutableLiveData

import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordState

class KeywordViewModel : AbsTrackingViewModel() {

    val stateLiveData = MutableLiveData<KeywordState>()

    /**
     * Read once when the view model is created, defaulting to true; the fragment sets it to false
     * after showing the guide.
     */
    var showGuide = AppUtils.getPrefBoolean(ObneNiaApplication.getInstance(), "PREF_SHOW_KEYWORD_DETECTING_GUIDE", true)
}
