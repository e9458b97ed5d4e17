/*
 * Binds grid cells for images and videos: the cover picture loaded from the item path, the size, a
 * duration tag for video types, and selection marks. Clicks on the cover and the state icon, and
 * long clicks on the cover, reach the listeners. Only a tap on the state icon in select mode
 * toggles selection, followed by a payload-16 redraw that the payload overload handles.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageMediaItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

class StorageImageAdapter : StorageAdapter<StorageMediaItem, BaseViewHolder>(R.layout.item_storage_image) {
	init {
		addChildClickViewIds(R.id.iv_cover, R.id.iv_state);
		addChildLongClickViewIds(R.id.iv_cover);
	}

	override fun setOnItemChildClick(view: View, position: Int) {
		// A cover tap never changes selection here, even in select mode; the super call passes it
		// on to the listener.
		if (isSelectMode) {
			if (view.id == R.id.iv_state) {
				data.get(position).isSelected = !data.get(position).isSelected
				notifyItemChanged(position + headerLayoutCount, 16)
			}
		}
		super.setOnItemChildClick(view, position);
	}

	override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
		super.onItemViewHolderCreated(viewHolder, viewType)
	}

	override fun convert(helper: BaseViewHolder, item: StorageMediaItem) {
		helper.setText(R.id.tv_size, StorageUtils.formatFileSize(item.sizeMax))
		val state = helper.getView<ImageView>(R.id.iv_state)
		// The cover overlay shows only for selected items, in or out of select mode, while the
		// state icon appears only in select mode.
		helper.setGone(R.id.view_cover, !item.isSelected)
		if (isSelectMode) {
			state.visibility = View.VISIBLE
			state.isSelected = item.isSelected
		} else {
			state.visibility = View.GONE
			state.isSelected = false
		}

		// media types 2 and 64 are videos and show the duration tag
		if (item.mediaType == 2 || item.mediaType == 64) {
			helper.setVisible(R.id.cl_video_tag, true)
			// The tag reads item.duration, while the audio rows format mediaDuration.
			helper.setText(R.id.tv_video_duration, TimeFormatter.formatDuration(item.duration))
		} else {
			helper.setVisible(R.id.cl_video_tag, false)
		}

		// This runs on every full bind, so a recycled holder is handed the new item's path.
		ImageLoader.with(context).load(item.path).into(helper.getView<ImageView>(R.id.iv_cover))
	}

	override fun convert(helper: BaseViewHolder, item: StorageMediaItem, payloads: List<Any>) {
		for (payload in payloads) {
			// Every payload is cast to Int. Only 16 is acted on, and the video tag and picture are
			// left as they are.
			if ((payload as Int) == 16) {
				val state = helper.getView<ImageView>(R.id.iv_state)
				helper.setGone(R.id.view_cover, !item.isSelected)
				if (isSelectMode) {
					state.visibility = View.VISIBLE
					state.isSelected = item.isSelected
				} else {
					state.visibility = View.GONE
					state.isSelected = false
				}
			}
		}

	}
}
