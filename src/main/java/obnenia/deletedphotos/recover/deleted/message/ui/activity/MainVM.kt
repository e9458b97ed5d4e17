/*
 * Builds, on the IO dispatcher, the list of apps whose selected flag is set and posts it to
 * monitorAppList. The result arrives through LiveData, so callers observe monitorAppList rather
 * than reading a return value.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem

class MainVM: ViewModel() {
    var monitorAppList = MutableLiveData<List<AppItem>>()

    fun getMonitorAppList(context: Context) {
        // postValue is used because this block runs off the main thread; an empty list is still
        // posted when no app is selected.
        viewModelScope.launch(Dispatchers.IO) {
            val monitorList = mutableListOf<AppItem>()
            AppBadgeRegistry.getAppList(context).forEach {
                if (it.selected) {
                    monitorList.add(it)
                }
            }
            monitorAppList .postValue(monitorList)
        }
    }
}
