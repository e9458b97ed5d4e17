/*
 * Toggles the notify flag of the tapped row's keyword user. It writes the new value to the
 * database off the main thread, then reports the change to the view model's listener on the main
 * thread.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.BaseQuickAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.data.database.AppDatabase
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity

/** A tap on a row's bell mutes or unmutes that user's keyword notifications. */
class SelectionChangedListener(private val activity: KeywordUserActivity) {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val user = activity.adapter.data[position].keywordUser
        // The in-memory row is flipped first, so both the database write and the listener see the
        // new value.
        user.notify = !user.notify
        val model = activity.viewModel
        model.viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(ObneNiaApplication.getInstance()).keywordUserDao().updateNotify(user.notify, user.id)
            withContext(Dispatchers.Main) { model.listener?.onMuteChanged(position, user) }
        }
    }
}
