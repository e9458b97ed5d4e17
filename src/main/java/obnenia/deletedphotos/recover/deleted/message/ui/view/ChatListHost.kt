package obnenia.deletedphotos.recover.deleted.message.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A is the concrete adapter type, so hosts expose their own adapter, and out MediaItem2 accepts
 * adapters of any MediaItem2 subtype.
 */
interface ChatListHost<A : BaseQuickAdapter<out MediaItem2, BaseViewHolder>> {
    val adapter: A
    val layoutManager: LinearLayoutManager
}
