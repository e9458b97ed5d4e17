/*
 * Lists Country entries with the country name and a formatted dialing code, and marks each row's
 * selected state from country.isSelected.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.Country

class CountriesAdapter(
    data: MutableList<Country>
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_rv_country, data as MutableList<Any>) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val country = item as Country

        holder.setText(R.id.country_name,country.info.name) // 国家名称

        holder.setText(R.id.country_code,context.getString(R.string.country_code,country.info.code)) // 国家区号

        // This is set on every bind, true or false, so a recycled row never keeps an earlier
        // selection.
        holder.getView<ConstraintLayout>(R.id.cl_root).isSelected = country.isSelected

    }
}
