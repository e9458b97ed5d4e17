/*
 * Binds photo and video grid cells from a MediaBean. Each cell loads its thumbnail from the file
 * path, shows a checkbox in selection mode, and shows a duration tag only when the provider's
 * viewType is 0. In selection mode a tap on the cover flips the bean's isSelected and rebinds that
 * cell before the usual child-click dispatch runs. Each created holder also gets a press-scale
 * effect on its cover.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseNodeProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem2
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.ViewUtils

class MediaPhotoVideoAdapter(type: Int, photoVideoProvider: PhotoVideoProvider = PhotoVideoProvider(type)) : BaseMediaAdapter(photoVideoProvider) {
    // In select mode a tap on the cover toggles the item's selection
    override fun setOnItemChildClick(v: View, position: Int) {
        // Adding headerLayoutCount turns the data index into an adapter position. The flip happens
        // before super runs, so click listeners already see the new isSelected value.
        if (selectionMode && v.id == R.id.iv_cover) {
            val fileBean = data[position] as MediaBean
            fileBean.isSelected = !fileBean.isSelected
            notifyItemChanged(headerLayoutCount + position)
        }
        super.setOnItemChildClick(v, position)
    }

    class PhotoVideoProvider(val viewType: Int) : BaseNodeProvider(R.layout.item_media_video_photo) {
        override fun convert(helper: BaseViewHolder, item: MediaItem2) {
            val fileBean = item as MediaBean
            var isChecked = helper.getView<CheckBox>(R.id.cb_file_state) as CheckBox

            isChecked!!.isClickable = false
            // The selected overlay follows isSelected alone, so it shows whether or not selection
            // mode is on.
            helper.setGone(R.id.view_cover, !fileBean.isSelected)
            // Hiding the checkbox also unchecks it, and the timestamp shows only outside selection
            // mode.
            if (getMediaAdapter().selectionMode) {
                isChecked!!.visibility = View.VISIBLE
                isChecked.isChecked = fileBean.isSelected
                helper.setVisible(R.id.tv_time, false)
            } else {
                isChecked!!.visibility = View.GONE
                isChecked.isChecked = false
                helper.setVisible(R.id.tv_time, true)
            }
            // A viewType of 0 shows the duration tag; any other value hides it.
            if (viewType == 0) {
                helper.setVisible(R.id.cl_video_tag, true)
                helper.setText(R.id.tv_video_duration, TimeFormatter.formatDuration(fileBean.file.duration))
            } else {
                helper.setVisible(R.id.cl_video_tag, false)
            }
            helper.setText(R.id.tv_time, TimeFormatter.formatDate(fileBean.file.lastModifiedTime))
            // The thumbnail is loaded from the file's absolute path into the cover on every bind.
            ImageLoader.with(context)
                    .loadPath(fileBean.file.absolutePath)
                    .into(helper.getView<ImageView>(R.id.iv_cover))
        }
    }

    init {
        // The cover reports both taps and long presses to the adapter's listeners.
        this.addChildClickViewIds(R.id.iv_cover)
        this.addChildLongClickViewIds(R.id.iv_cover)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val cover = viewHolder.itemView.findViewById<ImageView>(R.id.iv_cover)
        if (cover != null) {
            // The press effect is set once per created holder; cells without iv_cover are skipped.
            ViewUtils.setPressScale(cover, 0.95f)
        }
    }
}
