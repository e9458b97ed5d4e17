/*
 * Binds document rows: a type icon picked from the file-name suffix, a shortened name, the
 * formatted size and, in select mode, a selection icon and cover. A tap on the selection icon
 * toggles the item and redraws only its selection views through payload 16, which the payload
 * overload of convert handles; that overload ignores all other payloads.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageMediaItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.StringsHelper
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageUtils

class StorageDocsAdapter : StorageAdapter<StorageMediaItem, BaseViewHolder>(R.layout.item_storage_docs) {
	init {
		addChildClickViewIds(R.id.iv_file_state, R.id.iv_more, R.id.view_cover)
	}

	override fun setOnItemChildClick(view: View, position: Int) {
		// Only a tap on the state icon in select mode toggles selection; adding the header count
		// turns the data position into an adapter position for the partial redraw.
		if (isSelectMode && view.id == R.id.iv_file_state) {
			data.get(position).isSelected = !data.get(position).isSelected
			notifyItemChanged(position + headerLayoutCount, 16)
		}

		super.setOnItemChildClick(view, position);
	}

	override fun convert(helper: BaseViewHolder, item: StorageMediaItem) {
		val selectView = helper.getView<ImageView>(R.id.iv_file_state)
		val viewCover = helper.getView<View>(R.id.view_cover)
		// The cover's visibility follows select mode directly, while its background shows whether
		// the item is selected.
		if (isSelectMode) {
			selectView.visibility = View.VISIBLE
			selectView.isSelected = item.isSelected
			viewCover.visibility = View.VISIBLE
		} else {
			selectView.visibility = View.GONE
			selectView.isSelected = false
			viewCover.visibility = View.GONE
		}
		viewCover.background = if (item.isSelected) {
			AppCompatResources.getDrawable(context, R.drawable.bg_download_music_docs_selected)
		} else {
			AppCompatResources.getDrawable(context, R.drawable.bg_download_music_docs_unselected)
		}

		val path = item.displayName
		// Suffixes are tested in order, with the last argument true. The .xlsx, .pptx and .docx
		// suffixes need their own tests because ".xls" does not match a name ending in ".xlsx".
		// Any name that matches none of them, including one without a dot, gets the generic icon.
		helper.setImageResource(
			R.id.iv_cover, if (StringsHelper.endsWith(path, ".pdf", true)) {
				R.drawable.file_pdf
			} else if (StringsHelper.endsWith(path, ".xls", true) || StringsHelper.endsWith(path, ".xlsx", true)) {
				R.drawable.file_xls
			} else if (StringsHelper.endsWith(path, ".txt", true)) {
				R.drawable.file_txt
			} else if (StringsHelper.endsWith(path, ".ppt", true) || StringsHelper.endsWith(path, ".pptx", true)) {
				R.drawable.file_ppt
			} else if (StringsHelper.endsWith(path, ".doc", true) || StringsHelper.endsWith(path, ".docx", true)) {
				R.drawable.file_doc
			} else {
				R.drawable.file_other
			}
		)
		var name = item.displayName
		// Names over 26 characters keep their first and last 13 characters, so the suffix stays
		// visible. For example, a 30-character name keeps indices 0 to 12 and 17 to 29 and shows
		// 29 characters including the dots.
		if (name.length > 26) {
			val before = name.subSequence(0, 13);
			val after = name.subSequence(name.length - 13, name.length);
			name = "${before}...${after}";
		}
		helper.setText(R.id.tv_name, name)
		helper.setText(R.id.tv_size, StorageUtils.formatFileSize(item.sizeMax))
	}

	override fun convert(helper: BaseViewHolder, item: StorageMediaItem, payloads: List<Any>) {
		// Each payload must be an Int or the cast throws; only 16 is acted on.
		for (payload in payloads) {
			when (payload as Int) {
				16 -> {
					val ivSelectState = helper.getView<ImageView>(R.id.iv_file_state)
					val viewCover = helper.getView<View>(R.id.view_cover)
					helper.setGone(R.id.view_cover, !item.isSelected)
					if (isSelectMode) {
						ivSelectState.visibility = View.VISIBLE
						ivSelectState.isSelected = item.isSelected
						viewCover.visibility = View.VISIBLE
					} else {
						ivSelectState.visibility = View.GONE
						ivSelectState.isSelected = false
						viewCover.visibility = View.GONE
					}
					viewCover.background = if (item.isSelected) {
						AppCompatResources.getDrawable(context, R.drawable.bg_download_music_docs_selected)
					} else {
						AppCompatResources.getDrawable(context, R.drawable.bg_download_music_docs_unselected)
					}
				}
			}
		}
	}
}
