/*
 * Binds music rows from a MediaBean. The row shows a checkbox in selection mode, a cover
 * background chosen by isSelected, and a SeekBar driven by calculateProgress while the item plays.
 * convert does the full bind, while convertPayloads redraws only the play button, the icons and
 * the SeekBar for payload 1. Every created holder gets the shared SeekBarTouchListeners.INSTANCE
 * on its SeekBar.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import kotlin.math.roundToInt
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseNodeProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem2
import obnenia.deletedphotos.recover.deleted.message.ui.view.SeekBarTouchListeners
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

class MediaMusicAdapter @JvmOverloads constructor(musicNodeProvider: MusicNodeProvider = MusicNodeProvider()) : BaseMediaAdapter(musicNodeProvider) {
    class MusicNodeProvider : BaseNodeProvider(R.layout.item_media_music) {
        override fun convert(helper: BaseViewHolder, item: MediaItem2) {
            getMediaAdapter()
            val fileBean = item as MediaBean
            var isChecked = helper.getView<CheckBox>(R.id.iv_file_state) as CheckBox
            // The checkbox only mirrors isSelected, so taps fall through to the registered click
            // views.
            isChecked!!.isClickable = false
            // Hiding the box also unchecks it, so a reused holder shows no stale tick; the
            // timestamp and cover swap visibility with it.
            if (getMediaAdapter().selectionMode) {
                isChecked!!.visibility = View.VISIBLE
                isChecked.isChecked = fileBean.isSelected
                helper.setVisible(R.id.tv_time, false)
                helper.setGone(R.id.view_cover, false)
            } else {
                isChecked!!.visibility = View.GONE
                isChecked.isChecked = false
                helper.setVisible(R.id.tv_time, true)
                helper.setGone(R.id.view_cover, true)
            }
            val flContainer = helper.getView<View>(R.id.view_cover) as View
            // The background follows isSelected even when the cover is gone outside selection
            // mode.
            val bg: Drawable? = if (fileBean.isSelected) {
                AppCompatResources.getDrawable(
                        context, R.drawable.bg_file_docs_selected)
            } else {
                AppCompatResources.getDrawable(
                        context, R.drawable.bg_audio_docs_unselected)
            }
            flContainer.setBackground(bg)
            val ivCtrl = helper.getView<ImageButton>(R.id.cb_ctrl)
            val progress = helper.getView<SeekBar>(R.id.progress_music)
            val iv_music_progress = helper.getView<ImageView>(R.id.view_audio_progress)
            val iv_music = helper.getView<ImageView>(R.id.iv_music)
            // A playing row swaps both icons to their playing images and sets the bar from
            // calculateProgress. A stopped row resets the bar to 0 so a reused holder shows no
            // leftover position.
            if (fileBean.isPlaying) {
                ivCtrl.setImageResource(R.drawable.ic_media_state_playing)
                iv_music_progress.setImageResource(R.drawable.progress_music_playing)
                iv_music.setImageResource(R.drawable.ic_music_playing)
                val progressNum = calculateProgress(fileBean)
                progress.progress = progressNum
            } else {
                ivCtrl.setImageResource(R.drawable.ic_media_state_stop)
                iv_music_progress.setImageResource(R.drawable.progress_music_stop)
                iv_music.setImageResource(R.drawable.music_stop)
                helper.setVisible(R.id.iv_music, true)
                progress.progress = 0
            }
            // Texts are rewritten on each full bind because holders are recycled.
            helper.setText(R.id.tv_duration, TimeFormatter.formatDuration(fileBean.file.duration))
            helper.setText(R.id.tv_time, TimeFormatter.formatDate(fileBean.file.lastModifiedTime))
            helper.setText(R.id.tv_name, fileBean.file.fileName)
        }

        override fun convertPayloads(helper: BaseViewHolder, item: MediaItem2, payloads: List<Any>) {
            getMediaAdapter()
            // Each payload is cast to Int, so a payload of any other type throws, and values other
            // than 1 are skipped.
            for (payload in payloads) {
                // Payload 1 refreshes only the playback state
                if (payload as Int == 1) {
                    val fileBean = item as MediaBean
                    val ivCtrl = helper.getView<ImageButton>(R.id.cb_ctrl)
                    val progress = helper.getView<SeekBar>(R.id.progress_music)
                    val iv_music_progress = helper.getView<ImageView>(R.id.view_audio_progress)
                    val iv_music = helper.getView<ImageView>(R.id.iv_music)
                    if (fileBean.isPlaying) {
                        ivCtrl.setImageResource(R.drawable.ic_media_state_playing)
                        iv_music_progress.setImageResource(R.drawable.progress_music_playing)
                        iv_music.setImageResource(R.drawable.ic_music_playing)
                        val progressNum = calculateProgress(fileBean)
                        progress.progress = progressNum
                    } else {
                        ivCtrl.setImageResource(R.drawable.ic_media_state_stop)
                        iv_music_progress.setImageResource(R.drawable.progress_music_stop)
                        iv_music.setImageResource(R.drawable.music_stop)
                        helper.setVisible(R.id.iv_music, true)
                        progress.progress = 0
                    }
                }
            }
        }

        // Playback position as a percentage of the duration in seconds
        fun calculateProgress(fileBean: MediaBean): Int {
            // Long division drops the remainder, so a 90500 ms file gives gap 90, and playProgress
            // 45 gives 45/90 = 0.5, times 100, rounded to 50. A file under one second gives gap 0
            // and returns 0 instead of dividing a float by zero. Nothing clamps the result, so a
            // playProgress past gap yields more than 100.
            val gap = fileBean.file.duration / 1000
            return if (gap == 0L) 0 else (100 * (fileBean.playProgress.toFloat() / gap)).roundToInt()
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    init {
        // Taps on these child views go to the adapter's item-child click listener.
        this.addChildClickViewIds(R.id.iv_more, R.id.cb_ctrl, R.id.view_cover, R.id.cl_root)
    }

    /**
     * The listener is set once per created holder rather than on every bind. The null check lets
     * layouts without progress_music pass untouched.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        val seekBar = viewHolder.itemView.findViewById<SeekBar>(R.id.progress_music)
        if (seekBar != null) {
            seekBar.setOnTouchListener(SeekBarTouchListeners.INSTANCE)
        }
    }
}
