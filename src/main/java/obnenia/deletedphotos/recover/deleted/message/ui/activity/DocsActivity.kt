/*
 * Shows received and sent documents as two tabs of a pager, built on CleanerActivity. initViews
 * creates one fragment per tab, passes each the media type and its own parent directory as
 * arguments, and hands both, with matching titles, to CleanerFragmentAdapter. onProgress switches
 * the pager and tab styling between a locked state and a free one based on the received and sent
 * counts. onBackPressed clears any selection in both fragments before the default back action.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.CleanerFragmentAdapter
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityImagesBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.DocsReceivedFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.DocsSentFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.StorageDocsFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.DocsBackClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ListUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.TouchMenuClickListener

class DocsActivity : CleanerActivity<ViewBinding>() {


    lateinit var receivedFragment: DocsReceivedFragment
    lateinit var sentFragment: DocsSentFragment

    // ViewPager
    lateinit var pagerAdapter: CleanerFragmentAdapter

    override fun onBackPressed() {
        // The fragments are assigned only in initViews, so isInitialized avoids an exception if
        // back arrives before that; a detached fragment is skipped.
        if (::receivedFragment.isInitialized && !receivedFragment.isDetached) {
            receivedFragment.viewModel.clearSelection()
        }

        if (::sentFragment.isInitialized && !sentFragment.isDetached) {
            sentFragment.viewModel.clearSelection()
        }

        super.onBackPressed()
    }

    override fun shouldAdjustStatusBar(): Boolean {
        return true
    }

    override fun usesDefaultStatusBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        val binding = mBinding as ActivityImagesBinding
        // The listener is removed before the base teardown runs, so the tab layout no longer holds
        // it once the activity is gone.
        binding.tabLayout.removeOnTabSelectedListener(binding.tabLayout.tabSelectListener)

        super.onDestroy()
    }

    override fun onProgress(progress: Long, received: Int, sent: Int) {
        val binding = mBinding as ActivityImagesBinding
        // Both counts must be positive to lock the screen. With received 3 and sent 2, swiping is
        // disabled and the sort label and caret are greyed. With received 3 and sent 0, the else
        // branch runs and re-enables swiping and tabs.
        if (sent > 0 && received > 0) {
            binding.tabLayout.updateTabColors()
            binding.pager.swipeEnabled = false

            val color = ContextCompat.getColor(this, R.color.color_storage_tab_disable)
            binding.tvSort.setTextColor(color)
            binding.ivCaret.setColorFilter(color)
        } else {
            binding.pager.swipeEnabled = true
            binding.tabLayout.enableTabs()

            binding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.ivCaret.setColorFilter(ContextCompat.getColor(this, android.R.color.transparent))
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityImagesBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()

        val binding = mBinding as ActivityImagesBinding


        binding.tvName.text = toolbarTitle


        val mediaType = mediaType
        val folder = receivedParentDir

        // Each fragment gets its own Bundle. The keys are the same and only the parent directory
        // differs, received versus sent.
        val headerArguments = Bundle()
        headerArguments.putInt("ARGUMENT_MEDIA_TYPE", mediaType)
        headerArguments.putString("ARGUMENT_PARENT_DIR", folder)
        receivedFragment = DocsReceivedFragment()
        receivedFragment.arguments = headerArguments

        // Sent
        val headerSentArguments = Bundle()
        headerSentArguments.putInt("ARGUMENT_MEDIA_TYPE", mediaType)
        headerSentArguments.putString("ARGUMENT_PARENT_DIR", sentParentDir)
        sentFragment = DocsSentFragment()
        sentFragment.arguments = headerSentArguments


        // Fragments and titles are matched by index, so the received entry must stay first in both
        // lists.
        val fragments = ListUtils.toArrayList<StorageDocsFragment>(
            receivedFragment,
            sentFragment
        )
        val titles = ListUtils.toArrayList(
            getString(R.string.files_received),
            getString(R.string.files_sent)
        )
        pagerAdapter = CleanerFragmentAdapter(supportFragmentManager, fragments, titles)
        binding.pager.adapter = pagerAdapter
        // Set equal to the page count, so every page stays within the pager's retained range.
        binding.pager.offscreenPageLimit = fragments.size
        binding.tabLayout.setupWithViewPager(binding.pager)
        binding.tabLayout.setupTabs()

        binding.ivBack.setOnClickListener(DocsBackClickListener(this))
        binding.vTouchMenu.setOnClickListener(TouchMenuClickListener(this))
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
