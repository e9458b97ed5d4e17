package obnenia.deletedphotos.recover.deleted.message.ui.view

/** Told the sort a category screen switched to: 0 by time, 1 by size. */
interface SortCallback {
    fun onSortChanged(mode: Int)

    fun onSorted(mode: Int) = onSortChanged(mode)
}
