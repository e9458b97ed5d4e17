package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Spaces the cells of a grid fed by a BaseQuickAdapter. Any other layout manager or adapter falls
 * back to the default offsets.
 */
public class StorageGridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * -1 means the pixel values have not been computed yet. Setting either field back to a
     * negative value forces a recomputation.
     */
    public int horizontalSpacing = -1;
    public int verticalSpacing = -1;
    public int edgeHorizontal;
    public int edgeVertical;
    public int cellWidth;

    public float horizontalSpacingDp;
    public float verticalSpacingDp;
    public float edgeHorizontalDp;
    public float edgeVerticalDp;

    public StorageGridItemDecoration(
            float horizontalSpacingDp,
            float verticalSpacingDp,
            float edgeHorizontalDp,
            float edgeVerticalDp
    ) {
        this.horizontalSpacingDp = horizontalSpacingDp;
        this.verticalSpacingDp = verticalSpacingDp;
        this.edgeHorizontalDp = edgeHorizontalDp;
        this.edgeVerticalDp = edgeVerticalDp;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager) ||
                !(parent.getAdapter() instanceof BaseQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        BaseQuickAdapter<?,?> adapter = (BaseQuickAdapter<?, ?>) parent.getAdapter();

        int spanCount = layoutManager.getSpanCount();

        // The first child gets no offsets while the adapter shows its empty view.
        if (parent.getChildAdapterPosition(view) == 0 && adapter.hasEmptyView()) {
            return;
        }

        // One is subtracted when adapter.hasHeaderLayout() is true. -1 then covers both a child with no adapter
        // position and the first child after the shift.
        int position = parent.getChildAdapterPosition(view) - (adapter.hasHeaderLayout() ? 1 : 0);
        if (position == -1) {
            return;
        }

        // A position equal to the size of adapter.getData() also gets no offsets.
        if (position == adapter.getData().size()) {
            return;
        }


        // Pixel sizes are computed from the dp values on first use.
        if (horizontalSpacing < 0 || verticalSpacing < 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            parent.getDisplay().getMetrics(displayMetrics);

            horizontalSpacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    horizontalSpacingDp,
                    displayMetrics
            );

            verticalSpacing = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    verticalSpacingDp,
                    displayMetrics
            );

            edgeHorizontal = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    edgeHorizontalDp,
                    displayMetrics
            );

            edgeVertical = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    edgeVerticalDp,
                    displayMetrics
            );

            // These values are computed once and cached, so a later change in density or span
            // count is not picked up. Example with 3 columns, 16px edges and 8px spacing:
            // cellWidth is (32 + 16) / 3 = 16. Left/right offsets are then 16/0, 8/8 and 0/16,
            // which gives 8px gaps and 16px outer edges.
            cellWidth = ((edgeHorizontal * 2) + (horizontalSpacing * (spanCount - 1))) / spanCount;
        }

        // A value of 1 means the first column and 0 the last. With a single column every item
        // takes the last-column branch.
        int indexInRow = (position + 1) % spanCount;

        outRect.top = verticalSpacing;
        outRect.bottom = 0;

        if (indexInRow == 1) {
            // First column: outer edge on the left.
            outRect.left = edgeHorizontal;
            outRect.right = cellWidth - outRect.left;
        } else if (indexInRow == 0) {
            // Last column: outer edge on the right.
            outRect.left = cellWidth - edgeHorizontal;
            outRect.right = edgeHorizontal;
        } else {
            // Middle columns share the remaining cell width.
            outRect.left = edgeHorizontal + (indexInRow - 1) * (horizontalSpacing - cellWidth);
            outRect.right = cellWidth - outRect.left;
        }

        // First row gets the vertical edge spacing on top.
        if (position + 1 - spanCount <= 0) {
            outRect.top = edgeVertical;
        }

        // Last row gets the vertical edge spacing at the bottom.
        int dataSize = adapter.getData().size();
        int maxRowSize = dataSize % spanCount == 0 ? spanCount : dataSize % spanCount;
        if (position + 1 > dataSize - maxRowSize) {
            outRect.bottom = edgeVertical;
        }


    }
}
