package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityKeywordUserBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity

/** A long press on a row starts selection mode with that row selected. */
class SelectionCountHandler(private val activity: KeywordUserActivity) {
    fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val userAdapter = activity.adapter
        if (!userAdapter.selectionMode) {
            userAdapter.selectionMode = true
            userAdapter.data[position].selected = true
            userAdapter.lastPosition = 1
            val binding = activity.binding as ActivityKeywordUserBinding
            binding.tvName.isVisible = false
            binding.gpEditing.isVisible = true
            binding.tvSelected.text = activity.getString(R.string.msg_selected_count, 1)
            userAdapter.notifyDataSetChanged()
        }
        return true
    }
}
