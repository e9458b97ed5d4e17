/*
 * Hosts two media pages, received and sent, in a tabbed pager, and lays a photo viewer over them
 * when a page reports a chosen item. createIntent packs the media type and both directories into
 * extras. initViews builds one fragment per directory and binds them to the pager and tabs.
 * onResult stores the caller's callback and gives the viewer a forwarder instead, so a dismissal
 * hides the overlay before the caller is told.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.CleanerFragmentAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityImagesBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.ImagesReceivedFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.ImagesSentFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImagesActivityActionClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImagesBackClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImagesCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem6

class ImagesActivity : CleanerActivity<ViewBinding>() {

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            mediaType: Int,
            parentDir: String,
            sentParentDir: String
        ): Intent {
            // The extra keys TYPE, RECEIVED_PARENT_DIR and SENT_PARENT_DIR are plain strings, so
            // whatever reads them must use exactly the same spelling.
            return Intent(context, ImagesActivity::class.java).apply {
                putExtra("TYPE", mediaType)
                putExtra("RECEIVED_PARENT_DIR", parentDir)
                putExtra("SENT_PARENT_DIR", sentParentDir)
            }
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityImagesBinding.inflate(layoutInflater)
    }

    /**
     * Created once per activity and handed to every photo viewer, so the viewer never holds the
     * caller's callback directly.
     */
    private val callbackForwarder = ImagesCallbackForwarder()

    private val imagesBinding get() = super.binding as ActivityImagesBinding
    lateinit var receivedFragment: ImagesReceivedFragment
    lateinit var sentFragment: ImagesSentFragment
    private lateinit var pagerAdapter: CleanerFragmentAdapter

    /**
     * Replaced on each onResult call. It stays null until the first call, and until then the
     * forwarder's calls do nothing.
     */
    private var callback: ImagesCallback? = null

    /**
     * Locks the UI only while both counts are positive. For example, received 4 and sent 2 freezes
     * swiping and greys the sort controls, while received 4 and sent 0 restores swiping, the tabs
     * and the white sort text.
     */
    override fun onProgress(progressPercents: Long, receivedCount: Int, sentCount: Int) {
        if (sentCount > 0 && receivedCount > 0) {
            imagesBinding.tabLayout.updateTabColors()
            imagesBinding.pager.swipeEnabled = false

            val color = ContextCompat.getColor(this, R.color.color_storage_tab_disable)
            imagesBinding.tvSort.setTextColor(color)
            imagesBinding.ivCaret.setColorFilter(color)
        } else {
            imagesBinding.pager.swipeEnabled = true
            imagesBinding.tabLayout.enableTabs()

            imagesBinding.tvSort.setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
            imagesBinding.ivCaret.clearColorFilter()
        }
    }

    override fun shouldAdjustStatusBar(): Boolean {
        return true
    }

    override fun usesDefaultStatusBar(): Boolean {
        return false
    }

    override fun initViews() {
        super.initViews()
        imagesBinding.tvName.text = toolbarTitle
        receivedFragment = ImagesReceivedFragment.newInstance(mediaType, receivedParentDir)
        val bundle = Bundle()
        // Unlike the received page, the sent page gets its arguments set directly, under
        // ARGUMENT_MEDIA_TYPE and ARGUMENT_PARENT_DIR, carrying the sent directory.
        bundle.putInt("ARGUMENT_MEDIA_TYPE", mediaType)
        bundle.putString("ARGUMENT_PARENT_DIR", sentParentDir)
        sentFragment = ImagesSentFragment().apply { arguments = bundle }
        val fragments = arrayListOf(
            receivedFragment,
            sentFragment
        )
        pagerAdapter = CleanerFragmentAdapter(
            supportFragmentManager, fragments, arrayListOf(
                getString(R.string.files_received),
                getString(R.string.files_sent)
            )
        )
        imagesBinding.pager.adapter = pagerAdapter
        // With two fragments the limit is 2, so neither page is torn down while the other one is
        // shown.
        imagesBinding.pager.offscreenPageLimit = fragments.size
        imagesBinding.tabLayout.setupWithViewPager(imagesBinding.pager)
        imagesBinding.tabLayout.setupTabs()
        imagesBinding.ivBack.setOnClickListener(ImagesBackClickListener(this))
        imagesBinding.vTouchMenu.setOnClickListener(ImagesActivityActionClickListener(this))
    }

    override fun onResult(index: Int, items: List<MediaItem6>, callback: ImagesCallback) {
        imagesBinding.flContainer.visibility = View.VISIBLE
        this.callback = callback

        // The viewer gets the forwarder rather than the given callback, so onDismissed can hide
        // flContainer before the caller hears of it.
        showPhotoViewer(imagesBinding.flContainer, items, index, callbackForwarder)
    }

    override fun onBackPressed() {
        // While the overlay is visible, back only releases the viewer's player and does not call
        // super, so the activity stays open. flContainer is hidden only through onDismissed.
        if (imagesBinding.flContainer.visibility != View.VISIBLE) {
            // The isInitialized checks cover a back press that comes before initViews has assigned
            // the fragments.
            if (::receivedFragment.isInitialized) receivedFragment.reloadIfAttached()
            if (::sentFragment.isInitialized) sentFragment.reloadIfAttached()
            super.onBackPressed()
        } else {
            photoViewer?.releasePlayer()
        }
    }

    private inner class ImagesCallbackForwarder : ImagesCallback {
        override fun onCancel() {
            callback?.onCancel()
        }

        override fun onItemSelected(index: Int, item: MediaItem6) {
            callback?.onItemSelected(index, item)
        }

        override fun onDismissed() {
            imagesBinding.flContainer.visibility = View.GONE
            callback?.onDismissed()
        }
    }

    override fun onDestroy() {
        // Detaches the tab layout's own selection listener before the base teardown runs.
        imagesBinding.tabLayout.removeOnTabSelectedListener(imagesBinding.tabLayout.tabSelectListener)
        super.onDestroy()
    }

}
