/*
 * Shows received and sent audio files in two pager tabs, each a fragment given the media type and
 * its own parent directory as arguments. onProgress switches the screen between a locked state (no
 * swiping, greyed sort control) and a normal state, depending on whether progress reports both a
 * positive count and a positive size. A page change resets both fragments' helpers, and a back
 * press clears both view models' selections before default handling. onDestroy removes the two
 * listeners attached in initViews.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.CleanerFragmentAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityImagesBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.AudioReceivedFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.AudioSentFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.StorageAudioFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioBackClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioFilesClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ListUtils

class AudioActivity : CleanerActivity<ViewBinding>() {
    private lateinit var storagePageAdapter: CleanerFragmentAdapter
    var receivedFragment: AudioReceivedFragment? = null
    var sentFragment: AudioSentFragment? = null
    private val pageChangeListener = TabLayoutOnPageChangeListener()

    /**
     * Both values must be positive to lock. For example, count 3 with size 0 takes the else
     * branch, so swiping and tabs are re-enabled.
     */
    override fun onProgress(type: Long, size: Int, count: Int) {
        if (count > 0 && size > 0) {
            (binding as ActivityImagesBinding).tabLayout.updateTabColors()
            (binding as ActivityImagesBinding).pager.swipeEnabled = false

            // One disabled colour greys both the sort label and the caret. The else branch
            // restores a white label and a transparent caret filter.
            val disabledColor = ContextCompat.getColor(this, R.color.color_storage_tab_disable)
            (binding as ActivityImagesBinding).tvSort.setTextColor(disabledColor)
            (binding as ActivityImagesBinding).ivCaret.setColorFilter(disabledColor)
        } else {
            (binding as ActivityImagesBinding).pager.swipeEnabled = true
            (binding as ActivityImagesBinding).tabLayout.enableTabs()

            (binding as ActivityImagesBinding).tvSort.setTextColor(ContextCompat.getColor(this, R.color.white))
            (binding as ActivityImagesBinding).ivCaret.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent))
        }
    }

    /**
     * super.initViews runs before the title and fragment arguments are read here.
     */
    override fun initViews() {
        super.initViews()
        (binding as ActivityImagesBinding).tvName.text = toolbarTitle

        // 接收的音频
        receivedFragment = AudioReceivedFragment().apply {
            arguments = Bundle().apply {
                // The label makes mediaType come from the activity inside the nested apply blocks.
                putInt("ARGUMENT_MEDIA_TYPE", this@AudioActivity.mediaType)
                putString("ARGUMENT_PARENT_DIR", receivedParentDir)
            }
        }

        // 发送的音频
        sentFragment = AudioSentFragment().apply {
            arguments = Bundle().apply {
                putInt("ARGUMENT_MEDIA_TYPE", this@AudioActivity.mediaType)
                putString("ARGUMENT_PARENT_DIR", sentParentDir)
            }
        }

        // Received comes first and sent second, matching the title order below. The !! cannot
        // throw here because both fields were assigned just above.
        val fragments = arrayOf<StorageAudioFragment>(receivedFragment!!, sentFragment!!)
        val fragmentsList = ListUtils.toArrayList(*fragments)
        val titlesList = ListUtils.toArrayList(getString(R.string.files_received), getString(R.string.files_sent))
        // The offscreen limit equals the fragment count (2), which keeps both tabs' fragments
        // alive while the user switches between them.
        storagePageAdapter = CleanerFragmentAdapter(supportFragmentManager, fragmentsList, titlesList)
        (binding as ActivityImagesBinding).pager.adapter = storagePageAdapter
        (binding as ActivityImagesBinding).pager.offscreenPageLimit = fragmentsList.size
        (binding as ActivityImagesBinding).tabLayout.setupWithViewPager((binding as ActivityImagesBinding).pager)
        (binding as ActivityImagesBinding).tabLayout.setupTabs()
        (binding as ActivityImagesBinding).pager.addOnPageChangeListener(pageChangeListener)


        (binding as ActivityImagesBinding).ivBack.setOnClickListener(AudioBackClickListener(this))

        (binding as ActivityImagesBinding).vTouchMenu.setOnClickListener(AudioFilesClickListener(this))
    }

    /**
     * Each fragment is skipped if it is null or detached, or if its view model is null. This
     * clears selections in both tabs, not just the visible one, before the default back handling.
     */
    override fun onBackPressed() {
        receivedFragment?.takeIf { !it.isDetached }?.viewModel?.clearSelection()
        sentFragment?.takeIf { !it.isDetached }?.viewModel?.clearSelection()

        super.onBackPressed()
    }

    override fun createBinding(): ViewBinding {
        return ActivityImagesBinding.inflate(layoutInflater)
    }

    override fun shouldAdjustStatusBar() = true

    override fun usesDefaultStatusBar() = false

    /**
     * Removes the tab-selected listener and the page listener registered in initViews before the
     * base class tears down.
     */
    override fun onDestroy() {
        (binding as ActivityImagesBinding).tabLayout.removeOnTabSelectedListener((binding as ActivityImagesBinding).tabLayout.tabSelectListener)
        (binding as ActivityImagesBinding).pager.removeOnPageChangeListener(pageChangeListener)

        super.onDestroy()
    }

    /**
     * Only onPageSelected acts; the scroll callbacks are empty.
     */
    inner class TabLayoutOnPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * Every page change resets the helpers of both fragments, including the one just left.
         */
        override fun onPageSelected(position: Int) {
            receivedFragment?.fragmentHelper?.reset()
            sentFragment?.fragmentHelper?.reset()
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
}
