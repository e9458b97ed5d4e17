/*
 * Holds appList, the full ordered list that is saved to AppBadgeRegistry, and appListLiveData,
 * which the screen shows and which may hold only a filtered subset.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity.managerApp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.DispatcherHolder

class ManagerAppVM : ViewModel() {
  var appList = mutableListOf<AppItem>()
  var appListLiveData = MutableLiveData<List<AppItem>>()
  /**
   * Copies the selected flag onto each appList entry with a matching packageName, then saves the
   * whole list on the IO dispatcher.
   */
  fun updateBaseAppList(data: AppItem) {
    viewModelScope.launch(DispatcherHolder.ioDispatcher) {
      appList.forEach {
        if (it.packageName == data.packageName) {
          it.selected = data.selected
        }
      }
      AppBadgeRegistry.saveApps(appList)
    }
  }
}
