/*
 * Renders a mixed media list through a single node provider whose layout holds four alternative
 * roots; bindMedia shows one root per item according to file.fileType and fills it. The adapter
 * registers click and long-click ids for controls in every root, flips a photo's selection when
 * its cover is tapped in selection mode, and adds press scaling to photo covers once per holder.
 * Selection widgets follow the adapter's selectionMode, which the provider reads through
 * getMediaAdapter(). Covers and checkboxes follow each MediaBean's isSelected. Payload 1 repeats
 * the full bind.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.math.roundToInt
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioProgressView
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseNodeProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaBean
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem2
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.ViewUtils

/**
 * A caller may pass its own AllTypeNodeProvider; by default a fresh one is created for each
 * adapter.
 */
class MediaAllTypeAdapter(allTypeNodeProvider: AllTypeNodeProvider = AllTypeNodeProvider()) : BaseMediaAdapter(allTypeNodeProvider) {

    init {

        // These child-click ids cover the more buttons, play controls and selection covers of each
        // root. Taps on them go to setOnItemChildClick below with the data index.
        addChildClickViewIds(R.id.iv_more_audio, R.id.cb_ctrl_audio, R.id.view_cover_audio)
        addChildClickViewIds(R.id.iv_more_music, R.id.cb_ctrl_music, R.id.view_cover_music)
        addChildClickViewIds(R.id.iv_more_docs, R.id.view_cover_docs, R.id.cl_root_docs)
        addChildClickViewIds(R.id.iv_cover_photo)
        // Long presses on the photo cover or on the audio, music and document roots go to the
        // item-child long-click listener.
        addChildLongClickViewIds(R.id.iv_cover_photo, R.id.cl_root_audio, R.id.cl_root_music, R.id.cl_root_docs)
        // The selection checkboxes of all four roots are child-click views too, so tapping a
        // checkbox is reported like tapping the row's other controls.
        addChildClickViewIds(R.id.cb_file_state_photo, R.id.iv_file_state_audio, R.id.iv_file_state_music, R.id.iv_file_state_docs)
    }

    override fun setOnItemChildClick(
        v: View,
        i: Int
    ) {
        // In selection mode, a tap on a photo cover flips its MediaBean.isSelected before super
        // runs, so whatever super dispatches to already sees the new state. Other views, and taps
        // outside selection mode, pass straight to super. The cast throws if the item at i is not
        // a MediaBean.
        if (selectionMode && v.id == R.id.iv_cover_photo) {
            val item = data[i] as MediaBean
            item.isSelected = !item.isSelected
            // i is a data index, while adapter positions also count header rows; with one header,
            // data index 3 is adapter position 4. No payload is passed, so the row gets a full
            // bind.
            notifyItemChanged(i + headerLayoutCount)
        }
        super.setOnItemChildClick(v, i)
    }

    override fun onItemViewHolderCreated(
        viewHolder: BaseViewHolder,
        position: Int
    ) {
        super.onItemViewHolderCreated(viewHolder, position)

        // findViewById returns null when a holder's layout has no photo cover, and the let then
        // skips it. Doing this at creation applies the effect once per holder instead of on every
        // bind.
        val view = viewHolder.itemView.findViewById<ImageView>(R.id.iv_cover_photo)
        view?.let { ViewUtils.setPressScale(it, 0.95f) }

    }

    /**
     * Supplies one layout for every node, so each row carries all four roots and bindMedia hides
     * the three it does not use.
     */
    class AllTypeNodeProvider : BaseNodeProvider(R.layout.item_media_all_type) {

        override fun convert(
            holder: BaseViewHolder,
            item: MediaItem2
        ) {
            bindMedia(item, holder)
        }

        override fun convertPayloads(
            holder: BaseViewHolder,
            item: MediaItem2,
            payloads: List<Any>
        ) {
            // Each payload is cast to Int, so a payload of another type throws ClassCastException.
            // A value of 1 triggers a full bindMedia and other integers are ignored.
            payloads.forEach {
                when (it as Int) {
                    1 -> {
                        bindMedia(item, holder)
                    }
                }
            }
        }

