/*
 * Shows audio files as a grouped node list: group headers use DefaultTitleProvider, and each
 * MediaBean row is bound by AudioItemProvider. Taps on the more button, play control, cover and
 * row root are reported as child clicks. A full bind sets the selection checkbox, cover
 * background, play state, progress, duration, time and shortened name. A bind with payload 1
 * redraws only the play state and progress, so playback can be refreshed without rebuilding the
 * row. Selection mode is read from the owning adapter's selectionMode on each bind, so a change
 * only shows after the rows are rebound.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioProgressView
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseNodeProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem2
import obnenia.deletedphotos.recover.deleted.message.ui.view.DefaultTitleProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

class DownloadAudioAdapter(
    audioNodeProvider: AudioItemProvider = AudioItemProvider()
) : BaseMediaAdapter(DefaultTitleProvider(), audioNodeProvider) {

    init {
        addChildClickViewIds(R.id.iv_more, R.id.cb_ctrl, R.id.view_cover, R.id.cl_root)
    }

    class AudioItemProvider : BaseNodeProvider(R.layout.item_media_audio) {

        override fun convert(holder: BaseViewHolder, item: MediaItem2) {
            var item1 : MediaItem2 = item
            val audio = item1 as MediaBean

            // 处理编辑模式
            val cb = holder.getView<CheckBox>(R.id.iv_file_state)
            // The cast fails unless this provider is registered in a BaseMediaAdapter.
            val editMode = (getMediaAdapter() as BaseMediaAdapter).selectionMode
            // The checkbox only displays audio.isSelected. Taps are handled through the registered
            // child-click views.
            cb.isClickable = false
            if (editMode) {
                cb.visibility = View.VISIBLE
                cb.isChecked = audio.isSelected
                // In selection mode the time is hidden but keeps its space, because setVisible
                // false means INVISIBLE, and setGone with false shows the cover overlay.
                holder.setVisible(R.id.tv_time, false)
                holder.setGone(R.id.view_cover, false)
            } else {
                cb.visibility = View.GONE
                cb.isChecked = false
                holder.setVisible(R.id.tv_time, true)
                holder.setGone(R.id.view_cover, true)
            }

            // 处理选中和播放状态
            holder.getView<View>(R.id.view_cover).setBackground(
                if (audio.isSelected) {
                    AppCompatResources.getDrawable(context, R.drawable.bg_file_docs_selected)
                } else {
                    AppCompatResources.getDrawable(
                        context,
                        R.drawable.bg_audio_docs_unselected
                    )
                }
            )

            val ibPlay = holder.getView<ImageButton>(R.id.cb_ctrl)
            val progressView = holder.getView<AudioProgressView>(R.id.view_audio_progress)
            // Playing rows hide iv_music while keeping its space, show the lottie animation and
            // draw progress from playProgress against file.duration. Stopped rows reverse this and
            // reset the progress view.
            if (audio.isPlaying) {
                ibPlay.setImageResource(R.drawable.ic_media_state_playing)
                holder.setVisible(R.id.iv_music, false)
                holder.setGone(R.id.lottie_audio_microphone, false)
                progressView.updateProgress(audio.playProgress, audio.file.duration)
            } else {
                ibPlay.setImageResource(R.drawable.ic_media_state_stop)
                holder.setGone(R.id.lottie_audio_microphone, true)
                progressView.setAllUnselected()
                holder.setVisible(R.id.iv_music, true)
            }

            // The row shows its date through formatTime, unlike the docs list, which uses
            // formatDate.
            holder.setText(R.id.tv_duration,TimeFormatter.formatDuration(audio.file.duration))
            holder.setText(R.id.tv_time,TimeFormatter.formatTime(audio.file.lastModifiedTime))
            holder.setText(R.id.tv_name, formatName(audio.file.fileName))

        }

        /** Long names keep their first and last 13 characters around "...". */
        private fun formatName(name: String) =
            if (name.length > 26) name.take(13) + "..." + name.takeLast(13) else name

        /**
         * Each payload is cast to Int, so a non-Int payload throws ClassCastException, and values
         * other than 1 are ignored.
         */
        override fun convertPayloads(holder: BaseViewHolder, item: MediaItem2, payloads: List<Any>) {
            var item1: MediaItem2 = item

            for (payload in payloads) {
                if (payload as Int == 1) {
                    val audio = item1 as MediaBean

                    val ibPlay = holder.getView<ImageButton>(R.id.cb_ctrl)
                    val progressView = holder.getView<AudioProgressView>(R.id.view_audio_progress)
                    // This repeats the play-state block of convert and must stay in step with it,
                    // because a payload bind leaves the rest of the row as it was last fully
                    // bound.
                    if (audio.isPlaying) {
                        ibPlay.setImageResource(R.drawable.ic_media_state_playing)
                        holder.setVisible(R.id.iv_music, false)
                        progressView.updateProgress(audio.playProgress, audio.file.duration)
                        holder.setGone(R.id.lottie_audio_microphone, false)
                    } else {
                        ibPlay.setImageResource(R.drawable.ic_media_state_stop)
                        holder.setGone(R.id.lottie_audio_microphone, true)
                        progressView.setAllUnselected()
                        holder.setVisible(R.id.iv_music, true)
                    }
                }
            }
        }
    }
}
