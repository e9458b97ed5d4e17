/*
 * Toggles select-all on the keyword user list, using the adapter's lastPosition as its selected
 * count.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityKeywordUserBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.KeywordUserActivity

/** Selects every keyword user, or none when all are selected already. */
class SelectClickListener(private val activity: KeywordUserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val adapter = activity.adapter
        // Selects all unless lastPosition already equals the list size. With 3 of 5 selected it
        // selects all; with 5 of 5 it clears.
        val selectAll = adapter.lastPosition < adapter.data.size
        adapter.data.forEach { it.selected = selectAll }
        adapter.lastPosition = if (selectAll) adapter.data.size else 0
        v.isSelected = selectAll
        (activity.binding as ActivityKeywordUserBinding).tvSelected.text =
            activity.getString(R.string.msg_selected_count, adapter.lastPosition)
        // Every row's flag changed, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }
}
