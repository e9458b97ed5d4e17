package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a grid list made of sections: cells get even gaps between them, a section's edges and
 * its end get their own. The values are in dp.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    public final float gapHorizontalDp;
    public final float gapVerticalDp;
    public final float sectionEdgeHPaddingDp;
    public final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp, float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    private int px(View view, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int edge = px(view, sectionEdgeHPaddingDp);
        if (params.getSpanSize() == spanCount) {
            // A header: it lines up with the section's cells and leaves room above it.
            outRect.set(edge, px(view, sectionEdgeVPaddingDp) / 2, edge, 0);
            return;
        }
        // Every cell takes the same share of the edges and gaps, so all cells are equally wide.
        int gap = px(view, gapHorizontalDp);
        int share = (2 * edge + (spanCount - 1) * gap) / spanCount;
        int column = params.getSpanIndex();
        int left = edge + column * (gap - share);
        outRect.set(left, 0, share - left, px(view, gapVerticalDp));
    }
}
