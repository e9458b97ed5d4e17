/*
 * Handles long clicks on a BaseViewHolder's item view. It turns the holder's adapter position into
 * a data position and passes it to the adapter's m_3 callback, whose answer decides whether the
 * click is consumed.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
  public final BaseViewHolder viewHolder;

  public final BaseQuickAdapter adapter;

  public ItemLongClickListener(BaseViewHolder viewHolder, BaseQuickAdapter adapter) {
    this.viewHolder = viewHolder;
    this.adapter = adapter;
  }

  @Override
  public final boolean onLongClick(View view) {
    int bindingAdapterPosition = this.viewHolder.getBindingAdapterPosition();
    boolean handled = false;
    // -1 is RecyclerView.NO_POSITION, returned when the holder has no binding adapter position,
    // and the click is then left unhandled.
    if (bindingAdapterPosition != -1) {
      // Position relative to the data, skipping the header if present
      int position = bindingAdapterPosition - (this.adapter.u() ? 1 : 0);
      ItemLongClickCallback listener = this.adapter.m_3;
      // With no callback set, false is returned, so the long click is not consumed.
      if (listener != null) {
        handled = listener.onItemLongClick(this.adapter, view, position);
      }
    }
    return handled;
  }
}
