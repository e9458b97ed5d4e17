/*
 * Shows a full-screen, horizontally paged viewer over a list of media items and plays the selected
 * one through an ExoPlayer instance created with the view. FileDetailsDialogBuilder copies the
 * list, start index, callbacks and ad settings into a new fragment and adds it over the activity
 * content on the back stack. onCreateView then binds the layout, wires the pager, seek bar, player
 * and click listeners, and fills title, date and duration for the current item. A page snap resets
 * playback and progress and re-renders the controls for the new item. While playing,
 * ProgressHandler ticks once a second to advance the item's played seconds and redraw the progress
 * bar.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.FileDetailsAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentFileDetailsBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdKey
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.BackClickListener3
import obnenia.deletedphotos.recover.deleted.message.ui.view.ClickUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.DateFormats
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DownloadClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaActionHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.FragmentLifecycle
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ItemSelectionState
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem4
import obnenia.deletedphotos.recover.deleted.message.ui.view.NativeAdListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PlayerStateListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PlayerSurfaceListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ShareClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TimeFormatter
import obnenia.deletedphotos.recover.deleted.message.ui.view.VideoControlClickListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

class FileDetailsDialogFragment<T : MediaItem4> : DialogFragment() {

    /**
     * Backing list shared with the adapter; currentPosition must stay a valid index into it.
     */
    var items: ArrayList<T> = ArrayList()

    var currentPosition: Int = 0
    var currentItem: T? = null
    /**
     * Never assigned in the code shown here.
     */
    var previousItem: T? = null
    /**
     * When true, the action button uses the download icon for items that are unviewed or already
     * downloaded; otherwise it always shows the delete icon.
     */
    var isClickDownLoad = true

    /**
     * Tracks what the play/pause button shows; togglePlayIcon is the only place that flips it, so
     * the icon and the flag stay paired.
     */
    var isPlaying: Boolean = false

    lateinit var snapHelper: PagerSnapHelper
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: FileDetailsAdapter<T>
    
    lateinit var binding: FragmentFileDetailsBinding

    var adKey: AdKey? = null
    var adPlacement: String? = null

    lateinit var player: SimpleExoPlayer
    /**
     * Set to false on the first page change after the view opens.
     */
    var adLoad = AtomicBoolean(true)
    var seekListener: SeekListener? = null
    var downloadIcon: ImageView? = null
    /**
     * Media type of the current item, which decides the control layout; -1 means no item type is
     * known.
     */
    var mode = -1
    val progressHandler = ProgressHandler()

    var fileOperationCallback: MediaActionHandler? = null
    var detailsCallback: FragmentLifecycle? = null
    /**
     * Remembers whether playback was running when the user began dragging the seek bar, so it can
     * resume on release.
     */
    var needUpdate = false
    /**
     * Last seek target in milliseconds; reset to 0 when the page changes.
     */
    var seekPosition: Long = 0
    var loadingOverlay: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Any builder-provided mode is replaced below by the current item's media type, or -1 when
        // there is no current item.
        binding = FragmentFileDetailsBinding.bind(inflater.inflate(R.layout.fragment_file_details, container, false))
        detailsCallback?.onViewReady()
        adKey?.let {
            binding.viewAd.setVisibility(View.VISIBLE)
            binding.viewAd.setNativeADListener(NativeAdListener(this))
            binding.viewAd.setUpAdView(this.requireActivity(), it, adPlacement, false, true)
        } ?: binding.viewAd.setVisibility(View.GONE)
        downloadIcon = binding.root.findViewById(R.id.iv_download)
        mode = currentItem?.getMediaType() ?: -1
        updateControlsVisibility(mode)

        downloadIcon?.setImageResource(
            if (isClickDownLoad) R.drawable.media_details_repost 
            else R.drawable.ic_media_details_download
        )

        currentItem?.let { item ->
            binding.tvTitle.text = item.getTitle()
            binding.tvTime.text = DateFormats.formatDate(item.getDate())
            if (isVideoType()) {
                binding.tvDuration.text = TimeFormatter.formatDuration(item.getDurationMs())
            }
        }

        seekListener = SeekListener()
        binding.progressMusic.setOnSeekBarChangeListener(seekListener)
        // The player is built with playback not started automatically, repeat off, and exact
        // seeking, so a seek lands on the requested millisecond rather than a nearby sync point.
        val builder = SimpleExoPlayer.Builder(requireContext())
        player = builder.build()
        player.setPlayWhenReady(false)
        player.setRepeatMode(0)
        player.setSeekParameters(SeekParameters.EXACT)
        binding.textureView.setSurfaceTextureListener(PlayerSurfaceListener(this))

        // The adapter shares the same items list, so edits to items show up in the pager after a
        // notify.
        adapter = FileDetailsAdapter(items)
        layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.pager.layoutManager = layoutManager
        binding.pager.adapter = adapter
        binding.pager.scrollToPosition(currentPosition)

        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.pager)

        // Dismisses the dialog when the list is empty, before any listener is attached.
        updateActionIcon()
        player.addListener(PlayerStateListener(this))
        binding.ivBack.setOnClickListener(BackClickListener3(this))
        binding.ivVideoCtrl.setOnClickListener(VideoControlClickListener(this))
        binding.ivShare.setOnClickListener(ShareClickListener(this))
        binding.ivDelete.setOnClickListener(DeleteClickListener(this))
        binding.ivDownload.setOnClickListener(DownloadClickListener(this))

        // When a new page snaps into place, reset playback and show the selected item
        binding.pager.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at -1 so the first settle on any page is handled as a change.
            private var lastPosition = -1
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                // Only acts once scrolling has stopped and a page is snapped; a fling that has not
                // settled is ignored.
                val snapView = snapHelper.findSnapView(layoutManager) ?: return
                val newPos = layoutManager.getPosition(snapView)

                if (lastPosition == newPos) return
                // On each page change the ad view is set up again, but only if an ad has already
                // loaded.
                binding.viewAd.apply {
                    if (isLoaded){
                        setUpAdView(this@FileDetailsDialogFragment.requireActivity(),adKey,adPlacement,false,false)
                    }
                }
                adLoad.set(false)

                if (lastPosition > 0 && lastPosition < items.size) {
                    items[lastPosition].playedSeconds = 0
                    needUpdate = false
                }

                // This check still uses mode from the page being left, because mode is updated
                // only further down; likewise currentPosition still refers to the old page, so the
                // old video item is redrawn.
                if (isVideoType()) {
                    player.seekTo(0)
                    seekPosition = 0
                    binding.textureView.visibility = View.GONE
                    adapter.notifyItemChanged(currentPosition)
                }

                // Forcing isPlaying true makes the next two lines always end paused with the play
                // icon. For a video, pauseIfPlaying pauses and toggles it to false. For other
                // types pauseIfPlaying returns early, so the toggle below sets it to false.
                isPlaying = true
                pauseIfPlaying()
                if (isPlaying) togglePlayIcon()

                currentItem?.playedSeconds = 0

                lastPosition = newPos
                currentPosition = newPos
                currentItem = items[newPos]

                currentItem?.let { item ->
                    mode = item.getMediaType()
                    binding.tvTitle.text = item.getTitle()
                    binding.tvTime.text = DateFormats.formatDate(item.getDate())
                    if (isVideoType()) {
                        binding.tvDuration.text = TimeFormatter.formatDuration(item.getDurationMs())
                    }
                }

                binding.progressMusic.progress = 0
                binding.tvProgress.text = "00:00"

                updateControlsVisibility(mode)
                updateActionIcon()
            }
        })

        adapter.setOnItemChildClickListener(ItemClickListener(this))

        return binding.root
    }

    /**
     * Media types 2 and 64 are treated as playable; updateControlsVisibility shows the play button
     * and title group for the same two values.
     */
    fun isVideoType(): Boolean = mode == 2 || mode == 64

    fun loadMedia(item: MediaItem4) {
        // Returns without loading when the fragment is not attached to a context.
        val context: Context = getContext() ?: return
        val dataSourceFactory = DefaultDataSourceFactory(context)
        val uri = ClickUtils.getUriForPath(context, item.getPath())
        val sampleBufferFactory = DefaultExtractorsFactory()
        val extractorsFactory = DefaultLoadErrorHandlingPolicy()
        val mediaItem = MediaItem.fromUri(uri)
        // Throws NullPointerException here if the item has no playback properties, before any source is built.
        Objects.requireNonNull(mediaItem.playbackProperties)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, sampleBufferFactory)
            .setLoadErrorHandlingPolicy(extractorsFactory)
            .setContinueLoadingCheckIntervalBytes(1048576)
            .createMediaSource(mediaItem)
        // Only prepares the source; playback waits for an explicit play because playWhenReady was
        // set false.
        player.setMediaSource(mediaSource)
        player.prepare()
    }

    // Advances the played seconds once per second while playback runs
    inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Each tick reschedules itself while the played seconds are within the duration. With
            // durationMs 90000 the limit is 90; the tick that reaches 91 resets to 0 and stops the
            // loop.
            if (msg.what == 1) {
                currentItem?.let { item ->
                    item.playedSeconds++
                    if (item.playedSeconds > item.getDurationMs() / 1000) {
                        item.playedSeconds = 0
                    } else {
                        progressHandler.sendEmptyMessageDelayed(1, 1000)
                    }
                    val timeFormat = TimeFormatter.formatDuration(item.playedSeconds * 1000)
                    binding.tvProgress.text = timeFormat

                    val percent = getProgressPercent(this@FileDetailsDialogFragment)
                    binding.progressMusic.setProgress(percent)
                }
            }
        }
    }

    fun updateProgress() {
        // State 3 is the player's ready state; the loading overlay is hidden only once the media
        // can play.
        if (player.getPlaybackState() == 3) {
            loadingOverlay?.let {
                if (it.visibility == View.VISIBLE) {
                    it.visibility = View.GONE
                }
            }
            if (player.isPlaying()) {
                // Clearing any pending tick first keeps exactly one tick in the queue, so progress
                // advances once per second and not faster.
                cancelProgressTick()
                progressHandler.sendEmptyMessageDelayed(1, 1000)
            }
        }
    }

    inner class SeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // Pausing here stops the tick loop so the bar does not move under the user's finger.
            needUpdate = isPlaying
            pauseIfPlaying()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar?.let { bar ->
                val progress = bar.progress.toFloat()
                val duration = currentItem?.getDurationMs() ?: 0L

                // Progress is a percentage of the duration in milliseconds. For example, progress
                // 50 with durationMs 90000 gives 45000 ms, and 45.0 seconds is handed to
                // toRoundedSeconds.
                val newPosition = (progress * duration) / 100
                val targetSeconds = AppUtils.AppPrefs.toRoundedSeconds(newPosition / 1000)
                currentItem?.let { item ->
                    item.playedSeconds = targetSeconds
                    val format = TimeFormatter.formatDuration(targetSeconds * 1000L)
                    binding.tvProgress.text = format
                    val percent = getProgressPercent(this@FileDetailsDialogFragment)
                    binding.progressMusic.progress = percent
                }

                seekPosition = newPosition.toLong()
                // When playback was not running before the drag, playWhenReady is cleared so the
                // seek does not start playback.
                if (!needUpdate) {
                    player.setPlayWhenReady(false)
                }
                player.seekTo(seekPosition)
                if (needUpdate) {
                    player.play()
                    // pauseIfPlaying set isPlaying false at drag start, so this toggle restores it
                    // to true with the pause icon.
                    togglePlayIcon()
                }
            }
        }
    }

    fun pauseIfPlaying() {
        // Non-video items have no playback, so the call does nothing and isPlaying is left as it
        // is.
        if (!isVideoType()) return
        if (isPlaying) {
            cancelProgressTick()
            player.pause()
            togglePlayIcon()
        }
    }

    fun togglePlayIcon() {
        if (isPlaying) {
            isPlaying = false
            binding.ivVideoCtrl.setImageResource(R.drawable.media_details_play)
        } else {
            isPlaying = true
            binding.ivVideoCtrl.setImageResource(R.drawable.media_details_pause)
        }
    }

    fun updateActionIcon() {
        if (items.isEmpty()) {
            dismiss()
            return
        }
        // For example, with isClickDownLoad true, an unviewed item gets the download icon. A
        // viewed item that is not downloaded gets the delete icon. When isClickDownLoad is false,
        // every item gets the delete icon.
        val isDownload = isClickDownLoad && (!items[currentPosition].isViewed() || items[currentPosition].isDownloaded())
        val iconRes = if (isDownload) R.drawable.ic_media_details_download else R.drawable.ic_media_details_delete
        binding.ivDelete.setImageResource(iconRes)
    }

    fun updateControlsVisibility(itemType: Int) {
        // Values outside 1, 2, 32 and 64, including -1, leave both views as they were.
        when (itemType) {
            1,
            32 -> {
                binding.ivVideoCtrl.visibility = View.GONE
                binding.gpTitle.visibility = View.GONE
            }
            2,
            64 -> {
                binding.ivVideoCtrl.visibility = View.VISIBLE
                binding.gpTitle.visibility = View.VISIBLE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses video when the fragment leaves the foreground so playback and the tick loop do
        // not run in the background.
        pauseIfPlaying()
    }

    override fun onDestroyView() {
        // Dropping all queued ticks first stops handleMessage from touching the binding after the
        // view is gone.
        progressHandler.removeCallbacksAndMessages(null)
        detailsCallback?.onDestroyView()
        binding.viewAd.apply {
            nativeAd?.destroy()
            shimmerController?.stop()
            placeholderLayout.visibility = View.GONE
        }
        // The player exists only if onCreateView ran, so release is guarded.
        if (::player.isInitialized) {
            player.release()
        }
        super.onDestroyView()
    }

    fun cancelProgressTick() {
        if (progressHandler.hasMessages(1)) {
            progressHandler.removeMessages(1)
        }
    }

    fun markItemViewed() {
        pauseIfPlaying()
        val item = items[currentPosition]
        // The callback receives the viewed flag as it was before this call; the flag is then set
        // to true.
        fileOperationCallback?.onItemSelectChanged(currentPosition, item, item.isViewed)
        item.isViewed = true
        items[currentPosition] = item
        updateActionIcon()
    }

    class FileDetailsDialogBuilder(activity: FragmentActivity, mode: Int, adKey: AdKey?, title: String?) {
        val args = ItemSelectionState(activity, mode, adKey, title)

        /**
         * start is used directly as an index in build2, so it must be within the list or build2
         * throws.
         */
        fun setData(items: ArrayList<MediaItem4>, start: Int): FileDetailsDialogBuilder {
            args.items = items
            args.selectedCount = start
            return this
        }

        fun setFileOperationCallback(callback: MediaActionHandler): FileDetailsDialogBuilder {
            args.callback = callback
            return this
        }

        fun setDetailsCallback(callback: FragmentLifecycle): FileDetailsDialogBuilder {
            args.adapter = callback
            return this
        }

        /**
         * Builds the fragment, copies the selection and callbacks in, and commits an add
         * transaction onto android.R.id.content with a back-stack entry, so Back removes it. The
         * fragment is returned before its view exists, because commit is asynchronous.
         */
        fun build2(): FileDetailsDialogFragment<MediaItem4> {
            val mode = args.mode
            val adKey = args.source
            val title = args.title

            val fragment = FileDetailsDialogFragment<MediaItem4>().apply {
                this.mode = mode
                this.adKey = adKey
                this.adPlacement = title
            }
            val items = args.items
            val start = args.selectedCount
            fragment.apply {
                currentPosition = start
                // currentItem is the element at start in the builder's list; the fragment keeps
                // its own list filled by addAll.
                currentItem = items[start]
                this.items.addAll(items)
            }
            val callback = args.callback
            fragment.fileOperationCallback = callback
            val callback2 = args.adapter
            fragment.detailsCallback = callback2

            fragment.isClickDownLoad = args.isDownloadMode
            fragment.isCancelable = args.cancelable

            val isClickDownLoad = fragment.isClickDownLoad
            val iv_download = fragment.downloadIcon
            iv_download?.setImageResource(
                if (isClickDownLoad) R.drawable.media_details_repost
                else R.drawable.ic_media_details_download
            )
            val fragmentTransaction = args.activity.supportFragmentManager.beginTransaction()
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            fragmentTransaction.add(android.R.id.content, fragment)
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.commit()
            return fragment
        }
    }
    companion object {
        const val MODE_NONE: Int = 0

        /**
         * Percent of the current item's duration that has been played. For example, durationMs
         * 90000 gives totalSec 90, and playedSeconds 45 gives a ratio of 0.5, so toRoundedPercent
         * receives 50. A duration under one second returns 0 instead of dividing by zero.
         */
        fun getProgressPercent(fragment: FileDetailsDialogFragment<*>): Int {
            val item = fragment.currentItem ?: return 0
            val totalSec = item.durationMs / 1000
            if (totalSec == 0L) return 0
            val ratio = item.playedSeconds.toFloat() / totalSec
            return AppUtils.AppPrefs.toRoundedPercent(ratio * 100)
        }
    }
}
