/*
 * Adds vertical spacing around rows whose adapter view type is 1. The row at adapter position 0
 * gets firstTopSpacing above it instead of itemSpacing, and every such row gets itemSpacing below.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DateItemSpaceDecoration extends RecyclerView.ItemDecoration {

    public int firstTopSpacing;
    public int itemSpacing;

    public DateItemSpaceDecoration(int firstTopSpacing, int itemSpacing) {
        this.firstTopSpacing = firstTopSpacing;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Rows of any other view type get no offsets here, since RecyclerView passes outRect
        // zeroed.
        if (parent.getAdapter() != null && parent.getAdapter().getItemViewType(childAdapterPosition) == 1) {
            if (childAdapterPosition == 0 && parent.getAdapter().getItemViewType(childAdapterPosition) == 1) {
                outRect.top = firstTopSpacing;
            } else {
                outRect.top = itemSpacing;
            }
            outRect.bottom = itemSpacing;
        }
    }
}
