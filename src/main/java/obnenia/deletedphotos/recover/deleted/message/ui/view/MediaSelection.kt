package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.adapter.BaseMediaAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.media.BaseMediaFragment

/** In selection mode, a tap on a file row selects or unselects it; the shared count follows. */
internal fun toggleMediaSelection(fragment: BaseMediaFragment, adapter: BaseMediaAdapter, position: Int) {
    if (!adapter.selectionMode) return
    val item = adapter.data[position] as? MediaBean ?: return
    item.isSelected = !item.isSelected
    adapter.notifyItemChanged(position + adapter.headerLayoutCount)
    fragment.viewModel.setSelectedCount(adapter.data.count { it is MediaBean && it.isSelected })
}
