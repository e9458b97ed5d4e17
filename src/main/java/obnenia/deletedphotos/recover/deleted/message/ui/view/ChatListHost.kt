package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A is the concrete adapter type, so hosts expose their own adapter, of any item type.
 */
interface ChatListHost<A : BaseQuickAdapter<*, BaseViewHolder>> {
    fun getAdapter(): A
    fun getLayoutManager(): LinearLayoutManager?
}
