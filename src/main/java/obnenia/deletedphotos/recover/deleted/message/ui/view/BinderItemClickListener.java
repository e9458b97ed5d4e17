/*
 * Click listener that ties one view holder to its BaseBinderAdapter. On a click it reads the
 * holder's current binding position and turns it into an index into adapter.c by subtracting one
 * when u() is true. It then calls F with the holder's view type and reads that entry.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class BinderItemClickListener implements View.OnClickListener {
    public final BaseBinderAdapter adapter;
    public final BaseViewHolder viewHolder;

    public BinderItemClickListener(BaseViewHolder baseViewHolder, BaseBinderAdapter baseBinderAdapter) {
        this.viewHolder = baseViewHolder;
        this.adapter = baseBinderAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        BaseBinderAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, meaning the holder has no current binding position, so
        // the click is ignored.
        if (bindingAdapterPosition != -1) {
            // For example, binding position 3 gives index 2 when u() is true and stays 3 when it
            // is false.
            int position = bindingAdapterPosition - (adapter.u() ? 1 : 0);
            adapter.F(viewHolder.getItemViewType());
            Intrinsics.checkNotNullExpressionValue(view, "it");
            adapter.c.get(position);
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
