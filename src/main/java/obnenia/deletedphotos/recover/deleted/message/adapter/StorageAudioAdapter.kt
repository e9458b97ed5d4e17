/*
 * Binds audio rows in a storage list, showing each item's name, extension tag and size, its
 * selection state, and a progress bar with elapsed and total time while the item is playing or
 * paused. A full bind (convert without payloads) draws the whole row. The payload overload redraws
 * only the parts named by the integer payloads that the selection, play-state and duration paths
 * pass to notifyItemChanged. When a view holder is created, its SeekBar gets a
 * ProgressSeekListener bound to this adapter. The AudioItemAdapter methods let other code look up
 * an item and request these partial refreshes.
 */
package obnenia.deletedphotos.recover.deleted.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.math.roundToInt
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioItemAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioStorageItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.ProgressSeekListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageMediaItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter

class StorageAudioAdapter : StorageAdapter<StorageMediaItem, BaseViewHolder>(R.layout.item_storage_audio), AudioItemAdapter {
	var callback: AdapterCallback? = null
	var isPlaying = false

	init {
		// Only these three child views report clicks to setOnItemChildClick; clicks on the control
		// button and the cover reach the outside listener only through the super call.
		addChildClickViewIds(R.id.iv_file_state, R.id.iv_ctrl, R.id.view_cover)
	}

	override fun setOnItemChildClick(view: View, position: Int) {
		// In select mode, a tap on the state icon flips the item's flag and redraws with payload
		// 16, so only the selection views rebind; the header count is added because data positions
		// exclude headers. Super is still called for every click, so the outside listener also
		// sees the tap.
		if (isSelectMode && view.id == R.id.iv_file_state) {
			data[position].isSelected = !data[position].isSelected
			notifyItemChanged(position + headerLayoutCount, 16)
		}

		super.setOnItemChildClick(view, position)
	}

	override fun convert(helper: BaseViewHolder, item: StorageMediaItem) {
		// Throws ClassCastException if an item that is not an AudioStorageItem is in the list.
		val musicItem = item as AudioStorageItem
		val ivSelectState = helper.getView<ImageView>(R.id.iv_file_state)
		// In select mode the cover overlay is always shown, and only its background tells selected
		// from unselected; outside select mode it is hidden.
		if (isSelectMode) {
			ivSelectState.visibility = View.VISIBLE
			ivSelectState.isSelected = item.isSelected
			helper.setGone(R.id.view_cover, false)
		} else {
			ivSelectState.visibility = View.GONE
			ivSelectState.isSelected = false
			helper.setGone(R.id.view_cover, true)
		}
		helper.getView<View>(R.id.view_cover).background = if (item.isSelected) {
			AppCompatResources.getDrawable(context, R.drawable.bg_download_music_docs_selected)
		} else {
			AppCompatResources.getDrawable(context, R.drawable.bg_download_music_docs_unselected)
		}
		val progressMusic = helper.getView<SeekBar>(R.id.progress_music)
		val gpTime = helper.getView<Group>(R.id.gp_time)
		val tvDuration = helper.getView<TextView>(R.id.tv_duration)
		val tvProgressTime = helper.getView<TextView>(R.id.tv_progress_time)
		val tvName = helper.getView<TextView>(R.id.tv_name)
		val tvSize = helper.getView<TextView>(R.id.tv_size)
		val ivCtrl = helper.getView<ImageView>(R.id.iv_ctrl)
		// playState 1 and 2 both show the progress group in the highlight colour and differ only
		// in the control icon, which is selected for 1. Any other value hides the progress views
		// and resets the bar to 0, so a recycled holder shows no stale position.
		when (musicItem.playState) {
			1 -> {
				gpTime.visibility = View.VISIBLE
				progressMusic.visibility = View.VISIBLE
				progressMusic.progress = progressPercent(musicItem)
				// currentTimeMillis is multiplied by 1000 to put it on the same scale as
				// mediaDuration, which progressPercent divides by 1000 for the same comparison.
				tvProgressTime.text = TimeFormatter.formatDuration(musicItem.currentTimeMillis.toLong() * 1000)
				tvDuration.text = "/" + TimeFormatter.formatDuration(item.mediaDuration)
				val colorStart = ContextCompat.getColor(context, R.color.color_download_music_green)
				tvName.setTextColor(colorStart)
				tvSize.setTextColor(colorStart)
				ivCtrl.isSelected = true
			}

			2 -> {
				gpTime.visibility = View.VISIBLE
				progressMusic.visibility = View.VISIBLE
				progressMusic.progress = progressPercent(musicItem)
				tvProgressTime.text = TimeFormatter.formatDuration(musicItem.currentTimeMillis.toLong() * 1000)
				tvDuration.text = "/" + TimeFormatter.formatDuration(item.mediaDuration)
				val colorPause = ContextCompat.getColor(context, R.color.color_download_music_green)
				tvName.setTextColor(colorPause)
				tvSize.setTextColor(colorPause)
				ivCtrl.isSelected = false
			}

			else -> {
				gpTime.visibility = View.GONE
				progressMusic.visibility = View.GONE
				progressMusic.progress = 0
				val colorStop = ContextCompat.getColor(context, R.color.color_download_music_normal)
				tvName.setTextColor(colorStop)
				tvSize.setTextColor(colorStop)
				ivCtrl.isSelected = false
			}
		}
		//显示名字和后缀
		val nameSpll = if (item.displayName.contains(".")) listOf(item.displayName.substringBeforeLast("."), item.displayName.substringAfterLast(".")) else listOf(item.displayName)
		// The split is at the last dot, so "a.b.mp3" shows "a.b" with the tag "mp3". A name with
		// no dot, or one ending in a dot, gets the tag "aac".
		tvName.text = nameSpll[0]
		val suffix = if (nameSpll.size > 1 && nameSpll[1].isNotBlank()) nameSpll[1] else "aac"
		helper.setText(R.id.tv_tag, suffix)
		//显示大小
		tvSize.text = StorageUtils.formatFileSize(item.sizeMax)
	}


