/*
 * Shows a storage-cleaner overview with one item per media category, or a permission-request group
 * when storage permission is missing. Each item displays the sum of the two sizes in its
 * CategorySize. Items with a nonzero size in the view model open a category screen when tapped. On
 * first resume the fragment registers as the view model's listener, joins the two listener lists
 * of its MediaEventRelay, and installs that relay and a StorageUpdateListener on StorageUtils.
 * Every media or storage event then requests a full reload with TYPE_ALL, and onDestroyView undoes
 * all of these registrations.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentCleanerBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.AudioActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ImagesActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.ImagesWithoutSentActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.BadgeCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerGifClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerVideoClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerVoiceClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.BarHeights
import obnenia.deletedphotos.recover.deleted.message.ui.view.CategorySize
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.FragmentEventAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.view.InsetsProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaFileListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem6
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItemListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.RefreshEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.ScanCapsHolder
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.TabPositionCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.kv3

/**
 * The listener interfaces let the view model and the media relay call back into this fragment;
 * those links exist only between onFirstResume and onDestroyView.
 */
class CleanerFragment : BaseFragment<FragmentCleanerBinding>(), MediaItemListener<MediaItem6>,
    MediaFileListener, CleanerListener {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created lazily on first access,
     * so every call to getViewModel returns the same instance.
     */
    private val cleanerViewModel by lazy { ViewModelProvider(this).get(CleanerViewModel::class.java) }
    /**
     * Installed as StorageUtils.tabPositionCallback in onFirstResume and removed from there in
     * onDestroyView.
     */
    val storageListener = StorageUpdateListener()
    /**
     * Owns the listener lists this fragment joins, and is installed as StorageUtils.eventAdapter
     * while the view exists.
     */
    var mediaListener = MediaEventRelay()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCleanerBinding {
        return FragmentCleanerBinding.bind(layoutInflater.inflate(R.layout.fragment_cleaner, null, false))
    }

    fun getViewModel(): CleanerViewModel = cleanerViewModel

    /**
     * Toggles between the permission-request group and the data group, so only one of them is
     * visible after each call.
     */
    fun refreshPermissionState() {
        if (PermissionChecker.hasStoragePermission()) {
            getBinding().groupPermissionRequest.setVisibility(View.GONE);
            getBinding().gpData.setVisibility(View.VISIBLE);
            // notify subscribers that storage access is available
            kv3.b().f(RefreshEvent())
        } else {
            getBinding().groupPermissionRequest.setVisibility(View.VISIBLE);
            val activity: FragmentActivity? = activity
            if (activity != null && activity is InsetsProvider) {
                val barHeights: BarHeights = (activity as InsetsProvider).getBarHeights()
                // The padding view is resized only for a positive bar height; for example, 48 sets
                // its height to 48, while 0 leaves the layout's own height.
                if (barHeights.barHeight > 0) {
                    val params: ViewGroup.LayoutParams = getBinding().vOverviewPadding.getLayoutParams()
                    params.height = barHeights.barHeight
                    getBinding().vOverviewPadding.setLayoutParams(params)
                }
            }
            getBinding().gpData.setVisibility(View.GONE);
        }
    }

    /**
     * The two sizes are simply added: primarySize 1200 and secondarySize 300 give a stored value
     * of 1500.
     */
    fun setItemStorage(item: CleanerItem, caps: CategorySize) {
        item.setStorageValue((caps.primarySize + caps.secondarySize))
    }

    override fun onImageCaps(caps: CategorySize) {
        // While a category's hidden flag is set, its item keeps whatever value it had before; the
        // eight handlers below follow the same pattern.
        if(AppConstants.imageHidden.get()) return
        val imageItem: CleanerItem = getBinding().itemImage
        setItemStorage(imageItem, caps)
    }

    override fun onVideoCaps(caps: CategorySize) {
        if(AppConstants.videoHidden.get()) return
        setItemStorage(getBinding().itemVideo, caps)
    }

    override fun onProfileCaps(caps: CategorySize) {
        if(AppConstants.profileHidden.get()) return
        val profileItem: CleanerItem = getBinding().itemProfile
        setItemStorage(profileItem, caps)
    }

    override fun onDocsCaps(caps: CategorySize) {
        if(AppConstants.docsHidden.get()) return
        val docItem: CleanerItem = getBinding().itemDocs
        setItemStorage(docItem, caps)
    }

    override fun onVoiceCaps(caps: CategorySize) {
        if(AppConstants.voiceHidden.get()) return
        val voiceMsgItem: CleanerItem = getBinding().itemVoiceMsg
        setItemStorage(voiceMsgItem, caps)
    }

    override fun onWallpaperCaps(caps: CategorySize) {
        if(AppConstants.wallpaperHidden.get()) return
        val wallpaperItem: CleanerItem = getBinding().itemWallpaper
        setItemStorage(wallpaperItem, caps)
    }

    override fun onStickerCaps(caps: CategorySize) {
        if(AppConstants.stickerHidden.get()) return
        val stickerItem: CleanerItem = getBinding().itemSticker
        setItemStorage(stickerItem, caps)
    }

    override fun onGifCaps(caps: CategorySize) {
        if(AppConstants.gifHidden.get()) return
        val gifItem: CleanerItem = getBinding().itemGif
        setItemStorage(gifItem, caps)
    }

    override fun onAudioCaps(caps: CategorySize) {
        if(AppConstants.audioHidden.get()) return
        val voiceItem: CleanerItem = getBinding().itemAudio
        setItemStorage(voiceItem, caps)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is assigned before refreshPermissionState because that method reads views
        // through getBinding().
        mBaseBinding = createBinding(inflater, container, savedInstanceState)
        refreshPermissionState()
        return binding.root
    }

    override fun onDestroyView() {
        // Every link made in onFirstResume is undone here, so later events no longer reach views
        // of the destroyed binding.
        getViewModel().listener = null
        mediaListener.mediaFileEventListeners.remove(this)
        mediaListener.mediaUpdateListeners.remove(this)
        StorageUtils.eventAdapter = null
        StorageUtils.tabPositionCallback = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Permission is checked again on every resume, so a grant made while the fragment was
        // paused shows the data group on return.
        refreshPermissionState()

        if (ScanCapsHolder.needsRefresh) {
            // The flag is cleared before reloading, so each setting of needsRefresh causes exactly
            // one reload.
            ScanCapsHolder.needsRefresh = false
            getViewModel().loadMediaData(AppConstants.TYPE_ALL, -1)
        }
    }

    override fun onStart() {
        super.onStart()
        val activity: FragmentActivity? = activity
        if (activity != null) {
            // Only an activity that implements BadgeCallback is told about the start; any other
            // host is ignored.
            if (activity is BadgeCallback) {
                (activity as BadgeCallback).onFragmentStarted(this)
            }
        }
    }

    override fun onFirstResume() {
        // The listener is set before the first load is requested. Any emission of stateLiveData,
        // whatever its value, triggers another full reload while the fragment is at least started.
        getViewModel().listener = this
        getViewModel().stateLiveData.observe(this, { getViewModel().loadMediaData(AppConstants.TYPE_ALL, -1) })
        getViewModel().loadMediaData(AppConstants.TYPE_ALL, -1)
        // The contains checks keep the fragment in each list only once, so a repeated call does
        // not make dispatch deliver the same event twice.
        if (!mediaListener.mediaFileEventListeners.contains(this)) {
            mediaListener.mediaFileEventListeners.add(this)
        }
        if (!mediaListener.mediaUpdateListeners.contains(this)) {
            mediaListener.mediaUpdateListeners.add(this)
        }
        StorageUtils.eventAdapter = mediaListener
        StorageUtils.tabPositionCallback = storageListener

        binding.btnAllow.setOnClickListener {

        }

        // Image, audio, wallpaper and profile taps go through onItemClick and do nothing while the
        // matching size is 0. The other categories use listener classes that receive this
        // fragment.
        getBinding().itemImage.setOnClickListener {
            if (cleanerViewModel.imageSize > 0) {
                onItemClick(AppConstants.TYPE_IMAGE)
            }
        }

        getBinding().itemVideo.setOnClickListener(CleanerVideoClickListener(this))
        getBinding().itemVoiceMsg.setOnClickListener(CleanerVoiceClickListener(this))
        getBinding().itemAudio.setOnClickListener {
            if (cleanerViewModel.audioSize > 0) {
                onItemClick(AppConstants.TYPE_AUDIO)
            }

        }
        getBinding().itemDocs.setOnClickListener(CleanerClickListener2(this))
        getBinding().itemSticker.setOnClickListener(CleanerClickListener(this))
        getBinding().itemGif.setOnClickListener(CleanerGifClickListener(this))
        getBinding().itemWallpaper.setOnClickListener {
            if (cleanerViewModel.wpSize > 0) {
                onItemClick(AppConstants.TYPE_WALLPAPER)
            }
        }
        getBinding().itemProfile.setOnClickListener {
            if (cleanerViewModel.profileSize > 0) {
                onItemClick(AppConstants.TYPE_PROFILE)
            }
        }
    }

    /**
     * Opens the screen of a category that has no click listener of its own.
     */
    private fun onItemClick(type: Int) {
        // If the fragment is detached, the method returns without doing anything. The repository's
        // folders pair is split into received and sent. Images get both folders through
        // ImagesActivity, audio gets them as intent extras, and every other type gets only the
        // received folder.
        val activity = activity ?: return
        val (received, sent) = cleanerViewModel.repository.folders(type)
        startActivity(when (type) {
            AppConstants.TYPE_IMAGE -> ImagesActivity.createIntent(activity, type, received, sent!!)
            AppConstants.TYPE_AUDIO -> Intent(activity, AudioActivity::class.java).putExtra("TYPE", type)
                .putExtra("RECEIVED_PARENT_DIR", received).putExtra("SENT_PARENT_DIR", sent)
            else -> ImagesWithoutSentActivity.createIntent(activity, type, received)
        })
    }

    /**
     * This handler and the next two ignore their arguments and reload every category.
     */
    override fun <T> onFilesLoaded(type: Int, start: Int, count: Int, files: List<T>) {
        getViewModel().loadMediaData(AppConstants.TYPE_ALL, -1)
    }

    override fun onMediaAdded(type: Int, data: MediaItem6, position: Int) {
        getViewModel().loadMediaData(AppConstants.TYPE_ALL, -1)
    }

    override fun onMediaRemoved(type: Int, data: MediaItem6, position: Int) {
        getViewModel().loadMediaData(AppConstants.TYPE_ALL, -1)
    }

    inner class StorageUpdateListener : TabPositionCallback {
        override fun onStorageChanged(type: Int) {
            // Storage changes for a single type are ignored; only TYPE_ALL triggers a reload.
            if (type == AppConstants.TYPE_ALL) {
                getViewModel().loadMediaData(AppConstants.TYPE_ALL, -1)
            }
        }
    }

    inner class MediaEventRelay : FragmentEventAdapter<MediaItem6>() {
        override fun onFileEvent(type: Int, o: Any, position: Int) {
            // The event object must be a MediaItem6, because the unchecked cast throws
            // ClassCastException for anything else.
            dispatchFileEvent(type, o as MediaItem6, position)
        }

        override fun onUpdateBatch(type: Int, start: Int, count: Int, o: MutableList<*>) {
            dispatchUpdateBatch(type, start, count, o)
        }
    }
}
