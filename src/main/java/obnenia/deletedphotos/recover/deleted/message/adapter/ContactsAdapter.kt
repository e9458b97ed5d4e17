/*
 * Binds ContactItem rows into layout_item_contacts, showing the name and number and loading the
 * avatar from avatarPath through ImageLoader.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.ContactItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader

class ContactsAdapter : BaseQuickAdapter<Any,BaseViewHolder>(R.layout.layout_item_contacts) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed Any, so any element that is not a ContactItem throws ClassCastException
        // here.
        val contact = item as ContactItem
        holder.setText(R.id.tv_name,contact.name)
        holder.setText(R.id.tv_phone_number,contact.number)

        // If avatarUrl is empty, no load is started and iv_head is cleared.
        if(contact.avatarPath.isNotEmpty()){
            val view: ImageView = holder.getView(R.id.iv_head)
            ImageLoader.with(context).load(contact.avatarPath).into(view)
        } else {
            // Holders are recycled, so without this reset a contact with no avatar could show the
            // previous row's picture.
            holder.getView<ImageView>(R.id.iv_head).setImageDrawable(null)
        }
    }
}
