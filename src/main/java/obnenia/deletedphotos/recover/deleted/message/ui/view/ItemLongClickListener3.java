/*
 * Turns a long press on an adapter row into an item index, fetches the helper registered for the
 * row's view type and the item, checks them for null, and returns false on every path, leaving the
 * press unconsumed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

public final class ItemLongClickListener3 implements View.OnLongClickListener {
	public final BaseViewHolder viewHolder;
	public final BaseProviderMultiAdapter adapter;

	@Override
	public final boolean onLongClick(View v) {
		RecyclerView.ViewHolder $viewHolder = this.viewHolder;
		BaseProviderMultiAdapter this$0 = this.adapter;
		Intrinsics.checkNotNullParameter($viewHolder, "$viewHolder");
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		int bindingAdapterPosition = $viewHolder.getBindingAdapterPosition();
		// -1 means the holder has no adapter position (RecyclerView.NO_POSITION), so nothing is
		// looked up.
		if (bindingAdapterPosition == -1) {
			return false;
		} else {
			// 去掉头部布局占用的位置
			int position = bindingAdapterPosition - (this$0.u() ? 1 : 0);
			int itemViewType = $viewHolder.getItemViewType();
			ItemHelper helper = (ItemHelper) this$0.H().get(itemViewType);
			Intrinsics.checkNotNullExpressionValue(v, "it");
			this$0.c.get(position);
			Objects.requireNonNull(helper);
			Intrinsics.checkNotNullParameter($viewHolder, "helper");
			Intrinsics.checkNotNullParameter(v, "view");
			return false;
		}
	}

	public ItemLongClickListener3(BaseViewHolder viewHolder, BaseProviderMultiAdapter adapter) {
		this.viewHolder = viewHolder;
		this.adapter = adapter;
	}
}
