package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import obnenia.deletedphotos.recover.deleted.message.ui.activity.StartupViewModel

/** Lists the chat apps installed on the phone (the saved picks kept) into the startup view model. */
class LoadAppsAction(val context: Context, val model: StartupViewModel, val query: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val installed = AppBadgeRegistry.loadApps(context).filter { it.isInstall }
        model.appItems = installed.toMutableList()
        model.appItemsLiveData.postValue(installed.toMutableList())
    }
}
