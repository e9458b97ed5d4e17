/*
 * Binds AppItem rows and carries out drag moves through DragAdapter. The activity sets
 * isFiltering, which refuses moves and hides each row's drag handle.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity.managerApp

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Collections
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.DragAdapter

class ManagerAppAdapter :
  BaseQuickAdapter<AppItem, BaseViewHolder>(R.layout.item_manager_app), DragAdapter {
  var isFiltering = false
  /**
   * Swaps the two positions in data and notifies the move. While filtering it returns false and
   * leaves data unchanged.
   */
  override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
    if (isFiltering) {
      return false
    }
    Collections.swap(data, fromPosition, toPosition)
    notifyItemMoved(fromPosition, toPosition)
    Analytics.logEvent("longpress_change_order")
    return true
  }

  override fun convert(holder: BaseViewHolder, item: AppItem) {
    holder.setImageDrawable(R.id.ivAppIcon, item.icon)
    holder.setText(R.id.tvAppName, item.name)
    holder.getView<ImageView>(R.id.ivSelect).isSelected = item.selected
    holder.getView<ImageView>(R.id.ivDrag).visibility = if (isFiltering) View.GONE else View.VISIBLE
    // Hides the divider only on the last row.
    holder.getView<View>(R.id.view_divider).visibility =
      if (holder.adapterPosition == data.size - 1) View.GONE else View.VISIBLE
  }

  /**
   * A partial rebind with payloads refreshes only the selection state and the drag handle, and
   * leaves the icon and name as they are.
   */
  override fun convert(holder: BaseViewHolder, item: AppItem, payloads: List<Any>) {
    super.convert(holder, item, payloads)
    holder.getView<ImageView>(R.id.ivSelect).isSelected = item.selected
    holder.getView<ImageView>(R.id.ivDrag).visibility = if (isFiltering) View.GONE else View.VISIBLE
  }
}
