/*
 * Binds one row per AppItem with its icon, its name and a select indicator that mirrors
 * item.selected.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem

class SelectAppAdapter : BaseQuickAdapter<AppItem, BaseViewHolder>(R.layout.item_select_app) {

    override fun convert(holder: BaseViewHolder, item: AppItem) {
        holder.setImageDrawable(R.id.iv_app_icon, item.icon)
        holder.setText(R.id.tv_app_name, item.name)
        holder.getView<ImageView>(R.id.iv_select).setSelected(item.selected)
    }

    /**
     * A payload bind updates only the select indicator and leaves the icon and name as bound, so a
     * change to item.selected can be shown with a payload notify.
     */
    override fun convert(holder: BaseViewHolder, item: AppItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.getView<ImageView>(R.id.iv_select).setSelected(item.selected)
    }

}