        fun bindMedia(
            item: MediaItem2,
            holder: BaseViewHolder
        ) {
            // Throws if the item is not a MediaBean. A fileType outside the listed values changes
            // nothing, so a recycled holder keeps whatever the previous item showed.
            val mediaItem: MediaBean = item as MediaBean
            // 1, 2, 32 and 64 share the photo/video layout, 4 is audio, 8 is music, 16 is documents
            when (mediaItem.file.fileType) {
                1, 2, 32, 64 -> {
                    holder.getView<ConstraintLayout>(R.id.cl_root_photo_or_video).visibility = View.VISIBLE
                    holder.getView<ConstraintLayout>(R.id.cl_root_audio).visibility = View.GONE
                    holder.getView<ConstraintLayout>(R.id.cl_root_music).visibility = View.GONE
                    holder.getView<ConstraintLayout>(R.id.cl_root_docs).visibility = View.GONE
                    val ivState = holder.getView<CheckBox>(R.id.cb_file_state_photo)
                    // The photo's cover overlay follows isSelected alone, whether or not selection
                    // mode is on.
                    holder.setGone(R.id.view_cover_photo, !mediaItem.isSelected)
                    // In selection mode the checkbox replaces the date, which is made invisible
                    // rather than gone so the layout keeps its space. Outside selection mode the
                    // checkbox is also unchecked, so a recycled view shows no stale tick.
                    if (getMediaAdapter().selectionMode) {
                        ivState.visibility = View.VISIBLE
                        ivState.isChecked = mediaItem.isSelected
                        holder.setVisible(R.id.tv_time_photo, false)
                    } else {
                        ivState.visibility = View.GONE
                        ivState.isChecked = false
                        holder.setVisible(R.id.tv_time_photo, true)
                    }
                    // The tag is shown for 2 with the formatted duration and for 64 with the
                    // str_gif string; 1 and 32 fall to else and hide it.
                    when (mediaItem.file.fileType) {
                        2 -> {
                            holder.setVisible(R.id.cl_video_tag_photo, true)
                            holder.setText(
                                R.id.tv_video_duration_photo,
                                TimeFormatter.formatDuration(mediaItem.file.duration)
                            )
                        }

                        64 -> {
                            holder.setVisible(R.id.cl_video_tag_photo, true)
                            holder.setText(R.id.tv_video_duration_photo, R.string.str_gif)
                        }

                        else -> {
                            holder.setVisible(R.id.cl_video_tag_photo, false)
                        }
                    }
                    holder.setText(R.id.tv_time_photo, TimeFormatter.formatDate(mediaItem.file.lastModifiedTime))
                    ImageLoader.with(context)
                        .loadPath(mediaItem.file.absolutePath).into(holder.getView<ImageView>(R.id.iv_cover_photo))
                }
                // Both 4 and 8 hide the photo root here; the inner when then shows exactly one of
                // the audio and music roots and hides docs.
                4, 8 -> {
                    holder.getView<ConstraintLayout>(R.id.cl_root_photo_or_video).visibility = View.GONE
                    when (mediaItem.file.fileType) {
                        4 -> {
                            holder.getView<ConstraintLayout>(R.id.cl_root_audio).visibility = View.VISIBLE
                            holder.getView<ConstraintLayout>(R.id.cl_root_music).visibility = View.GONE
                            val ivState = holder.getView<CheckBox>(R.id.iv_file_state_audio)
                            holder.getView<ConstraintLayout>(R.id.cl_root_docs).visibility = View.GONE

                            // Unlike the photo overlay, the audio cover is shown whenever
                            // selection mode is on. Its background, set below from isSelected,
                            // then marks whether this item is selected.
                            if (getMediaAdapter().selectionMode) {
                                ivState.visibility = View.VISIBLE
                                ivState.isChecked = mediaItem.isSelected
                                holder.setVisible(R.id.tv_time_audio, false)
                                holder.setGone(R.id.view_cover_audio, false)
                            } else {
                                ivState.visibility = View.GONE
                                ivState.isChecked = false
                                holder.setVisible(R.id.tv_time_audio, true)
                                holder.setGone(R.id.view_cover_audio, true)
                            }

                            holder.getView<View>(R.id.view_cover_audio).background = if (mediaItem.isSelected) AppCompatResources.getDrawable(context, R.drawable.bg_file_docs_selected) else AppCompatResources.getDrawable(context, R.drawable.bg_audio_docs_unselected)

                            val cbCtrlAudio = holder.getView<ImageButton>(R.id.cb_ctrl_audio)
                            val audioProgressView = holder.getView<AudioProgressView>(R.id.view_audio_progress_audio)

                            // While playing, the progress view is updated from playProgress
                            // against the file duration and the lottie view replaces the music
                            // icon. When stopped, the progress view is reset with setAllUnselected
                            // and the icon returns.
                            if (mediaItem.isPlaying) {
                                cbCtrlAudio.setImageResource(R.drawable.ic_media_state_playing)
                                holder.setVisible(R.id.iv_music_audio, false)
                                holder.setGone(R.id.lottie_audio_microphone_audio, false)
                                audioProgressView.updateProgress(mediaItem.playProgress, mediaItem.file.duration)
                            } else {
                                cbCtrlAudio.setImageResource(R.drawable.ic_media_state_stop)
                                holder.setGone(R.id.lottie_audio_microphone_audio, true)
                                audioProgressView.setAllUnselected()
                                holder.setVisible(R.id.iv_music_audio, true)
                            }
                            holder.setText(
                                R.id.tv_duration_audio,
                                TimeFormatter.formatDuration(mediaItem.file.duration)
                            )

                            holder.setText(R.id.tv_time_audio, TimeFormatter.formatDate(mediaItem.file.lastModifiedTime))

                            holder.setText(R.id.tv_name_audio, mediaItem.file.fileName)
                        }

                        8 -> {
                            holder.getView<ConstraintLayout>(R.id.cl_root_audio).visibility = View.GONE
                            holder.getView<ConstraintLayout>(R.id.cl_root_music).visibility = View.VISIBLE
                            val ivState = holder.getView<CheckBox>(R.id.iv_file_state_music)
                            holder.getView<ConstraintLayout>(R.id.cl_root_docs).visibility = View.GONE

                            // Selection handling mirrors the audio branch, using the music
                            // checkbox, date and cover.
                            if (getMediaAdapter().selectionMode) {
                                ivState.visibility = View.VISIBLE
                                ivState.isChecked = mediaItem.isSelected
                                holder.setVisible(R.id.tv_time_music, false)
                                holder.setGone(R.id.view_cover_music, false)
                            } else {
                                ivState.visibility = View.GONE
                                ivState.isChecked = false
                                holder.setVisible(R.id.tv_time_music, true)
                                holder.setGone(R.id.view_cover_music, true)
                            }

                            holder.getView<View>(R.id.view_cover_music).background = if (mediaItem.isSelected) AppCompatResources.getDrawable(context, R.drawable.bg_file_docs_selected) else AppCompatResources.getDrawable(context, R.drawable.bg_audio_docs_unselected)

                            val cbCtrlAudio = holder.getView<ImageButton>(R.id.cb_ctrl_music)
                            val seekBarProgress = holder.getView<SeekBar>(R.id.progress_music_music)
                            val progressImage = holder.getView<ImageView>(R.id.view_audio_progress_music)
                            val ivMusicAudio = holder.getView<ImageView>(R.id.iv_music_music)

                            if (mediaItem.isPlaying) {
                                cbCtrlAudio.setImageResource(R.drawable.ic_media_state_playing)
                                progressImage.setImageResource(R.drawable.progress_music_playing)
                                ivMusicAudio.setImageResource(R.drawable.ic_music_playing)
                                // Integer division scales the duration down by 1000, e.g. 180000
                                // gives 180; a playProgress of 45 then gives 45 / 180 * 100 = 25
                                // on the seek bar. A duration under 1000 gives 0, and the check
                                // avoids dividing by it.
                                val duration = (mediaItem.file.duration / 1000)
                                seekBarProgress.progress =
                                    if (duration != 0L) ((mediaItem.playProgress.toFloat() / duration.toFloat()) * 100).roundToInt() else 0
                            } else {
                                cbCtrlAudio.setImageResource(R.drawable.ic_media_state_stop)
                                progressImage.setImageResource(R.drawable.progress_music_stop)
                                ivMusicAudio.setImageResource(R.drawable.music_stop)
                                holder.setVisible(R.id.iv_music_music, true)
                                // A stopped track resets the bar to 0, so a recycled holder shows
                                // no earlier progress.
                                seekBarProgress.progress = 0
                            }

                            holder.setText(
                                R.id.tv_duration_music,
                                TimeFormatter.formatDuration(mediaItem.file.duration)
                            )

                            holder.setText(R.id.tv_time_music, TimeFormatter.formatDate(mediaItem.file.lastModifiedTime))

                            holder.setText(R.id.tv_name_music, mediaItem.file.fileName)
                        }
                    }
                }

                16 -> {
                    holder.getView<ConstraintLayout>(R.id.cl_root_photo_or_video).visibility  =
                        View.GONE
                    holder.getView<ConstraintLayout>(R.id.cl_root_audio).visibility = View.GONE
                    holder.getView<ConstraintLayout>(R.id.cl_root_music).visibility = View.GONE
                    holder.getView<ConstraintLayout>(R.id.cl_root_docs).visibility = View.VISIBLE
                    val ivState = holder.getView<CheckBox>(R.id.iv_file_state_docs)
                    val coverDocs = holder.getView<View>(R.id.view_cover_docs)
                    // Here the cover is shown or hidden directly, with the same selection-mode
                    // rule as the audio and music roots.
                    if (getMediaAdapter().selectionMode) {
                        ivState.visibility = View.VISIBLE
                        ivState.isChecked =
                            mediaItem.isSelected
                        holder.setVisible(R.id.tv_time_docs, false)
                        coverDocs.visibility = View.VISIBLE
                    } else {
                        ivState.visibility = View.GONE
                        ivState.isChecked = false
                        holder.setVisible(R.id.tv_time_docs, true)
                        coverDocs.visibility = View.GONE
                    }
                    coverDocs.background = if (mediaItem.isSelected) AppCompatResources.getDrawable(
                        context,
                        R.drawable.bg_file_docs_selected
                    ) else AppCompatResources.getDrawable(
                        context,
                        R.drawable.bg_audio_docs_unselected
                    )

                    val name = mediaItem.file.fileName
                    // The icon is chosen by case-insensitive extension, checked top to bottom,
                    // e.g. "Report.PDF" gets file_pdf and "notes.md" falls to file_other.
                    holder.setImageResource(
                        R.id.iv_cover_docs,
                        when {
                            name.endsWith(".pdf", true) -> {
                                R.drawable.file_pdf
                            }

                            name.endsWith(".xls", true) || name.endsWith(".xlsx", true) -> {
                                R.drawable.file_xls
                            }

                            name.endsWith(".txt", true) -> {
                                R.drawable.file_txt
                            }

                            name.endsWith(".ppt", true) || name.endsWith(".pptx", true) -> {
                                R.drawable.file_ppt
                            }

                            name.endsWith(".doc", true) || name.endsWith(".docx", true) -> {
                                R.drawable.file_doc
                            }

                            else -> {
                                R.drawable.file_other
                            }
                        }
                    )

                    // Date and name are set in both modes; selection mode only hides the date
                    // view.
                    holder.setText(R.id.tv_time_docs, TimeFormatter.formatDate(mediaItem.file.lastModifiedTime))

                    holder.setText(R.id.tv_name_docs, mediaItem.file.fileName)
                }
            }
        }
    }
}
