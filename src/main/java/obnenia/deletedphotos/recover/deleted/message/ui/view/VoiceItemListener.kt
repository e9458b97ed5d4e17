package obnenia.deletedphotos.recover.deleted.message.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.cleaner.StorageVoiceMsgFragment

/**
 * Clicks in a voice note row: the check box has already flipped the item, so the totals follow
 * it; the play control plays, pauses or resumes the row.
 */
class VoiceItemListener(private val fragment: StorageVoiceMsgFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_file_state -> {
                fragment.viewModel.updateItemSelection(fragment.adapter.getItem(position).selected, position)
                fragment.updateSelectionUi()
            }
            R.id.iv_ctrl -> {
                fragment.voicePlayer.position = position
                fragment.voicePlayer.play()
            }
        }
    }
}
