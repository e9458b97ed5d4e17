/*
 * Binds audio rows in a media list, with each row drawn from a MediaBean. The adapter's
 * selectionMode decides whether the checkbox or the timestamp is shown. The bean's isSelected
 * picks the cover background, and isPlaying with playProgress drive the play button, the
 * microphone animation and the AudioProgressView. A full bind goes through convert, while a
 * payload refresh goes through convertPayloads and changes only the playback widgets, leaving
 * selection and texts as last bound.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioProgressView
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem2
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseNodeProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

class MediaAudioAdapter @JvmOverloads constructor(audioNodeProvider: AudioNodeProvider = AudioNodeProvider()) : BaseMediaAdapter(audioNodeProvider) {
    class AudioNodeProvider : BaseNodeProvider(R.layout.item_media_audio) {
        override fun convert(helper: BaseViewHolder, item: MediaItem2) {
            val fileBean = item as MediaBean
            var isChecked = helper.getView<CheckBox>(R.id.iv_file_state) as CheckBox

            val isOpenSelect = getMediaAdapter().selectionMode
            // The checkbox only mirrors fileBean.isSelected; with clicks off it does not flip
            // itself, so taps reach the row's registered click views instead.
            isChecked!!.isClickable = false
            // In selection mode the checkbox takes the timestamp's place and the cover overlay is
            // shown. Outside it the box is hidden and forced unchecked, so a recycled holder never
            // keeps an old tick.
            if (isOpenSelect) {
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
            val flContainer: View = helper.getView(R.id.view_cover)
            // The background follows isSelected even outside selection mode, when the cover itself
            // is gone.
            val bg: Drawable? = if (fileBean.isSelected) {
                AppCompatResources.getDrawable(
                        context, R.drawable.bg_file_docs_selected)
            } else {
                AppCompatResources.getDrawable(
                        context, R.drawable.bg_audio_docs_unselected)
            }
            flContainer.background = bg
            val ivCtrl = helper.getView<ImageButton>(R.id.cb_ctrl)
            val progressView = helper.getView<AudioProgressView>(R.id.view_audio_progress)
            // A playing row swaps the music icon for the microphone animation and draws progress
            // from playProgress against the file duration. A stopped row clears the progress view
            // so a reused holder shows none.
            if (fileBean.isPlaying) {
                ivCtrl.setImageResource(R.drawable.ic_media_state_playing)
                helper.setVisible(R.id.iv_music, false)
                helper.setGone(R.id.lottie_audio_microphone, false)
                progressView.updateProgress(fileBean.playProgress, fileBean.file.duration)
            } else {
                ivCtrl.setImageResource(R.drawable.ic_media_state_stop)
                helper.setGone(R.id.lottie_audio_microphone, true)
                progressView.setAllUnselected()
                helper.setVisible(R.id.iv_music, true)
            }
            // Texts are set on every full bind because holders are reused across items.
            helper.setText(R.id.tv_duration, TimeFormatter.formatDuration(fileBean.file.duration))
            helper.setText(R.id.tv_time, TimeFormatter.formatDate(fileBean.file.lastModifiedTime))
            helper.setText(R.id.tv_name, fileBean.file.fileName)
        }

        /**
         * Each payload is cast to Int, so a payload of another type throws; values other than 1
         * are skipped, and a list holding 1 twice repeats the same refresh.
         */
        override fun convertPayloads(helper: BaseViewHolder, item: MediaItem2, payloads: List<Any>) {
            for (payload in payloads) {
                // Payload 1 refreshes only the playback state
                if (payload as Int == 1) {
                    val fileBean = item as MediaBean
                    val ivCtrl = helper.getView<ImageButton>(R.id.cb_ctrl)
                    val progressView = helper.getView<AudioProgressView>(R.id.view_audio_progress)
                    if (fileBean.isPlaying) {
                        ivCtrl.setImageResource(R.drawable.ic_media_state_playing)
                        helper.setVisible(R.id.iv_music, false)
                        progressView.updateProgress(fileBean.playProgress, fileBean.file.duration)
                        helper.setGone(R.id.lottie_audio_microphone, false)
                    } else {
                        ivCtrl.setImageResource(R.drawable.ic_media_state_stop)
                        helper.setGone(R.id.lottie_audio_microphone, true)
                        progressView.setAllUnselected()
                        helper.setVisible(R.id.iv_music, true)
                    }
                }
            }
        }
    }

    init {
        // Taps on these child views go to the adapter's item-child click listener; the checkbox is
        // not among them.
        this.addChildClickViewIds(R.id.iv_more, R.id.cb_ctrl, R.id.view_cover, R.id.cl_root)
    }
}
