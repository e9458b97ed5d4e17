package obnenia.deletedphotos.recover.deleted.message.ui.view

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R

/**
 * The date header of a group of files in the media lists.
 */
class DefaultTitleProvider : BaseNodeProvider(R.layout.item_rv_media_title, 1) {
    override fun convert(helper: BaseViewHolder, item: MediaItem2) {
        helper.setText(R.id.tv_date, (item as MediaGroup).title)
    }
}
