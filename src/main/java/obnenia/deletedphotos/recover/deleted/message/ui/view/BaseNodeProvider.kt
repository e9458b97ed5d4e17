package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.adapter.BaseMediaAdapter

/**
 * A row provider of the media lists: binds MediaItem2 rows into its layout. Group headers are
 * item type 1, files item type 2 (BaseMediaAdapter.getItemType).
 */
abstract class BaseNodeProvider(override val layoutId: Int, override val itemViewType: Int = 2) :
    com.chad.library.adapter.base.provider.BaseNodeProvider() {

    abstract fun convert(helper: BaseViewHolder, item: MediaItem2)

    open fun convertPayloads(helper: BaseViewHolder, item: MediaItem2, payloads: List<Any>) {}

    final override fun convert(helper: BaseViewHolder, item: BaseNode) = convert(helper, item as MediaItem2)

    final override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) =
        convertPayloads(helper, item as MediaItem2, payloads)

    fun getMediaAdapter(): BaseMediaAdapter = getAdapter() as BaseMediaAdapter
}
