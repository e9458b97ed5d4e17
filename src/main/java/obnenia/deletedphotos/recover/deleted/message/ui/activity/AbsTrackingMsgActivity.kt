package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.TrackingMsgAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityTrackingMsgBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatRecord
import obnenia.deletedphotos.recover.deleted.message.ui.view.DataListObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.MsgSelectListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.ObserverCallbackAdapter
import obnenia.deletedphotos.recover.deleted.message.ui.view.SelectableMsg
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingMsgClickListener

/**
 * The message list of a tracked contact (TrackingMsgActivity) or of a user who sent a keyword
 * (KeywordMsgActivity): shown messages are marked read, the unread count is saved on leaving, and
 * selected messages can be deleted. The caller learns through HAS_MESSAGES_CHANGED whether to reload.
 */
abstract class AbsTrackingMsgActivity : BaseActivity<ActivityTrackingMsgBinding>() {
    lateinit var viewModel: AbsTrackingMsgViewModel
    lateinit var originDataSet: MutableList<ChatRecord>
    lateinit var adapter: TrackingMsgAdapter
    lateinit var layoutManager: LinearLayoutManager
    /** The owner's message total when the screen opened. */
    var knownTotalCount = 0
    var isLoading = false
    /** Set once the unread count was saved or messages were deleted. */
    var hasPendingSave = false
    var shouldScrollToEnd = false

    override fun createBinding() = ActivityTrackingMsgBinding.inflate(layoutInflater)

    override fun initViews() {
        setupViews()
        adapter.selectListener = MsgSelectListener { _, msg -> viewModel.updateUnreadState(msg) }
        adapter.setOnItemChildClickListener(TrackingMsgClickListener(this))
        viewModel.resultLiveData.observe(this, ObserverCallbackAdapter(DataListObserver(this)))
        viewModel.deleteLiveData.observe(this) {
            hasPendingSave = true
            setEditMode(false)
            refreshMessages()
        }
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.selectModeEntryClickArea.setOnClickListener { setEditMode(true) }
        binding.selectAllClickArea.setOnClickListener { selectAll(!binding.selectorButton.isSelected) }
        binding.deleteButton.setOnClickListener { if (adapter.lastPosition > 0) deleteSelectedMessages() }
        setEditMode(false)
    }

    fun setEditMode(on: Boolean) {
        adapter.editMode = on
        adapter.lastPosition = 0
        binding.selectorButton.isSelected = false
        binding.selectedCountText.text = getString(R.string.msg_selected_count, 0)
        binding.deleteGroup.visibility = if (on) View.VISIBLE else View.GONE
        binding.selectorGroup.visibility = if (on) View.VISIBLE else View.GONE
        binding.deleteEntryGroup.visibility = if (on) View.GONE else View.VISIBLE
        binding.userInfoGroup.visibility = if (on) View.GONE else View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    fun selectAll(selected: Boolean) {
        originDataSet.forEach { if (it is SelectableMsg) it.selected = selected }
        adapter.lastPosition = if (selected) getTotalCount() else 0
        binding.selectorButton.isSelected = selected
        binding.selectedCountText.text = getString(R.string.msg_selected_count, adapter.lastPosition)
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        saveReadPosition()
    }

    override fun onBackPressed() {
        if (adapter.editMode) {
            setEditMode(false)
            return
        }
        saveReadPosition()
        if (hasPendingSave || isDifferentUser()) {
            setResult(RESULT_OK, Intent().putExtra("HAS_MESSAGES_CHANGED", true))
        }
        super.onBackPressed()
    }

    /** Saves the unread count when it changed. */
    abstract fun saveReadPosition()

    abstract fun setupViews()

    /** Whether the owner's message total changed since the screen opened. */
    abstract fun isDifferentUser(): Boolean

    abstract fun getTotalCount(): Int

    /** Deletes the selected messages. */
    abstract fun deleteSelectedMessages()

    /** Queries the messages again. */
    abstract fun refreshMessages()
}
