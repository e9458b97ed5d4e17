package obnenia.deletedphotos.recover.deleted.message.widget

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag to select rows of a RecyclerView. A long press makes it active with start = end = the
 * pressed row; while the finger moves, end follows the row under it and the listener hears the
 * new range; lifting the finger ends it.
 */
class DragSelectTouchListener : RecyclerView.OnItemTouchListener {
    var isActive = false
    var start = RecyclerView.NO_POSITION
    var end = RecyclerView.NO_POSITION
    var lastStart = RecyclerView.NO_POSITION
    var lastEnd = RecyclerView.NO_POSITION
    var selectListener: OnDragSelectListener? = null

    interface OnDragSelectListener {
        /** Rows start..end (inclusive) got [isSelected]. */
        fun onSelectChange(start: Int, end: Int, isSelected: Boolean)
    }

    interface SelectionStartListener : OnDragSelectListener {
        fun onSelectionStarted(start: Int)

        fun onSelectionFinished(end: Int)
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // A long press lifted without a move ends here: the list's onTouchEvent would not see that UP.
        if (isActive && (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL)) onTouchEvent(rv, e)
        return isActive
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        if (!isActive) return
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val child = rv.findChildViewUnder(e.x, e.y) ?: return
                val position = rv.getChildAdapterPosition(child)
                if (position != RecyclerView.NO_POSITION && position != end) {
                    end = position
                    notifyRange()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isActive = false
                lastStart = RecyclerView.NO_POSITION
                lastEnd = RecyclerView.NO_POSITION
                (selectListener as? SelectionStartListener)?.onSelectionFinished(end)
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /** Tells the listener the rows that joined or left the range since the last move. */
    private fun notifyRange() {
        val listener = selectListener ?: return
        val newStart = minOf(start, end)
        val newEnd = maxOf(start, end)
        if (lastStart != RecyclerView.NO_POSITION) {
            if (newStart > lastStart) listener.onSelectChange(lastStart, newStart - 1, false)
            if (newEnd < lastEnd) listener.onSelectChange(newEnd + 1, lastEnd, false)
        }
        if (lastStart == RecyclerView.NO_POSITION) listener.onSelectChange(newStart, newEnd, true)
        else {
            if (newStart < lastStart) listener.onSelectChange(newStart, lastStart - 1, true)
            if (newEnd > lastEnd) listener.onSelectChange(lastEnd + 1, newEnd, true)
        }
        lastStart = newStart
        lastEnd = newEnd
    }
}
