/*
 * Gives grid items spacing based on their column and on whether they sit in the first row. In
 * simple mode, the adapter position decides column and row. Otherwise, items of view type 0 get no
 * offsets and split the list into runs, and every other item is placed by its index within its
 * run. The first column has no left gap and twice GRID_SPACE on the right, the last column mirrors
 * this, and middle columns get GRID_SPACE on each side. Rows after the first get twice GRID_SPACE
 * above, and every item gets GRID_SPACE below.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration
{

	/** 列表中的间距 */
	public int GRID_SPACE;
	
	/** 间距的颜色 */
	public int dividerColor = 0;
	/** 间距的画笔 */
	public Paint mPaint;

	/**
	 * Index within the current run of non-type-0 items; it is recomputed on every non-simple call.
	 */
	public int position = 0;
	
	public boolean isSimpleMode = true;

	public RecycleGridDivider() {
		this(1, true);
	}

	public RecycleGridDivider(int space, boolean isSimpleMode)
	{
		super();

		this.GRID_SPACE = space;
		this.isSimpleMode = isSimpleMode;
		
		initView();
	}
	
	/***
	 * 初始化必要参数
	 */
	private void initView() {
		
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(dividerColor);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setStrokeWidth(GRID_SPACE);
	}
	
	/***
	 * 根据position设置间隔
	 */
	public final void setOffsets(int position, Rect outRect, int spanCount) {
		
		//如果为第一行的项
		if (position < spanCount)
		{
			//如果为首列项
			if (position % spanCount == 0)
			{   //设置右边空格
				// With spanCount 1, every item takes this first-column branch; with spanCount 2
				// there is no middle column.
				outRect.set(0, 0, GRID_SPACE * 2, GRID_SPACE);
			}
			//如果为尾列项
			else if (position % spanCount == spanCount - 1)
			{   //设置左边空格
				outRect.set(GRID_SPACE * 2, 0, 0, GRID_SPACE);
			}
			//如果为中间列
			else
			{   //左右都设置空格
				outRect.set(GRID_SPACE, 0, GRID_SPACE, GRID_SPACE);
			}
		}
		else 
		{
			//其他项的处理
			//如果为首列项
			if (position % spanCount == 0)
			{   //设置右边空格
				outRect.set(0, GRID_SPACE * 2, GRID_SPACE * 2, GRID_SPACE);
			}
			//如果为尾列项
			else if (position % spanCount == spanCount - 1)
			{   //设置左边空格
				outRect.set(GRID_SPACE * 2, GRID_SPACE * 2, 0, GRID_SPACE);
			}
			else
			{   //左右都设置空格
				// For spanCount 3 and GRID_SPACE 4, position 4 is in the second row and middle
				// column, and it gets left 4, top 8, right 4, bottom 4.
				outRect.set(GRID_SPACE, GRID_SPACE * 2, GRID_SPACE, GRID_SPACE);
			}
		}
	}

	/***
	 * 每一个子项调用一次
	 */
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		// The cast requires a GridLayoutManager, which supplies the span count.
		GridLayoutManager layoutManager = ((GridLayoutManager) parent.getLayoutManager());

		int childCount = parent.getChildCount();
		int spanCount = layoutManager.getSpanCount();
		
		int position = parent.getChildAdapterPosition(view);

        if (isSimpleMode) {   //添加间隔
			setOffsets(position, outRect, spanCount);
        }
        else {
          	// In non-simple mode, the column comes from the item's index after the nearest
          	// preceding type-0 item, so offsets do not depend on the order of calls.
          	int type = parent.getAdapter().getItemViewType(position);
        	//类型为0的项不设置间隔，并重新计数
        	if(type != 0) {
        		this.position = 0;
        		// Example: view types [0, 1, 1, 1] give position 3 a run index of 2, so with
        		// spanCount 3 it is laid out as the last column of the first row.
        		for (int i = position - 1; i >= 0 && parent.getAdapter().getItemViewType(i) != 0; i--) {
        			this.position ++;
        		}
        		setOffsets(this.position, outRect, spanCount);
        	}
        	else {
        		this.position = 0;
        	}
        }
        
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
	}
}
