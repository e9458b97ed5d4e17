package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity

/** Shows a newly loaded keyword user list and tells whether it is empty. */
class ListChangeHandler(private val activity: KeywordUserActivity) {
    fun onChanged(users: List<KeywordUserItem>) {
        activity.keywordItems?.let {
            if (it !== users) {
                it.clear()
                it.addAll(users)
            }
        }
        activity.adapter.notifyDataSetChanged()
        activity.viewModel.emptyState.value = users.isEmpty()
    }
}
