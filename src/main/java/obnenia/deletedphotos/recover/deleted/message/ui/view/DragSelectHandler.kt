package obnenia.deletedphotos.recover.deleted.message.ui.view

import obnenia.deletedphotos.recover.deleted.message.widget.DragSelectTouchListener

/**
 * Turns a drag over rows into selection changes for its callback. The pressed row itself is
 * selected when the drag starts.
 */
open class DragSelectHandler(private val callback: DragSelectCallback) : DragSelectTouchListener.SelectionStartListener {
    var mode = 0

    interface DragSelectCallback {
        fun onSelectionChanged(start: Int, end: Int, isSelected: Boolean, calledFromOnStart: Boolean)
    }

    override fun onSelectionStarted(start: Int) {
        callback.onSelectionChanged(start, start, true, true)
    }

    override fun onSelectionFinished(end: Int) {}

    override fun onSelectChange(start: Int, end: Int, isSelected: Boolean) {
        callback.onSelectionChanged(start, end, isSelected, false)
    }
}
