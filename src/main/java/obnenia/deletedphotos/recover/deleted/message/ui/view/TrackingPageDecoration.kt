/*
 * Puts 8 dp below each row, converted to pixels: density 2.75 gives 22 px, while 1.33 gives 10.64,
 * truncated to 10.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between the rows of the tracking pages. */
class TrackingPageDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (8 * view.resources.displayMetrics.density).toInt()
    }
}