	override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
		super.onItemViewHolderCreated(viewHolder, viewType)
		val progressMusic = viewHolder.itemView.findViewById<SeekBar>(R.id.progress_music)
		// The listener is attached once per holder rather than in convert, so rebinding does not
		// create a new listener; the safe call skips layouts without the bar.
		progressMusic?.setOnSeekBarChangeListener(ProgressSeekListener(this))
	}

	/**
	 * Both notify methods drop the request when the list is empty and pass position through
	 * unchanged, without adding headerOffset.
	 */
	override fun notifyPlayDurationUpdate(position: Int, payload: Any?) {
		if (data.size <= 0) {
			return
		}
		notifyItemChanged(position, payload)
	}

	override fun headerOffset(): Int {
		return if (hasHeaderLayout()) 1 else 0
	}

	override fun notifyPlayStateUpdate(position: Int) {
		if (data.size <= 0) {
			return
		}
		notifyItemChanged(position)
	}

	override fun getAudioItem(position: Int): StorageItem {
		// The cast throws for an item that is not an AudioStorageItem, and an out-of-range
		// position throws from the list access.
		return data[position] as AudioStorageItem
	}

	/**
	 * Payloads are applied in list order, and each one must be an Int or the cast throws; values
	 * other than 1, 2, 4 and 16 are ignored.
	 */
	override fun convert(helper: BaseViewHolder, item: StorageMediaItem, payloads: List<Any>) {
		val musicItem = item as AudioStorageItem
		// payloads: 1 play state, 2 play control, 4 progress time, 16 selection
		for (payload in payloads) {
			when (payload as Int) {
				// This uses the same state rendering as the full bind, except that the
				// total-duration text keeps its earlier value.
				1 -> {
					val progressMusic = helper.getView<SeekBar>(R.id.progress_music)
					val gpTime = helper.getView<Group>(R.id.gp_time)
					val tvProgressTime = helper.getView<TextView>(R.id.tv_progress_time)
					val tvName = helper.getView<TextView>(R.id.tv_name)
					val tvSize = helper.getView<TextView>(R.id.tv_size)
					val ivCtrl = helper.getView<ImageView>(R.id.iv_ctrl)
					when ((musicItem).playState) {
						1 -> {
							gpTime.visibility = View.VISIBLE
							progressMusic.visibility = View.VISIBLE
							progressMusic.progress = progressPercent(musicItem)
							tvProgressTime.text = TimeFormatter.formatDuration(musicItem.currentTimeMillis.toLong() * 1000)
							val colorStart = ContextCompat.getColor(context, R.color.color_download_music_green)
							tvName.setTextColor(colorStart)
							tvSize.setTextColor(colorStart)
							ivCtrl.isSelected = true
						}

						2 -> {
							gpTime.visibility = View.VISIBLE
							progressMusic.visibility = View.VISIBLE
							progressMusic.progress = progressPercent(musicItem)
							tvProgressTime.text = TimeFormatter.formatDuration(musicItem.currentTimeMillis.toLong() * 1000)
							val colorPause = ContextCompat.getColor(context, R.color.color_download_music_green)
							tvName.setTextColor(colorPause)
							tvSize.setTextColor(colorPause)
							ivCtrl.isSelected = false
						}

						else -> {
							gpTime.visibility = View.GONE
							progressMusic.visibility = View.GONE
							progressMusic.progress = 0
							val colorStop = ContextCompat.getColor(context, R.color.color_download_music_normal)
							tvName.setTextColor(colorStop)
							tvSize.setTextColor(colorStop)
							ivCtrl.isSelected = false
						}
					}
				}

				4 -> {
					// Only the elapsed-time text changes; this payload does not move the SeekBar.
					helper.getView<TextView>(R.id.tv_progress_time).text = TimeFormatter.formatDuration(musicItem.currentTimeMillis.toLong() * 1000)
				}

				2 -> {
					// The icon follows the item's isPlaying flag, not playState.
					helper.getView<ImageView>(R.id.iv_ctrl).isSelected = musicItem.isPlaying
				}

				// This is the same selection rendering as the full bind, sent by
				// setOnItemChildClick when the state icon is tapped.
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

	/**
	 * Returns the elapsed share as a whole percent for the SeekBar. With mediaDuration 180000 and
	 * currentTimeMillis 45, audioDuration is 180, and 45 / 180 * 100 rounds to 25. A mediaDuration
	 * under 1000 divides down to 0, and the method then returns 0 instead of dividing by zero.
	 */
	fun progressPercent(musicItem: AudioStorageItem): Int {
		val audioDuration = musicItem.mediaDuration / 1000
		return if (audioDuration == 0L) 0 else {
			val percent = musicItem.currentTimeMillis.toFloat() / audioDuration * 100
			percent.roundToInt()
		}
	}
}
