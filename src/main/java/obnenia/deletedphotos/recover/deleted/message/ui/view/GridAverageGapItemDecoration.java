/*
 * Computes each grid item's insets from dp values that are converted to pixels on first use and
 * then kept. The column comes from the item's data position. The first row gets the top edge
 * margin, the last row gets the bottom one, and the horizontal insets are split between
 * neighbouring columns.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Splits grid gaps so that every column has the same total horizontal inset, with edge margins on
 * the outer sides. Only applies to a GridLayoutManager paired with a BaseQuickAdapter of
 * rows whose date headers (MediaGroup.isHeader) get no offsets.
 */
public class GridAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpacing = -1;
    public int verticalSpacing = -1;
    public int edgeHorizontal;
    public int edgeVertical;
    public int itemWidth;


    public float horizontalSpacingDp;
    public float verticalSpacingDp;
    public float edgeHorizontalDp;
    public float edgeVerticalDp;

    public GridAverageGapItemDecoration(float horizontalSpacingDp, float verticalSpacingDp, float edgeHorizontalDp, float edgeVerticalDp) {
        super();
        this.horizontalSpacingDp = horizontalSpacingDp;
        this.verticalSpacingDp = verticalSpacingDp;
        this.edgeHorizontalDp = edgeHorizontalDp;
        this.edgeVerticalDp = edgeVerticalDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any other layout manager or adapter gets the default offsets.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager && parent.getAdapter() instanceof BaseQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        BaseQuickAdapter adapter = (BaseQuickAdapter) parent.getAdapter();
        int spanCount = layoutManager.getSpanCount();

        // The first child is skipped when adapter.hasEmptyView() is true, and positions shift down by one
        // when adapter.hasHeaderLayout() is true.
        if (parent.getChildAdapterPosition(view) != 0 || !adapter.hasEmptyView()) {
            int position = parent.getChildAdapterPosition(view) - (adapter.hasHeaderLayout() ? 1 : 0);
            // Positions -1 and adapter.getData().size() return early and keep whatever outRect already
            // holds.
            if (position == -1) {
                return;
            }

            if (position == adapter.getData().size()) {
                return;
            }

            Object item = adapter.getItem(position);
            if (item == null || MediaGroup.isHeader(item)) {
                outRect.set(0, 0, 0, 0);
                return;
            }

            // The -1 starting values mark the pixel sizes as not yet computed. They are converted
            // once from the RecyclerView's display metrics, and the spanCount at that moment fixes
            // itemWidth for later calls.
            if (horizontalSpacing < 0 || verticalSpacing < 0) {
                DisplayMetrics metrics = new DisplayMetrics();
                parent.getDisplay().getMetrics(metrics);
                horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalSpacingDp, metrics);
                verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalSpacingDp, metrics);
                edgeHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeHorizontalDp, metrics);
                edgeVertical = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, edgeVerticalDp, metrics);
                // itemWidth is the total horizontal inset each item carries: span 3, edges of 30px
                // and spacing of 15px give (60 + 30) / 3 = 30.
                itemWidth = (edgeHorizontal * 2 + horizontalSpacing * (spanCount - 1)) / spanCount;
            }
            outRect.top = verticalSpacing;
            outRect.bottom = 0;
            // n is the 1-based data position, and n % spanCount picks the column.
            int n = position + 1;
            // With those numbers, column 1 gets left 30 and right 0, column 2 gets left 30 + 1 ×
            // (15 − 30) = 15 and right 15, and column 3 gets left 0 and right 30, so each gap is
            // 15. With one span, n % 1 is 0, so left and right are both edgeHorizontal.
            if (n % spanCount == 1) {
                outRect.left = edgeHorizontal;
                outRect.right = itemWidth - outRect.left;
            } else if (n % spanCount == 0) {
                outRect.left = itemWidth - edgeHorizontal;
                outRect.right = edgeHorizontal;
            } else {
                outRect.left = edgeHorizontal + ((n - 1) % spanCount) * (horizontalSpacing - itemWidth);
                outRect.right = itemWidth - outRect.left;
            }

            // n at most spanCount means the first row, which gets the top edge margin instead of
            // the spacing.
            if (n - spanCount <= 0) {
                outRect.top = edgeVertical;
            }

            // The last row holds totalCount % spanCount items, or a full span when that is 0. For
            // example, 7 items in 3 columns give only n = 7 the bottom margin, while 6 items give
            // it to n 4 to 6.
            int totalCount = adapter.getData().size();
            int lastCount = totalCount % spanCount;
            if (n > totalCount - (lastCount != 0 ? lastCount : spanCount)) {
                outRect.bottom = edgeVertical;
            }
        }

    }
}
