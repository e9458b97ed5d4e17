package obnenia.deletedphotos.recover.deleted.message.ui.view

/** A screen whose pages enter and leave selection mode; the second flag is passed on to the edit bar. */
interface EditModeListener {
    fun setEditMode(isEditMode: Boolean, isSelectionMode: Boolean)
}
