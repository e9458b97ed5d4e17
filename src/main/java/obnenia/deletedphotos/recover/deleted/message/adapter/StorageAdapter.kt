package obnenia.deletedphotos.recover.deleted.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Passes null data, so the base adapter starts empty. animationEnabled starts true.
 */
abstract class StorageAdapter<T, VH : BaseViewHolder>(layoutResId: Int) : BaseQuickAdapter<T, VH>(layoutResId, null) {

    var animationEnabled: Boolean = true

    /** Rows show their check box; a tap on it flips the item's selection. */
    var isSelectMode: Boolean = true
}
