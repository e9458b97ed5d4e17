/*
 * Holds one observable, nullable flag, clickMore, for screens to observe.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ContactsViewModel : ViewModel() {

    val clickMore = MutableLiveData<Boolean?>()


}
