/*
 * Binds photo and video MediaBean thumbnails and loads each cover image from its file path through
 * ImageLoader. In editMode, a tap on iv_cover flips the item's isSelected and redraws that row
 * before the normal child-click callback runs. On bind, the overlay and checkbox follow
 * isSelected. A mediaType of 0 shows the video duration tag, and any other value hides it.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.ViewUtils

class DownloadPhotoVideoAdapter(val mediaType: Int) :
    BaseDownloadAdapter<Any, BaseViewHolder>(R.layout.item_media_video_photo) {

    init {
        addChildClickViewIds(R.id.iv_cover)
        addChildLongClickViewIds(R.id.iv_cover)
    }

    override fun setOnItemChildClick(view: View, position: Int) {
        // 处理选中
        if (editMode && view.id == R.id.iv_cover) {
            var item1 = data[position] as MediaBean
            item1.isSelected=!item1.isSelected
            // 刷新当前Item
          notifyItemChanged(position + if (hasHeaderLayout()) 1 else 0)
        }
        // super runs after the toggle, so a click listener already sees the new isSelected value.
        super.setOnItemChildClick(view, position)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val image = viewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)
        if (image != null) {
            // This is applied once per created holder: pressing the cover scales it to 0.95.
            ViewUtils.setPressScale(image, 0.95f)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        var item1 =item as MediaBean

        holder.setGone(R.id.tv_time, true) // 时间
        // 处理编辑模式
        val cb = holder.getView<CheckBox>(R.id.cb_file_state)
        cb.isClickable = false
        // The overlay follows isSelected even outside editMode, so selected items stay marked
        // after edit mode ends unless their flags are cleared.
        holder.setGone(R.id.view_cover, !item1.isSelected)
        if (editMode) {
            cb.visibility = View.VISIBLE
            cb.isChecked = item1.isSelected
        } else {
            cb.visibility = View.GONE
            cb.isChecked = false
        }

        // 处理视频文件时长
        if (mediaType == 0) {
            holder.setVisible(R.id.cl_video_tag, true)
            holder.setText(
                R.id.tv_video_duration,
                TimeFormatter.formatDuration(item1.file.duration)
            )
        } else {
            holder.setVisible(R.id.cl_video_tag, false)
        }

        // 加载封面图
        ImageLoader.with(context).load(item1.file.absolutePath)
            .into(holder.getView<ImageView>(R.id.iv_cover))

    }
}
