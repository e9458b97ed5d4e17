/*
 * Keeps the state of the keyword users screen: the user list, empty and delete flags and whether
 * the guide should still show. The guide flag is read from preferences once, when the view model
 * is built, and defaults to true.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordUserListener

class KeywordUserViewModel : ViewModel() {
    var listener: KeywordUserListener? = null
    val keywordUsers = MutableLiveData<List<KeywordUserItem>>()
    val emptyState = MutableLiveData<Boolean>()
    val deleteResult = MutableLiveData<Boolean>()
    var showKeywordUserGuide = AppUtils.getPrefBoolean(ObneNiaApplication.getInstance(), "PREF_SHOW_KEYWORD_USER_GUIDE", true)

    /**
     * Changes the items in place and posts the same list again so observers rebind; does nothing
     * before the first list arrives.
     */
    fun updateSelection(selected: Boolean) {
        val users = keywordUsers.value
        if (users != null) {
            users.forEach {
                (it as KeywordUserItem).selected = selected
            }
            keywordUsers.postValue(users)
        }
    }
}
