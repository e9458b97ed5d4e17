/*
 * Binds document rows from a MediaBean. In selection mode a checkbox and a cover overlay appear,
 * and the cover background follows isSelected. A file-type icon is chosen from the path's
 * extension, and the date and name are filled in. There is no payload path, so every change
 * rebinds the whole row, and only the more button and the cover report child clicks.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseNodeProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem2
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

class MediaDocsAdapter @JvmOverloads constructor(docsNodeProvider: DocsNodeProvider = DocsNodeProvider()) : BaseMediaAdapter(docsNodeProvider) {
    class DocsNodeProvider : BaseNodeProvider(R.layout.item_media_docs) {
        override fun convert(helper: BaseViewHolder, item: MediaItem2) {
            val fileBean = item as MediaBean
            var isChecked = helper.getView<CheckBox>(R.id.iv_file_state) as CheckBox
            // The checkbox only mirrors selection, so taps go to the registered click views rather
            // than flipping it.
            isChecked!!.isClickable = false

            var cover = helper.getView<View>(R.id.view_cover) as View

            // The checkbox and cover share one visibility, and the box is reset to unchecked when
            // hidden so a recycled row keeps no stale tick.
            if (getMediaAdapter().selectionMode) {
                isChecked!!.visibility = View.VISIBLE
                isChecked.isChecked = fileBean.isSelected
                cover!!.visibility = View.VISIBLE
            } else {
                isChecked!!.visibility = View.GONE
                isChecked.isChecked = false
                cover!!.visibility = View.GONE
            }
            val bg: Drawable? = if (fileBean.isSelected) {
                AppCompatResources.getDrawable(
                        context, R.drawable.bg_file_docs_selected
                )
            } else {
                AppCompatResources.getDrawable(
                        context, R.drawable.bg_audio_docs_unselected
                )
            }
            cover!!.setBackground(bg)
            // Matching ignores case and looks only at the end of the full path, so "Report.PDF"
            // gets file_pdf, while a name like "notes.md" or one with no extension keeps
            // file_other.
            val fileName = fileBean.file.absolutePath
            var resId = R.drawable.file_other
            if (fileName.endsWith(".pdf", true)) {
                resId = R.drawable.file_pdf
            } else if (fileName.endsWith(".xls", true) || fileName.endsWith(".xlsx", true)) {
                resId = R.drawable.file_xls
            } else if (fileName.endsWith(".txt", true)) {
                resId = R.drawable.file_txt
            } else if (fileName.endsWith(".ppt", true) || fileName.endsWith(".pptx", true)) {
                resId = R.drawable.file_ppt
            } else if (fileName.endsWith(".doc", true) || fileName.endsWith(".docx", true)) {
                resId = R.drawable.file_doc
            }
            helper.setImageResource(R.id.iv_cover, resId)
            helper.setText(R.id.tv_time, TimeFormatter.formatDate(fileBean.file.lastModifiedTime))
            helper.setText(R.id.tv_name, fileBean.file.fileName)
        }
    }

    init {
        // Only these two child views report clicks to the adapter's item-child listener.
        this.addChildClickViewIds(R.id.iv_more, R.id.view_cover)
    }
}
