/*
 * Binds music MediaBean rows in the download list. Each row has two looks: stopped, with the
 * default control group and the date in tv_time, and playing, with the seek bar, elapsed and total
 * time, the second control group, the date in tv_time_2 and green name and author text. The full
 * convert also handles the edit-mode checkbox and cover, splits the file name into a name and an
 * extension tag, and falls back to R.string.unknow when the author is empty. The payload overload
 * redraws only the play-state part. All seek bars share ProgressTouchListener.instance.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.ProgressTouchListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

class DownloadMusicAdapter : BaseDownloadAdapter<Any, BaseViewHolder>(R.layout.item_download_music) {

    init {
        addChildClickViewIds(R.id.iv_more, R.id.iv_more_2, R.id.cb_ctrl, R.id.view_cover)
    }

    /**
     * The code treats file.duration as milliseconds and playProgress as seconds. For example, a
     * duration of 200000 ms with playProgress 50 gives 100 * 50 / 200 = 25.0, which is then passed
     * to AppUtils.toPercent.
     */
    fun calculateProgress(audio: MediaBean): Int {
        // Integer division drops the remainder, so 1999 ms counts as 1 second and anything under
        // 1000 ms gives 0. The 0 case returns early instead of dividing by zero.
        val totalSeconds = audio.file.duration / 1000L
        if (totalSeconds == 0L) {
            return 0
        }
        return AppUtils.toPercent(100 * (audio.playProgress.toFloat() / totalSeconds.toFloat()))
    }

    /**
     * This runs once per created holder, so the shared touch listener is attached once rather than
     * on every bind. The null check skips layouts that have no progress_music view.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val seekBar = viewHolder.itemView.findViewById<SeekBar>(R.id.progress_music)
        if (seekBar != null) {
            seekBar.setOnTouchListener(ProgressTouchListener.instance)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        var item1 = item as MediaBean

        // 处理编辑模式
        val cb = holder.getView<CheckBox>(R.id.iv_file_state)
        cb.isClickable = false
        // As in the other download lists, the checkbox is display-only and only visible in
        // editMode. The cover is shown in editMode and gone otherwise.
        if (editMode) {
            cb.visibility = View.VISIBLE
            cb.isChecked = item1.isSelected
            holder.setGone(R.id.view_cover, false)
        } else {
            cb.visibility = View.GONE
            cb.isChecked = false
            holder.setGone(R.id.view_cover, true)
        }
        holder.getView<View>(R.id.view_cover).setBackground(
            if (item1.isSelected)
                AppCompatResources.getDrawable(context, R.drawable.bg_download_music_docs_selected)
            else
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.bg_download_music_docs_unselected
                )
        )


        // 判断音乐状态
        val sb = holder.getView<SeekBar>(R.id.progress_music)
        val viewProgs = holder.getView<View>(R.id.view_indicator)
        val group = holder.getView<Group>(R.id.gp_time)
        val tvTotal = holder.getView<TextView>(R.id.tv_duration)
        val tvProg = holder.getView<TextView>(R.id.tv_progress_time)
        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvTime2 = holder.getView<TextView>(R.id.tv_time_2)
        val controlDefault = holder.getView<Group>(R.id.gp_ctrl_1)
        val controlPlaying = holder.getView<Group>(R.id.gp_ctrl_2)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvAuthor = holder.getView<TextView>(R.id.tv_author)
        // The playing branch fills tv_time_2 and the progress texts. The stopped branch writes the
        // date to tv_time, clears its padding and sets the seek bar back to 0.
        if (item1.isPlaying) {
            viewProgs.visibility = View.VISIBLE
            group.visibility = View.VISIBLE
            sb.visibility = View.VISIBLE
            sb.progress = calculateProgress(item1)
            // playProgress is in seconds, so it is scaled by 1000 to the milliseconds that
            // formatDuration receives for file.duration.
            tvProg.text =
                TimeFormatter.formatDuration(item1.playProgress.toLong() * 1000L)
            tvTotal.text = "/" + TimeFormatter.formatDuration(item1.file.duration)
            controlDefault.visibility = View.GONE
            controlPlaying.visibility = View.VISIBLE
            tvTime2.text = TimeFormatter.formatDate(item1.file.lastModifiedTime)

            // 修改文字颜色
            val color = ContextCompat.getColor(context, R.color.color_download_music_green)
            tvName.setTextColor(color)
            tvAuthor.setTextColor(color)

        } else {
            // The indicator becomes INVISIBLE and keeps its space, while the time group, seek bar
            // and playing controls become GONE.
            viewProgs.visibility = View.INVISIBLE
            group.visibility = View.GONE
            sb.visibility = View.GONE
            sb.progress = 0
            tvTime.setPadding(0, 0, 0, 0)
            controlDefault.visibility = View.VISIBLE
            controlPlaying.visibility = View.GONE
            tvTime.text = TimeFormatter.formatDate(item1.file.lastModifiedTime)

            // 修改文字颜色
            val color = ContextCompat.getColor(context, R.color.color_download_music_normal)
            tvName.setTextColor(color)
            tvAuthor.setTextColor(color)
        }

        // 标签
        val split = item1.file.fileName.let { if (it.contains(".")) listOf(it.substringBeforeLast("."), it.substringAfterLast(".")) else listOf(it) }
        tvName.setText(split[0])
        if (split.size > 1)
            holder.setText(R.id.tv_tag, split[1])
        else
            holder.setText(R.id.tv_tag, "  ")

        // 作者
        holder.setText(
            R.id.tv_author,
            if (item1.file.author.isEmpty())
                context.getString(R.string.unknow)
            else
                item1.file.author
        )

    }

    /**
     * Only payload 1 is handled, and it updates play state, progress and colours. When playing it
     * also writes tv_duration and tv_time_2; tv_time and the name keep their last full bind.
     */
    override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        var item1 =item as MediaBean

        for (payload in payloads) {
            // A non-Int payload throws ClassCastException here, and values other than 1 are
            // skipped.
            if (payload as Int == 1) {
                // 判断音乐状态
                val audio = item1 as MediaBean
                val tvTotal = holder.getView<TextView>(R.id.tv_duration)
                val tvTime2 = holder.getView<TextView>(R.id.tv_time_2)
                val sb = holder.getView<SeekBar>(R.id.progress_music)
                val viewProgs = holder.getView<View>(R.id.view_indicator)
                val group = holder.getView<Group>(R.id.gp_time)
                val tvProg = holder.getView<TextView>(R.id.tv_progress_time)
                val controlDefault = holder.getView<Group>(R.id.gp_ctrl_1)
                val controlPlaying = holder.getView<Group>(R.id.gp_ctrl_2)
                val tvName = holder.getView<TextView>(R.id.tv_name)
                val tvAuthor = holder.getView<TextView>(R.id.tv_author)
                // This must match the play-state block in convert. If the two drift apart, a row
                // looks different depending on whether it was fully rebound or refreshed by
                // payload.
                if (audio.isPlaying) {
                    viewProgs.visibility = View.VISIBLE
                    group.visibility = View.VISIBLE
                    sb.visibility = View.VISIBLE
                    sb.progress = calculateProgress(audio)
                    tvProg.text =
                        TimeFormatter.formatDuration(audio.playProgress.toLong() * 1000L)
                    tvTotal.text = "/" + TimeFormatter.formatDuration(audio.file.duration)
                    tvTime2.text = TimeFormatter.formatDate(audio.file.lastModifiedTime)
                    controlDefault.visibility = View.GONE
                    controlPlaying.visibility = View.VISIBLE

                    // 修改文字颜色
                    val color = ContextCompat.getColor(context, R.color.color_download_music_green)
                    tvName.setTextColor(color)
                    tvAuthor.setTextColor(color)

                } else {
                    viewProgs.visibility = View.INVISIBLE
                    group.visibility = View.GONE
                    sb.visibility = View.GONE
                    sb.progress = 0
                    controlDefault.visibility = View.VISIBLE
                    controlPlaying.visibility = View.GONE

                    // 修改文字颜色
                    val color = ContextCompat.getColor(context, R.color.color_download_music_normal)
                    tvName.setTextColor(color)
                    tvAuthor.setTextColor(color)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
