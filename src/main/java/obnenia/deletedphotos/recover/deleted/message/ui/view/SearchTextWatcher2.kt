/*
 * Refilters the choose-apps list after each edit, starting from the view model's full app list.
 * Clearing the text therefore restores every non-null item.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentSelectAppBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp.SelectAppFragment

/** Filters the choose-apps list by name as the user types; the clear icon shows while there is text. */
class SearchTextWatcher2(val fragment: SelectAppFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The query is trimmed, so text of only spaces counts as empty and shows all apps.
        val query = s?.toString()?.trim().orEmpty()
        (fragment.binding as FragmentSelectAppBinding).clearIcon.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        // Null entries are dropped before filtering.
        val items = fragment.viewModel.appItems.filterNotNull()
        // The name match ignores case, so "chat" matches "ChatApp".
        fragment.adapter.setList(if (query.isEmpty()) items else items.filter { it.name.contains(query, true) })
    }
}
