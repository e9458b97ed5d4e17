/*
 * Displays the messages matched by one keyword for one tracked user. initViews reads the user,
 * keyword and keyword id from the intent and finishes the activity if any of them is missing;
 * otherwise it seeds the counters and then calls super.initViews. setupViews shows the name and
 * avatar, builds the adapter over an empty list and starts the query. The view model holds a read
 * position and a pending read position, and saveReadPosition persists the pending value when the
 * two differ.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.TrackingMsgAdapter
import obnenia.deletedphotos.recover.deleted.message.bean.KeywordUser
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivityTrackingMsgBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMonitor
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.deleteKeywordMessages
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordMsgQueryCoroutine
import obnenia.deletedphotos.recover.deleted.message.ui.view.UpdateUnreadCountCoroutine2

class KeywordMsgActivity(
) : AbsTrackingMsgActivity() {

    private var keywordUser: KeywordUser? = null
    private var keyword: String? = null
    /**
     * -1 marks an absent id, and initViews rejects it.
     */
    private var keywordId: Long = -1L

    override fun createBinding() = ActivityTrackingMsgBinding.inflate(layoutInflater)

    override fun initViews() {
        @Suppress("DEPRECATION")
        this.viewModel = ViewModelProvider(this).get(KeywordMsgViewModel::class.java)

        this.keywordUser = intent?.getParcelableExtra("KEY_KEYWORD_USER")
        this.keyword = intent?.getStringExtra("KEY_KEYWORD")
        // A null intent and a missing extra both end up as -1, so both reach the finish() branch
        // below.
        this.keywordId = intent?.getLongExtra("KEYWORD_ID", -1L) ?: -1L
        val user = this.keywordUser
        if (user == null || this.keyword == null || this.keywordId == -1L) {
            finish()
            return
        }
        // Stored so isDifferentUser can later detect a change in the user's total count.
        this.knownTotalCount = user.totalKeyWordDetectingMsgCount
        this.viewModel.readPosition = user.unreadKeyWordDetectingMsgCount
        // Starting the two values equal means there is nothing to save until messages are marked
        // read.
        this.viewModel.pendingReadPosition = this.viewModel.readPosition
        super.initViews()
    }

    override fun saveReadPosition() {
        if (this.viewModel.readPosition != this.viewModel.pendingReadPosition) {
            // The pending value drops by one per message read and can go below zero; for example,
            // 2 unread with 3 marked read gives -1, which is clamped to 0.
            if (this.viewModel.pendingReadPosition < 0) {
                this.viewModel.pendingReadPosition = 0
            }
            this.viewModel.readPosition = this.viewModel.pendingReadPosition
            keywordUser!!.unreadKeyWordDetectingMsgCount = this.viewModel.pendingReadPosition
            // GlobalScope lets the database update keep running after the activity is gone.
            GlobalScope.launch(Dispatchers.IO) { UpdateUnreadCountCoroutine2(keywordUser!!).run() }
            this.hasPendingSave = true
        }
    }

    override fun setupViews() {
        val user = this.keywordUser ?: return
        binding.nameText.text = user.userName.let {
            // Each app type strips its own suffix from the name. Type 0 keeps the name as it is.
            // Any other unlisted type keeps the text before the first underscore, so "anna_x_y"
            // becomes "anna".
            when (user.appType) {
                0 -> {
                    it
                }

                1 -> {
                    it.replace("_wa4b", "")
                }

                2 -> {
                    it.replace("_gbwa", "")
                }

                else -> {
                    val split = it.indexOf("_")
                    if (split == -1) {
                        it
                    } else {
                        it.substring(0, split)
                    }
                }
            }
        }
        ImageLoader.with(this).load(user.avatarPath)
            .placeholder(R.drawable.chat_avatar)
            .into(binding.avatar)
        // The adapter and deleteSelectedMessages share this same list instance.
        this.originDataSet = ArrayList()
        this.adapter = TrackingMsgAdapter(originDataSet).apply {
            keyword = this@KeywordMsgActivity.keyword!!
        }
        this.layoutManager = LinearLayoutManager(this)
        binding.messageList.layoutManager = this.layoutManager
        binding.messageList.adapter = adapter
        this.refreshMessages()
    }

    override fun shouldAdjustStatusBar(): Boolean {
        return true
    }

    override fun usesDefaultStatusBar(): Boolean {
        return false
    }

    override fun isDifferentUser(): Boolean {
        val user = keywordUser
        // True when the user is missing or the total count no longer matches the value captured in
        // initViews.
        return !(user != null && user.totalKeyWordDetectingMsgCount == knownTotalCount)
    }

    override fun getTotalCount(): Int {
        return viewModel.totalCount
    }

    override fun deleteSelectedMessages() {
        val model = viewModel as KeywordMsgViewModel
        model.viewModelScope.launch(Dispatchers.Main) { model.deleteKeywordMessages(keywordUser!!, originDataSet) }
    }

    override fun refreshMessages() {
        this.isLoading = false
        val user = this.keywordUser ?: return
        val model = viewModel as KeywordMsgViewModel
        // a missing keyword is an error here
        keyword!!
        // The query is keyed by user name, app type and keyword id; the keyword text itself is not
        // passed.
        model.viewModelScope.launch(Dispatchers.Main) { KeywordMsgQueryCoroutine(model, user.userName, user.appType, keywordId)() }
    }

    override fun onResume() {
        super.onResume()
        ChatMonitor.onResume()
    }
}
