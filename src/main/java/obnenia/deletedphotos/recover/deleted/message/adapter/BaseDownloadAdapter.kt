/*
 * Shared base for download list adapters, adding an editMode flag that the subclasses read while
 * binding rows.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseDownloadAdapter<T, VH : BaseViewHolder>(
    layoutResId: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, VH>(layoutResId, data) {

    var editMode = false

}
