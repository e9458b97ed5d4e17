/*
 * Binds file-detail rows of MediaItem4 items. Each item goes either to a photo view or to a plain
 * cover image, and its cover is loaded into whichever is shown. Both branches set the visibility
 * of all four views because recycled holders keep the previous item's state.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.CacheKey
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem4

class FileDetailsAdapter<T : MediaItem4>(data: ArrayList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_file_details, data) {

    init {
        // Registers these ids with the library so taps on them reach the item-child click
        // listener.
        addChildClickViewIds(R.id.photo_view, R.id.iv_cover, R.id.cl_root)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // File types 1 and 32 go into the photo view, every other type into the plain cover
        if (item.fileType != 1 && item.fileType != 32) {
            holder.setGone(R.id.photo_view, true)
            holder.setGone(R.id.iv_cover, false)
            holder.setGone(R.id.fl_video_cover, false)
            holder.setGone(R.id.iv_video_ctrl, true)
            // When useCover is false the placeholder drawable itself is loaded. The signature
            // joins the type digits and the path, e.g. fileType 32 and "/a/b.png" give
            // "32/a/b.png", so one path under two types caches separately.
            ImageLoader.with(context)
                .load(if (item.useCover) item.cover else R.drawable.ic_file_place_holder)
                .placeholder(R.drawable.ic_file_place_holder)
                .signature(CacheKey("${item.fileType}" + item.path))
                .into(holder.getView(R.id.iv_cover))
        } else {
            holder.setGone(R.id.photo_view, false)
            holder.setGone(R.id.iv_cover, true)
            holder.setGone(R.id.fl_video_cover, true)
            holder.setGone(R.id.iv_video_ctrl, true)
            ImageLoader.with(context)
                .load(if (item.useCover) item.cover else R.drawable.ic_file_place_holder)
                .placeholder(R.drawable.ic_file_place_holder)
                .signature(CacheKey("${item.fileType}" + item.path))
                .into(holder.getView(R.id.photo_view))
        }
    }
}
