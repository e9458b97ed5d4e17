/*
 * Binds one drawer row per AppItem with its icon, its name, a selected-state indicator and a badge
 * bubble. The indicator is selected when the row's package equals selectedPackageName, and the
 * bubble comes from the AppBadgeRegistry counts through updateBubble. Both the full bind and the
 * payload bind refresh these two.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem

class DrawSelectAppAdapter : BaseQuickAdapter<AppItem, BaseViewHolder>(R.layout.item_drawer_select_app) {

    // Shows the bubble for apps with a positive count, never for the current app
    fun updateBubble(item: AppItem, holder: BaseViewHolder) {
        val appId = AppBadgeRegistry.getAppId(item.packageName)
        val num = if (AppBadgeRegistry.badgeCounts.containsKey(appId)) AppBadgeRegistry.badgeCounts[appId]!! else 0
        var bubbleCount: Int = num
        // For example, a stored count of 3 shows the bubble for another app but is zeroed here
        // when the row is the current app; a package absent from badgeCounts gets 0 and stays
        // hidden.
        if (appId == AppBadgeRegistry.getAppId(AppBadgeRegistry.currentApp.packageName)) bubbleCount = 0
        holder.getView<View>(R.id.v_bubble).setVisibility(if (bubbleCount <= 0) View.GONE else View.VISIBLE)
    }

    override fun convert(holder: BaseViewHolder, item: AppItem) {
        holder.setImageDrawable(R.id.iv_wa, item.icon)
        holder.setText(R.id.tv_wa, item.name)
        holder.getView<ImageView>(R.id.iv_state).setSelected(TextUtils.equals(selectedPackageName, item.packageName))
        updateBubble(item, holder)
    }

    override fun convert(holder: BaseViewHolder, item: AppItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.getView<ImageView>(R.id.iv_state).setSelected(TextUtils.equals(selectedPackageName, item.packageName))
        updateBubble(item, holder)
    }

    /**
     * Defaults to the first entry of AppConstants.PACKAGES; assigning it does not redraw any rows,
     * so the adapter must be notified before the indicator changes.
     */
    var selectedPackageName: String = AppConstants.PACKAGES[0]

}
