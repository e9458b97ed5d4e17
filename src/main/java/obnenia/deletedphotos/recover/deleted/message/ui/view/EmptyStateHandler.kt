package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.core.view.isVisible
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityKeywordUserBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity

/** Shows the empty note instead of the list when no user is left. */
class EmptyStateHandler(private val activity: KeywordUserActivity) {
    fun onChanged(empty: Boolean) {
        val binding = activity.binding as ActivityKeywordUserBinding
        binding.rvUser.isVisible = !empty
        binding.groupSecond.isVisible = empty
    }
}
