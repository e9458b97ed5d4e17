/*
 * Adds spacing around the items of a list whose data is split into sections by header items, for a
 * RecyclerView that uses a LinearLayoutManager and a BaseNodeAdapter. Sections are rebuilt from
 * the adapter's data when the adapter changes identity or reports a data change through
 * adapterObserver, so getItemOffsets only has to find the section that holds a position. Ordinary
 * items get side gaps and a bottom gap, the last item of each section gets the section-end gap,
 * and headers get none. Gap sizes are given in dp and converted to pixels on first use.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseNodeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 线性列表中，为每一个栏目内部的条目添加边距。
 */
public class LinearSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * -1 marks the pixel gaps as not yet converted; getItemOffsets converts them on the first data
     * item it handles.
     */
    public int startGapPx = -1;
    public int endGapPx = -1;
    public int sectionEndGapPx;

    public float startGapDp;
    public float endGapDp;
    public float middleGapDp;
    public float bottomGapDp;

    /**
     * The adapter the observer is currently registered on, compared by identity to detect a new
     * adapter.
     */
    public BaseNodeAdapter adapter;

    /**
     * Inclusive data-index ranges of the items between headers, in list order.
     */
    public List<Section> sections = new ArrayList<>();

    public LinearSectionAverageGapItemDecoration(float startGapDp, float endGapDp, float middleGapDp, float bottomGapDp) {
        this.startGapDp = startGapDp;
        this.endGapDp = endGapDp;
        this.middleGapDp = middleGapDp;
        this.bottomGapDp = bottomGapDp;
    }

    /**
     * startPos and endPos are inclusive indexes into the adapter's data, not adapter positions.
     */
    public class Section {
        public int startPos = 0;
        public int endPos = 0;

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        boolean isParent = parent.getLayoutManager() instanceof LinearLayoutManager;
        boolean isAdapter = parent.getAdapter() instanceof BaseNodeAdapter;

        if(!isParent || !isAdapter) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        BaseNodeAdapter adapter = (BaseNodeAdapter)parent.getAdapter();

        // On first use, or when the RecyclerView gets another adapter, the observer moves to the
        // new adapter and the sections are rebuilt before any lookup.
        if(this.adapter != adapter) {
            if(this.adapter != null) {
                this.adapter.unregisterAdapterDataObserver(adapterObserver);
            }
            this.adapter = adapter;
            this.adapter.registerAdapterDataObserver(adapterObserver);
            rebuildSections();
        }

        int pos;
        /***
         * 如果是第一个位置，不设置边距。
         */
        if(parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        else {
            // Subtracting the header layout turns the adapter position into a data index; -1 here
            // means the view has no adapter position.
            pos = parent.getChildAdapterPosition(view) - (adapter.hasHeaderLayout()?1:0);
            if(pos == -1) {
                return;
            }
        }
        /**
         * 判断是否在容器之外的范围，即为页脚。
         */
        if(pos == this.adapter.getData().size()) {
            return;
        }
        Object item = adapter.getItem(pos);
        /**
         * 如果不是标题，就是普通数据
         */
        if(item != null && !MediaGroup.isHeader(item)) {
            Section current = null;
            /**
             * 看该位置属于哪个栏目
             */
            for(Section section : sections) {
                // Linear search; an index that falls in no section, such as one after a trailing
                // header, gets no offsets.
                if(pos >= section.startPos && pos <= section.endPos) {
                    current = section;
                    break;
                }
            }
            if(current == null) {
                return;
            }
            /**
             * 做一次转换，这里的数据是屏幕逻辑值向物理值。
             */
            if(startGapPx < 0 || endGapPx < 0) {
                DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                startGapPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, startGapDp, metrics);
                endGapPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, endGapDp, metrics);
                int middleGapPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, middleGapDp, metrics);
                sectionEndGapPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, bottomGapDp, metrics);
            }


            /**
             * 设置左、右和下的边距，上为0。
             */
            outRect.left = startGapPx;
            outRect.top = 0;
            // The right gap reuses startGapPx, as the left gap does; endGapPx is the bottom gap
            // for every item except the last one in a section.
            outRect.right = startGapPx;
            outRect.bottom = endGapPx;

            int sum = current.endPos - current.startPos + 1;
            /**
             * 栏目的最后一个位置要加尾部的边距。
             */
            if(pos + 1 - current.startPos > (sum - (sum % 1 == 0 ? 1 : sum % 1))) {
                outRect.bottom = sectionEndGapPx;
            }

            outRect.toShortString();
        }
        else {
            // Header items and null items get no offsets.
            outRect.set(0, 0, 0, 0);
        }
    }

    public final void rebuildSections() {
        if(adapter != null) {
            sections.clear();
            Section section = new Section();
            // Only data items are counted: the header, footer and empty-view slots are subtracted
            // from the adapter's item count.
            int count = adapter
                    .getItemCount()
                    - (adapter.hasHeaderLayout() ? 1 : 0)
                    - (adapter.hasFooterLayout() ? 1 : 0);

            if(adapter.hasEmptyView()) {
                count--;
            }
            for(int i = 0;i < count;i ++) {
                Object item = adapter.getItem(i);
                // A header closes the current section at the item before it and opens a new
                // section after it; a header at index 0 closes nothing. For data [H, a, b, H, c]
                // this yields sections 1..2 and 4..4.
                if(item != null && MediaGroup.isHeader(item)) {
                    if(i != 0) {
                        section.endPos = i - 1;
                        sections.add(section);
                    }
                    section = new Section();
                    section.startPos = i + 1;
                }
                else {
                    section.endPos = i;
                }
            }
            // Section keeps Object identity equality, and the open section is never added inside
            // the loop, so it is always appended here, even when count is 0 (giving 0..0).
            if(!sections.contains(section)) {
                sections.add(section);
            }
        }
    }


    /**
     * Every kind of notified change rebuilds all sections, so the ranges follow inserts, moves and
     * removals.
     */
    public RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuildSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            rebuildSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            rebuildSections();
        }

    };
}
