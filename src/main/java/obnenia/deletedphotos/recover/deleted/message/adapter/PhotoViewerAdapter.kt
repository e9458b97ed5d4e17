/*
 * Binds a pager of MediaItem6 entries for full-screen viewing. Each page loads item.path with a
 * placeholder, either into the zoomable photo_view or into the plain cover with its video frame,
 * depending on mediaType. In both branches the iv_video_ctrl view is set gone.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem6

class PhotoViewerAdapter(data: ArrayList<MediaItem6>) : BaseQuickAdapter<MediaItem6, BaseViewHolder>(R.layout.item_photo_viewer, data) {
    override fun convert(holder: BaseViewHolder, item: MediaItem6) {
        val type: Int = item.mediaType
        // Types 1 and 32 are shown in the zoomable photo view
        if (type != 1 && type != 32) {
            // Every other type hides photo_view and shows the plain cover inside its video frame,
            // so exactly one image view is visible per page.
            holder.setGone(R.id.photo_view, true)
            holder.setGone(R.id.iv_cover, false)
            holder.setGone(R.id.fl_video_cover, false)
            holder.setGone(R.id.iv_video_ctrl, true)
            val load = ImageLoader.with(context).load(item.path).placeholder(R.drawable.ic_file_place_holder)
            load.into(holder.getView<ImageView>(R.id.iv_cover))
        } else {
            // Both branches set all four views, so a recycled page never keeps the other layout.
            holder.setGone(R.id.photo_view, false)
            holder.setGone(R.id.iv_cover, true)
            holder.setGone(R.id.fl_video_cover, true)
            holder.setGone(R.id.iv_video_ctrl, true)
            val load = ImageLoader.with(context).load(item.path).placeholder(R.drawable.ic_file_place_holder)
            load.into(holder.getView<ImageView>(R.id.photo_view))
        }
    }

    init {
        // Taps on either image view or the root go to the item-child click listener.
        this.addChildClickViewIds(R.id.photo_view, R.id.iv_cover, R.id.cl_root)
    }
}
