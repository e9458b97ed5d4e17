/*
 * Shows only the received-media page, placing a single fragment into the pager's container through
 * a fragment transaction rather than a tabbed pager. Progress reports tint the sort controls and
 * set tabsDisabled when both counts are positive. A chosen item opens the photo viewer in an
 * overlay, and the viewer's callbacks pass through a forwarder that hides the overlay on dismissal
 * before notifying the caller.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityImagesWithoutSentBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.ImagesReceivedFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImagesCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImagesWithoutSentActionClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImagesWithoutSentClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaItem6

class ImagesWithoutSentActivity : CleanerActivity<ActivityImagesWithoutSentBinding>() {

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            mediaType: Int,
            parentDir: String,
        ): Intent {
            // Only TYPE and RECEIVED_PARENT_DIR are set, since this screen has no sent directory.
            return Intent(context, ImagesWithoutSentActivity::class.java).apply {
                putExtra("TYPE", mediaType)
                putExtra("RECEIVED_PARENT_DIR", parentDir)
            }
        }
    }

    private val callbackForwarder = ImagesWithoutSentCallbackForwarder()

    override fun createBinding(): ActivityImagesWithoutSentBinding {
        return ActivityImagesWithoutSentBinding.inflate(layoutInflater)
    }

    private val imagesBinding get() = super.binding as ActivityImagesWithoutSentBinding

    lateinit var receivedFragment: ImagesReceivedFragment

    private var callback: ImagesCallback? = null

    /**
     * Records whether the last progress report had both counts positive. It does not change any
     * view by itself.
     */
    private var tabsDisabled: Boolean = false

    override fun onProgress(progressPercents: Long, receivedCount: Int, sentCount: Int) {
        // Received 5 and sent 1 greys the sort text and caret. Any zero count, such as sent 0,
        // brings back the white text and clears the tint.
        if (sentCount > 0 && receivedCount > 0) {
            val color = ContextCompat.getColor(this, R.color.color_storage_tab_disable)
            imagesBinding.tvSort.setTextColor(color)
            imagesBinding.ivCaret.setColorFilter(color)

            tabsDisabled = true
        } else {
            tabsDisabled = false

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
        // replace uses the pager view's id as the container, so the fragment's view goes inside
        // it. commit is asynchronous, so the fragment is not yet attached when initViews returns.
        supportFragmentManager.beginTransaction().replace(imagesBinding.pager.id, receivedFragment, null)
            .commit()

        imagesBinding.ivBack.setOnClickListener(ImagesWithoutSentClickListener(this))
        imagesBinding.vTouchMenu.setOnClickListener(ImagesWithoutSentActionClickListener(this))
    }

    override fun onResult(index: Int, items: List<MediaItem6>, callback: ImagesCallback) {
        imagesBinding.flContainer.visibility = View.VISIBLE
        this.callback = callback

        // The viewer receives the forwarder, so a dismissal hides flContainer before the stored
        // callback is told.
        showPhotoViewer(imagesBinding.flContainer, items, index, callbackForwarder)
    }

    override fun onBackPressed() {
        if (imagesBinding.flContainer.visibility != View.VISIBLE) {
            if (::receivedFragment.isInitialized) receivedFragment.reloadIfAttached()
            super.onBackPressed()
        } else {
            // With the viewer open, back only releases its player. The activity stays open until
            // onDismissed hides the overlay and a later back press arrives.
            photoViewer?.releasePlayer()
        }
    }

    private inner class ImagesWithoutSentCallbackForwarder : ImagesCallback {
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
        super.onDestroy()
    }

}
