package obnenia.deletedphotos.recover.deleted.message.ui.view

/** A list whose rows can be dragged to a new place; false refuses the move. */
interface DragAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean
}
