/*
 * Binds document MediaBean rows in the download list. Each row gets an icon chosen from the file
 * name extension, the last-modified date and a shortened name. In editMode it also shows a
 * selection checkbox and a cover overlay whose background reflects isSelected. Only iv_more and
 * view_cover report child clicks.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

class DownloadDocsAdapter : BaseDownloadAdapter<Any, BaseViewHolder>(R.layout.item_download_docs) {

    init {
        addChildClickViewIds(R.id.iv_more, R.id.view_cover)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        val item1 = item as MediaBean

        // 处理编辑模式
        val cb = holder.getView<CheckBox>(R.id.iv_file_state)
        // The checkbox is display-only, so taps reach the cover child-click handler instead of
        // toggling the box.
        cb.isClickable = false
        val cover = holder.getView<View>(R.id.view_cover)
        // editMode is inherited from BaseDownloadAdapter and read on each bind, so toggling it
        // needs a data refresh to take effect.
        if (editMode) {
            cb.visibility = View.VISIBLE
            cb.isChecked = item1.isSelected
            cover.visibility = View.VISIBLE
        } else {
            cb.visibility = View.GONE
            cb.isChecked = false
            cover.visibility = View.GONE
        }
        // 处理封面
        cover.setBackground(
            if (item1.isSelected)
                AppCompatResources.getDrawable(context, R.drawable.bg_download_music_docs_selected)
            else
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_download_music_docs_unselected
                )
        )

        // 图标
        var resId: Int
        val name = item1.file.fileName
        // Extensions are compared case-insensitively and the first match wins. For example,
        // "Report.PDF" gets the pdf icon, while "notes.md" or a name without a dot falls through
        // to file_other.
        if (name.endsWith(".pdf", true)) {
            // pdf
            resId = R.drawable.file_pdf
        } else if (name.endsWith(".xls", true) || name.endsWith(
                ".xlsx",
                true
            )
        ) {
            // excel
            resId = R.drawable.file_xls
        } else if (name.endsWith(".txt", true)) {
            // 纯文本文件
            resId = R.drawable.file_txt
        } else if (name.endsWith(".ppt", true) || name.endsWith(".pptx", true)) {
            // ppt
            resId = R.drawable.file_ppt
        } else if (name.endsWith(".doc", true) || name.endsWith(".docx", true)) {
            // word文档
            resId = R.drawable.file_doc
        } else {
            // 其他文件
            resId = R.drawable.file_other
        }

        holder.setImageResource(R.id.iv_cover, resId)


        // 时间
        holder.setText(R.id.tv_time, TimeFormatter.formatDate(item1.file.lastModifiedTime))

        // 名称
        var name2 = item1.file.fileName
        // Names longer than 26 characters keep their first and last 13. A 30-character name
        // becomes 13 + 3 + 13 = 29 characters, and a 26-character name is shown unchanged.
        if (name2.length > 26) {
            name2 =
                name2.subSequence(0, 13)
                    .toString() + "..." + name2.subSequence(name2.length - 13, name2.length)
        }
        holder.setText(R.id.tv_name, name2)
    }
}
