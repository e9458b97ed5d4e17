/*
 * Hosts a voice-message list on a cleaner screen: initViews puts a VoiceMsgReceivedFragment, given
 * the media type and parent directory, into the pager container. onProgress recolours the sort
 * label and caret depending on whether progress has been reported. Back navigation clears the
 * fragment's selection before the default handling runs.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityImagesWithoutSentBinding
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.VoiceMsgReceivedFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AudioBackClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.CloseClickListener

class VoiceMsgActivity : CleanerActivity<ActivityImagesWithoutSentBinding>() {

    /**
     * Set by onProgress: true only after a report where both done and total are above zero.
     */
    private var storageAvailable: Boolean = false
    /**
     * Kept so onBackPressed can reach the fragment's view model; null until initViews runs.
     */
    var receivedFragment: VoiceMsgReceivedFragment? = null

    companion object {
        internal const val DEFAULT_CODE = 0
    }
    override fun shouldAdjustStatusBar() = true
    override fun usesDefaultStatusBar() = false
    override fun onBackPressed() {
        // The selection is cleared only while the fragment is attached, and before super so it is
        // reset before the activity may finish.
        receivedFragment?.run {
            if (!isDetached)
                viewModel.clearSelection()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun createBinding() = ActivityImagesWithoutSentBinding.inflate(layoutInflater)

    override fun onProgress(code: Long, done: Int, total: Int) {
        // For example, done=3 and total=10 apply the disabled-tab colour, while done=0 or total=0
        // restore white text and remove the caret tint.
        if (total > 0 && done > 0) {
            val availableColor = ContextCompat.getColor(this, R.color.color_storage_tab_disable)
            binding.tvSort.setTextColor(availableColor)
            binding.ivCaret.setColorFilter(availableColor)
            storageAvailable = true
        } else {
            storageAvailable = false
            binding.tvSort.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.ivCaret.clearColorFilter()
        }
    }

    override fun initViews() {
        super.initViews()
        binding.tvName.text = toolbarTitle

        val mediaType = mediaType
        val parentDir = receivedParentDir

        // Passed as fragment arguments, so the fragment has them on creation and keeps them when
        // the fragment manager recreates it.
        val stateRecord = Bundle()
        stateRecord.putInt("ARGUMENT_MEDIA_TYPE", mediaType)
        stateRecord.putString("ARGUMENT_PARENT_DIR", parentDir)

        receivedFragment = VoiceMsgReceivedFragment()
        receivedFragment?.let {
            it.arguments = stateRecord
            // replace removes any fragment already in the pager container, so calling initViews
            // again still leaves just one.
            supportFragmentManager.beginTransaction().replace(binding.pager.id, it, null).commit()
        }

        binding.ivBack.setOnClickListener(AudioBackClickListener(this))
        binding.vTouchMenu.setOnClickListener(CloseClickListener(this))
    }
}
