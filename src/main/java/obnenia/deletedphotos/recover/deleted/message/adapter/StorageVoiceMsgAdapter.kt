/*
 * Binds the rows of a voice-message storage list. Each row is an AudioStorageItem that shows its
 * name, size, a selection cover and a playback progress bar. Full binds go through convert(holder,
 * item), which draws every part of the row. Partial refreshes arrive as Int payloads through the
 * payload overload, which redraws only one part: 1 for playback state, 2 for the control icon, 4
 * for the elapsed-time text and 16 for selection. The AudioItemAdapter methods give callers the
 * item at a position, the header offset and row refreshes. The animationEnabled flag from
 * StorageAdapter decides whether selection controls show and whether tapping the select icon
 * toggles selection.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioItemAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioStorageItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem6
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageVoiceMsgProgressView
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.VoicePlaybackForwarder

class StorageVoiceMsgAdapter : StorageAdapter<MediaItem6, BaseViewHolder>(R.layout.item_storage_voice_msg),
    AudioItemAdapter {

    var listener: AdapterCallback? = null

    /**
     * This runs when a holder is created, not on every bind, so each row's progress view gets one
     * seek listener. The VoicePlaybackForwarder is handed this adapter, so seek changes can reach
     * its AudioItemAdapter side.
     */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        val progressView: StorageVoiceMsgProgressView = viewHolder.getView(R.id.view_audio_progress)
        progressView.setOnSeekChangeListener(VoicePlaybackForwarder(this))
    }

    init {
        // Taps on these views pass through setOnItemChildClick below and then to any child-click
        // listener set on the base adapter. iv_file_state must be among them for the selection
        // toggle to run.
        addChildClickViewIds(R.id.iv_file_state, R.id.cb_ctrl, R.id.view_cover, R.id.iv_ctrl)
    }

    override fun setOnItemChildClick(view: View, position: Int) {
        // Selection only toggles while animationEnabled is on. Otherwise the tap is just forwarded
        // by the super call.
        if (animationEnabled && view.id == R.id.iv_file_state) {
            //反转
            val item: MediaItem6 = data[position]
            item.selected = !item.selected
            // data is indexed without the header, but notifyItemChanged takes adapter positions,
            // so one is added when a header exists: data index 3 becomes row 4. Payload 16 makes
            // the payload convert redraw only the selection icon and cover, not the whole row.
            notifyItemChanged(position + if (hasHeaderLayout()) 1 else 0, 16)
        }
        // This is called after the flag flips, so any child-click listener already sees the new
        // selected value.
        super.setOnItemChildClick(view, position)
    }

    override fun refreshItemPayload(position: Int, payload: Any?) {
        // With an empty list no notification is sent. Unlike the selection toggle, no header
        // offset is added here; headerOffset() exposes that shift to callers.
        if (data.size > 0) {
            notifyItemChanged(position, payload)
        }
    }

    override fun headerOffset(): Int {
        // This is one row when a header layout is present, else zero. It is the same shift the
        // selection toggle applies before notifying.
        return if (hasHeaderLayout()) 1 else 0
    }

    override fun refreshItemAt(position: Int) {
        if (data.size > 0) {
            notifyItemChanged(position)
        }
    }

    override fun getAudioItem(position: Int): StorageItem {
        // The cast throws ClassCastException if the row holds a MediaItem6 that is not an
        // AudioStorageItem. Both convert overloads cast the same way, so every row is expected to
        // be one.
        return data[position] as AudioStorageItem
    }

    override fun convert(holder: BaseViewHolder, item: MediaItem6) {
        val audioItem = item as AudioStorageItem
        val selectIv: ImageView = holder.getView(R.id.iv_file_state)
        // Both branches set isSelected, so a recycled holder never keeps the previous row's icon
        // state. The cover is shown only with animationEnabled.
        if (animationEnabled) {
            selectIv.visibility = View.VISIBLE
            selectIv.isSelected = item.selected
            holder.setGone(R.id.view_cover, false)
        } else {
            selectIv.visibility = View.GONE
            selectIv.isSelected = item.selected
            holder.setGone(R.id.view_cover, true)
        }

        //设置容器的背景
        val coverV = holder.getView<View>(R.id.view_cover)
        // The background is chosen from selected in either mode, picking the selected or the
        // unselected drawable.
        coverV.background = AppCompatResources.getDrawable(
            context, if (item.selected) R.drawable.bg_download_music_docs_selected
            else R.drawable.bg_download_music_docs_unselected
        )

        //设置进度条
        val audioProgressView = holder.getView<StorageVoiceMsgProgressView>(R.id.view_audio_progress)
        // Duration and the holder's position are set on every bind, before the state branch, so a
        // recycled progress view carries this row's values.
        audioProgressView.setAudioDurationMs(audioItem.durationMs)
        audioProgressView.setPosition(holder.position)
        val timeGp = holder.getView<Group>(R.id.gp_time)
        val durationTv = holder.getView<TextView>(R.id.tv_duration)
        val progressTimeTv = holder.getView<TextView>(R.id.tv_progress_time)
        val fileNameTv = holder.getView<TextView>(R.id.tv_name)
        val sizeTv = holder.getView<TextView>(R.id.tv_size)
        val ctrlIv = holder.getView<ImageView>(R.id.iv_ctrl)
        val color: Int
        // States 1 and 2 both show the time group and the progress bar in the green color. They
        // differ only in ctrlIv.isSelected, which is true for 1. Any other state hides them and
        // uses the normal color.
        when (audioItem.state) {
            1 -> {
                timeGp.visibility = View.VISIBLE
                audioProgressView.visibility = View.VISIBLE
                audioProgressView.updateProgress(audioItem.positionSec, audioItem.durationMs)

                // positionSec is in seconds and is scaled to milliseconds for the formatter, so 75
                // becomes 75000. The Long literal keeps the product a Long.
                progressTimeTv.text = TimeFormatter.formatDuration(audioItem.positionSec * 1000L)
                // The leading slash makes the two texts read as elapsed / total.
                durationTv.text = "/" + TimeFormatter.formatDuration(item.duration)
                color = ContextCompat.getColor(context, R.color.color_download_music_green)
                fileNameTv.setTextColor(color)
                sizeTv.setTextColor(color)
                ctrlIv.isSelected = true
            }

            2 -> {
                timeGp.visibility = View.VISIBLE
                audioProgressView.visibility = View.VISIBLE
                audioProgressView.updateProgress(audioItem.positionSec, audioItem.durationMs)

                progressTimeTv.text = TimeFormatter.formatDuration(audioItem.positionSec * 1000L)
                durationTv.text = "/" + TimeFormatter.formatDuration(item.duration)
                color = ContextCompat.getColor(context, R.color.color_download_music_green)
                fileNameTv.setTextColor(color)
                sizeTv.setTextColor(color)
                ctrlIv.isSelected = false
            }

            else -> {
                timeGp.visibility = View.GONE
                audioProgressView.visibility = View.GONE
                // Progress, ratio and touch point are zeroed and the bar is redrawn. A recycled
                // view therefore shows no earlier playback when it is made visible again.
                audioProgressView.setProgress(0)
                audioProgressView.setProgressRatio(0f)
                audioProgressView.setTouchX(0f)
                audioProgressView.invalidate()
                color = ContextCompat.getColor(context, R.color.color_download_music_normal)
                fileNameTv.setTextColor(color)
                sizeTv.setTextColor(color)
                ctrlIv.isSelected = false
            }
        }

        // Only the text before the first dot is shown. "voice.note.opus" gives "voice", a name
        // without a dot shows whole, and ".opus" shows empty.
        val nameAndSuffix = item.name.split(".")
        fileNameTv.text = nameAndSuffix[0]

        sizeTv.text = StorageUtils.instance.formatFileSize(item.size)
    }

    /**
     * Each payload must be an Int, because the unchecked cast throws on anything else. Several
     * payloads merged for one row are applied in order, and Int values other than 1, 2, 4 and 16
     * do nothing.
     */
    override fun convert(holder: BaseViewHolder, item: MediaItem6, payloads: List<Any>) {
        val audioItem = item as AudioStorageItem
        for (payload2 in payloads) {
            val payload = payload2 as Int
            when (payload) {
                // This uses the same state logic as the full bind, but leaves the name, size,
                // duration text and selection views as they are.
                1 -> {
                    val audioProgressView = holder.getView<StorageVoiceMsgProgressView>(R.id.view_audio_progress)
                    val timeGp = holder.getView<Group>(R.id.gp_time)
                    val progressTimeTv = holder.getView<TextView>(R.id.tv_progress_time)
                    val fileNameTv = holder.getView<TextView>(R.id.tv_name)
                    val sizeTv = holder.getView<TextView>(R.id.tv_size)
                    val ctrlIv = holder.getView<ImageView>(R.id.iv_ctrl)
                    val color: Int
                    when (audioItem.state) {
                        1 -> {
                            timeGp.visibility = View.VISIBLE
                            audioProgressView.visibility = View.VISIBLE
                            audioProgressView.updateProgress(
                                audioItem.positionSec,
                                audioItem.durationMs
                            )
                            progressTimeTv.text =
                                TimeFormatter.formatDuration(audioItem.positionSec * 1000L)
                            color = ContextCompat.getColor(
                                context,
                                R.color.color_download_music_green
                            )
                            fileNameTv.setTextColor(color)
                            sizeTv.setTextColor(color)
                            ctrlIv.isSelected = true
                        }

                        2 -> {
                            timeGp.visibility = View.VISIBLE
                            audioProgressView.visibility = View.VISIBLE
                            audioProgressView.updateProgress(
                                audioItem.positionSec,
                                audioItem.durationMs
                            )
                            progressTimeTv.text =
                                TimeFormatter.formatDuration(audioItem.positionSec * 1000L)
                            color = ContextCompat.getColor(
                                context,
                                R.color.color_download_music_green
                            )
                            fileNameTv.setTextColor(color)
                            sizeTv.setTextColor(color)
                            ctrlIv.isSelected = false
                        }

                        else -> {
                            timeGp.visibility = View.GONE
                            audioProgressView.visibility = View.GONE
                            audioProgressView.setProgress(0)
                            audioProgressView.setProgressRatio(0f)
                            audioProgressView.setTouchX(0f)
                            audioProgressView.invalidate()
                            color = ContextCompat.getColor(
                                context,
                                R.color.color_download_music_normal
                            )
                            fileNameTv.setTextColor(color)
                            sizeTv.setTextColor(color)
                            ctrlIv.isSelected = false
                        }
                    }
                }

                // Only the elapsed-time text changes and the bar is untouched. positionSec is
                // scaled to milliseconds as in the full bind.
                4 -> {
                    val progressTimeTv = holder.getView<TextView>(R.id.tv_progress_time)
                    progressTimeTv.text = TimeFormatter.formatDuration(audioItem.positionSec * 1000L)
                }

                16 -> {
                    val selectIv: ImageView = holder.getView(R.id.iv_file_state)
                    val coverV = holder.getView<View>(R.id.view_cover)
                    // The branch below sets the cover's visibility again. With animationEnabled
                    // the cover shows and without it the cover is gone, whatever selected is.
                    holder.setGone(R.id.view_cover, !item.selected)
                    if (animationEnabled) {
                        selectIv.visibility = View.VISIBLE
                        selectIv.isSelected = item.selected
                        coverV.visibility = View.VISIBLE
                    } else {
                        selectIv.visibility = View.GONE
                        // Unlike the full bind, this clears the icon's selected state when
                        // animationEnabled is off, even if the item is still selected.
                        selectIv.isSelected = false
                        coverV.visibility = View.GONE
                    }
                    coverV.background = AppCompatResources.getDrawable(
                        context, if (item.selected) R.drawable.bg_download_music_docs_selected
                        else R.drawable.bg_download_music_docs_unselected
                    )
                }

                2 -> {
                    val ctrlIv = holder.getView<ImageView>(R.id.iv_ctrl)
                    // The control icon is driven by the playing flag here, not by state as in
                    // payload 1.
                    ctrlIv.isSelected = audioItem.playing
                }
            }
        }
    }
}
