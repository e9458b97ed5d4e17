/*
 * Handles a tap on a contacts list row. It takes that row's ContactItem from the adapter data and
 * passes its name, number and avatar path to the fragment's view model. The cast throws if the row
 * holds another type.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.ContactsFragment

class ContactItemClickListener(
    @JvmField val fragment: ContactsFragment
) : AdapterItemClickListener2 {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val contactBean = adapter.data[position] as ContactItem
        val viewModel = fragment.viewModel
        viewModel.addContactInternal(contactBean.name, contactBean.number, contactBean.avatarPath, true)
    }
}
