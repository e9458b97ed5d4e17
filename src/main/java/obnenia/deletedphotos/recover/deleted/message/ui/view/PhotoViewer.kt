/*
 * A full-screen viewer pages horizontally through `mediaItems` using a RecyclerView with a
 * PagerSnapHelper. It shows the current item's title and size, and for video items its duration, a
 * play toggle and a seek bar driven by one ExoPlayer. When a scroll settles on a new position,
 * playback is paused, progress is cleared and the labels and controls are rebuilt for the new
 * item. A main-looper Handler adds one second to the current item's progress on each tick and
 * mirrors it onto the seek bar as a percentage of duration. Deletion goes through a confirmation
 * dialog that reports to the operation callback and then selects a neighbouring item;
 * `releasePlayer` stops ticks and frees the player.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.PhotoViewerAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.LayoutPhotoViewerBinding
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt

class PhotoViewer(activity: Activity) : ConstraintLayout(activity, null, 0) {

    private var hostActivity: Activity? = null
    lateinit var player: SimpleExoPlayer
    /**
     * Position in `mediaItems` of the item on screen; the scroll listener and the delete dialog
     * keep it in step with `currentItem`.
     */
    @JvmField var currentIndex: Int = DEFAULT_INDEX
    /**
     * Item on screen; its `progress` field holds elapsed playback in whole seconds and is
     * incremented by `ProgressHandler`.
     */
    @JvmField var currentItem: MediaItem6? = null
    @JvmField var pendingItem: MediaItem6? = null
    private var operationCallback: MediaItemCallback? = null
    var detailsCallback: DetailsCloseCallback? = null
    /**
     * UI-side play state that only `togglePlayback` flips; it is never read back from the player,
     * so callers set it before calling `pauseIfPlaying` to force a known end state.
     */
    @JvmField var isPlaying = false
    private val progressHandler = ProgressHandler()
    private var seekListener: SeekBarListener? = null
    lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mPagerSnapHelper: PagerSnapHelper
    private lateinit var mAdapter: PhotoViewerAdapter
    /**
     * Captured when a seek-bar drag starts; decides whether playback resumes once the seek
     * finishes.
     */
    @JvmField var resumeAfterSeek = false
    @JvmField var loadingOverlay: FrameLayout? = null
    @JvmField var seekPositionMs: Long = 0L
    @JvmField val mediaItems = ArrayList<MediaItem6>()
    @JvmField val binding: LayoutPhotoViewerBinding
    /**
     * Media type code: 2 and 64 get video controls, 1 and 32 get the photo layers, and -1 means no
     * item has been selected.
     */
    @JvmField var mediaType: Int = -1
    /**
     * Starts true and is cleared the first time scrolling settles on a position different from the
     * last one.
     */
    @JvmField val awaitingSnap = AtomicBoolean(true)


    init {
        val root = inflate(activity, R.layout.layout_photo_viewer, this)
        binding = LayoutPhotoViewerBinding.bind(root)

        val btnBack = binding.ivBack
        val btnPlayToggle = binding.ivVideoCtrl
        val btnVideoLayer = binding.viewBgBottomLayerVideoClickRange
        val viewPhotoFore = binding.viewBgBottomLayerPhotoFore
        val rvList = binding.pager
        val seekBar = binding.progressMusic
        val textureView = binding.textureView
        val tvFileSize = binding.tvSize
        val tvFileTitle = binding.tvTitle
        val tvDuration = binding.tvDuration

        // Field initialisers have already run, so `detailsCallback` and `currentItem` are still
        // null here; `mediaType` becomes -1 and `updateControls` leaves every visibility
        // unchanged.
        detailsCallback?.reset()
        val initialItem = currentItem
        mediaType = initialItem?.mediaType ?: -1
        updateControls(mediaType)
        initialItem?.let {
            tvFileTitle.text = it.name
            tvFileSize.text = StorageUtils.formatFileSize(currentItem!!.size)
            if (isVideo()) tvDuration.text = TimeFormatter.formatDuration(it.duration)
        }
        seekListener = SeekBarListener()
        seekBar.setOnSeekBarChangeListener(seekListener)
        player = SimpleExoPlayer.Builder(context).build()
        player.setPlayWhenReady(false)
        player.setRepeatMode(0)
        // EXACT seek parameters make `seekTo` land on the requested millisecond instead of a
        // nearby sync frame, which keeps the seek bar and the label consistent.
        player.setSeekParameters(SeekParameters.EXACT)
        textureView.setSurfaceTextureListener(TextureSurfaceListener(this))
        mAdapter = PhotoViewerAdapter(mediaItems)
        mLayoutManager = LinearLayoutManager(context)
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
        rvList.setLayoutManager(mLayoutManager)
        rvList.setAdapter(mAdapter)
        rvList.scrollToPosition(currentIndex)
        mPagerSnapHelper = PagerSnapHelper()
        mPagerSnapHelper.attachToRecyclerView(rvList)

        mediaItems.isEmpty()
        player.addListener(PlayerEventListener(this))

        btnBack.setOnClickListener(BackClickListener(this))
        viewPhotoFore.setOnClickListener(ViewerClickListener(this))
        btnVideoLayer.setOnClickListener(ViewerClickListener(this))
        btnPlayToggle.setOnClickListener(PhotoViewerPlayClickListener(this))
        // Reacts only once scrolling is idle; `lastPosition` starts at -1, so the first settled
        // page always counts as a change.
        rvList.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var lastPosition = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = mPagerSnapHelper.findSnapView(mLayoutManager)
                    if (snapView != null) {
                        val pos = mLayoutManager.getPosition(snapView)
                        if (lastPosition != pos) {
                            awaitingSnap.set(false)
                            if (lastPosition > 0 && lastPosition < mediaItems.size) {
                                mediaItems[lastPosition].progress = 0
                                resumeAfterSeek = false
                            }
                            // `mediaType` still belongs to the outgoing item at this point, so
                            // this rewinds and hides the surface only when leaving a video.
                            if (isVideo()) {
                                player.seekTo(0L)
                                seekPositionMs = 0L
                                binding.textureView.visibility = View.GONE
                                mAdapter.notifyItemChanged(currentIndex)
                            }
                            // Forcing the flag to true guarantees a paused end state. For a video,
                            // `pauseIfPlaying` pauses and toggles the flag to false. For any other
                            // item it returns early, so the next line toggles the flag instead.
                            // Either way `isPlaying` ends false with the play icon shown.
                            isPlaying = true
                            pauseIfPlaying()
                            if (isPlaying) togglePlayback()
                            currentItem?.progress = 0
                            lastPosition = pos
                            currentIndex = pos
                            // `pos` comes from the layout manager, so it lies within the adapter's
                            // list.
                            currentItem = mediaItems[pos]
                            val item = currentItem
                            if (item != null) {
                                mediaType = item.mediaType
                                updateControls(mediaType)
                                binding.tvTitle.text = item.name
                                binding.tvSize.text = StorageUtils.formatFileSize(currentItem!!.size)
                                if (isVideo()) {
                                    binding.tvDuration.text = TimeFormatter.formatDuration(item.duration)
                                }
                            }
                            binding.progressMusic.progress = 0
                            binding.tvProgress.text = "00:00"
                            mediaItems.isEmpty()
                        }
                    }
                }
            }
        })
        mAdapter.setOnItemChildClickListener(PagerItemClickListener(this))
        hostActivity = activity
    }

    // Message 1 is the once-per-second playback progress tick
    fun cancelProgressTicks() {
        if (progressHandler.hasMessages(1)) {
            progressHandler.removeMessages(1)
        }
    }

    /**
     * Does nothing for non-video items or when the flag is already false; otherwise it stops
     * ticks, pauses the player and flips the flag and icon to the paused state.
     */
    fun pauseIfPlaying() {
        if (!isVideo()) return
        if (isPlaying) {
            cancelProgressTicks()
            player.pause()
            togglePlayback()
        }
    }

    fun refreshProgress() {
        // State 3 is ExoPlayer's STATE_READY; in any other state neither the overlay nor the ticks
        // are touched.
        if (player.getPlaybackState() != 3) return
        if (loadingOverlay != null && loadingOverlay!!.visibility == View.VISIBLE) {
            loadingOverlay!!.visibility = View.GONE
        }
        if (player.isPlaying()) {
            // Existing ticks are removed first so repeated calls never leave two tick chains
            // running.
            cancelProgressTicks()
            progressHandler.sendEmptyMessageDelayed(1, 1000)
        }
    }

    /**
     * Value 64 is handled exactly like 2. Values outside 1, 2, 32 and 64 leave every view as it
     * was. The video branch does not hide `viewBgBottomLayerPhotoFore`.
     */
    fun updateControls(i: Int) {
        when (i) {
            2 -> {
                binding.ivVideoCtrl.setVisibility(View.VISIBLE)
                binding.gpVideo.setVisibility(View.VISIBLE)
                binding.viewBgBottomLayerPhoto.setVisibility(View.GONE)
            }

            1, 32 -> {
                binding.ivVideoCtrl.setVisibility(View.GONE)
                binding.gpVideo.setVisibility(View.GONE)
                binding.viewBgBottomLayerPhotoFore.setVisibility(View.VISIBLE)
                binding.viewBgBottomLayerPhoto.setVisibility(View.VISIBLE)
            }

            64 -> {
                binding.ivVideoCtrl.setVisibility(View.VISIBLE)
                binding.gpVideo.setVisibility(View.VISIBLE)
                binding.viewBgBottomLayerPhoto.setVisibility(View.GONE)
            }
        }
    }

    // Media types 2 and 64 are played back with the video controls
    fun isVideo(): Boolean {
        return mediaType == 2 || mediaType == 64
    }

    fun releasePlayer() {
        // A null token removes every pending message and callback on the handler, including the
        // progress ticks.
        progressHandler.removeCallbacksAndMessages(null)
        detailsCallback?.onDestroyView()
        if (::player.isInitialized) {
            player.release()
        }
        detailsCallback = null
        // With both callbacks cleared, later deletion or detail events are silently skipped.
        operationCallback = null
    }

    fun showDeleteDialog() {
        if (ClickUtils.isFastClick()) return
        pauseIfPlaying()
        // Computed before the dialog opens, so it describes the list as it was before the removal.
        val isLast = currentIndex == mediaItems.size - 1
        val context = getContext()
        // Requires `currentItem` to be non-null when the dialog is requested.
        val message = context.getString(
            R.string.clean_message,
            StorageUtils.formatFileSize(currentItem!!.size)
        )
        val dialog = CommonDialog(context)
        dialog.setTitle(getContext().getString(R.string.clean_tips))
        dialog.setMessage(message, !message.isEmpty())
        dialog.callback = object : ActionListener {
            override fun onAction(action: String) {
                val oldIndex = currentIndex
                if (operationCallback != null) {
                    // The callback receives the item before it is removed from the list.
                    operationCallback!!.onItemAction(oldIndex, mediaItems[oldIndex])
                }
                isPlaying = true
                pauseIfPlaying()
                if (isPlaying) togglePlayback()
                binding.progressMusic.setProgress(0)
                binding.tvProgress.text = "00:00"
                mediaItems.removeAt(currentIndex)
                mAdapter.notifyItemRemoved(currentIndex)
                // When a middle item is removed, the following positions shift down; e.g. deleting
                // index 2 of 5 leaves 4 items and rebinds positions 2 and 3.
                if (!isLast) {
                    if (isVideo()) {
                        mAdapter.notifyDataSetChanged()
                    } else {
                        mAdapter.notifyItemRangeChanged(currentIndex, mediaItems.size - currentIndex)
                    }
                }
                // Once the list is empty the viewer notifies the callback, releases the player and
                // keeps its last `currentItem`.
                if (mediaItems.size <= 0) {
                    operationCallback?.onAllDeleted()
                    releasePlayer()
                    return
                }
                // Clamps the index into the shorter list. Deleting index 4 of 5 gives size 4, so 4
                // >= 4 selects 3. Deleting index 2 keeps 2, which now holds the former index 3.
                val idx = when {
                    currentIndex <= 0 -> 0
                    currentIndex >= mediaItems.size -> mediaItems.size - 1
                    else -> currentIndex
                }
                // `currentItem` is still the removed item here, so this clears its progress, not
                // the newly selected item's.
                currentItem?.progress = 0
                currentIndex = idx
                currentItem = mediaItems[idx]
                currentItem?.let {
                    mediaType = it.mediaType
                    binding.tvTitle.text = it.name
                    binding.tvSize.text = StorageUtils.formatFileSize(it.size)
                    if (isVideo()) {
                        binding.tvDuration.text = TimeFormatter.formatDuration(
                            it.duration
                        )
                    }
                }
                updateControls(mediaType)
                mediaItems.isEmpty()
            }

            override fun onCancel() {}
        }
        dialog.setPositiveText(getContext().getString(R.string.delete_upper_case))
        dialog.setNegativeText(getContext().getString(R.string.cancel))
        dialog.show()
    }

    /**
     * Changes only the flag and the icon; the player itself is never started or paused here.
     */
    fun togglePlayback() {
        if (isPlaying) {
            isPlaying = false
            binding.ivVideoCtrl.setImageResource(R.drawable.media_details_play)
        } else {
            isPlaying = true
            binding.ivVideoCtrl.setImageResource(R.drawable.media_details_pause)
        }
    }

    fun setDetailsFragmentCallback(callback: DetailsCloseCallback?) {
        detailsCallback = callback
    }

    fun setHostActivity(activity: Activity) {
        hostActivity = activity
    }

    fun setMediaType(mediaType: Int) {
        this.mediaType = mediaType
    }

    fun setOnOperationCallback(fileOperationCallback: MediaItemCallback) {
        operationCallback = fileOperationCallback
    }

    /**
     * The seek bar works in percent from 0 to 100 of the current item's duration.
     */
    private inner class SeekBarListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Remembers whether playback was running before the drag, then pauses so ticks do not
            // move the bar under the finger.
            resumeAfterSeek = isPlaying
            pauseIfPlaying()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            if (seekBar != null) {
                // For example, 40 percent of a 90,000 ms item gives 36,000 ms; progress becomes 36
                // s and `computeProgress` maps 36 of 90 back to 40.
                val targetMs = seekBar.progress.toFloat() * (currentItem?.duration ?: 0L) / 100
                currentItem?.let {
                    it.progress = (targetMs / 1000).roundToInt()
                    binding.tvProgress.text = TimeFormatter.formatDuration(it.progress * 1000L)
                    binding.progressMusic.setProgress(computeProgress(this@PhotoViewer))
                }
                seekPositionMs = targetMs.toLong()
                // Without this, seeking a paused player could start playback if `playWhenReady`
                // had been left true.
                if (!resumeAfterSeek) player.setPlayWhenReady(false)
                player.seekTo(seekPositionMs)
                if (resumeAfterSeek) {
                    player.play()
                    // `pauseIfPlaying` set the flag to false at drag start, so this toggle
                    // restores it to true along with the pause icon.
                    togglePlayback()
                }
            }
        }
    }

    /**
     * Each message 1 adds one second. The tick reschedules while progress is at most the duration
     * in whole seconds, and otherwise wraps to 0 and stops. A 3,500 ms item ticks through 1, 2 and
     * 3, then resets at 4.
     */
    private inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                currentItem?.let {
                    it.progress++
                    if (it.progress <= it.duration / 1000) sendEmptyMessageDelayed(
                        1,
                        1000
                    ) else it.progress = 0
                    binding.tvProgress.text = TimeFormatter.formatDuration(it.progress * 1000L)
                    binding.progressMusic.setProgress(computeProgress(this@PhotoViewer))
                }
            }
        }
    }

    /**
     * Replaces whatever the player had loaded with a progressive source for the item's path.
     */
    fun loadMedia(item: MediaItem6) {
        val ctx = getContext() ?: return
        val dataSourceFactory = DefaultDataSourceFactory(ctx)
        val path = item.path
        player.stop()
        val extractorsFactory = DefaultExtractorsFactory()
        val loadPolicy = DefaultLoadErrorHandlingPolicy()
        val mediaItem = MediaItem.fromUri(Uri.parse(path))
        // Throws NullPointerException when the item has no playback properties, before any media source is built.
        Objects.requireNonNull(mediaItem.playbackProperties)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
            .setLoadErrorHandlingPolicy(loadPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem)
        player.setMediaSource(mediaSource)
        // Preparing alone does not start playback; that depends on the player's current
        // `playWhenReady`.
        player.prepare()
    }

    companion object {
        const val DEFAULT_INDEX :Int= 0

        @JvmStatic
        fun computeProgress(viewer: PhotoViewer): Int {
            val item = viewer.currentItem
            if (item != null) {
                val durationSec = item.duration / 1000
                if (durationSec != 0L) {
                    val fraction = item.progress.toFloat() / durationSec.toFloat()
                    return (fraction * 100.0f).roundToInt()
                }
            }
            return 0
        }
    }
}
