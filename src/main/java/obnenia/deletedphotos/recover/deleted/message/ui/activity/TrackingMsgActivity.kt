package obnenia.deletedphotos.recover.deleted.message.ui.activity

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.adapter.TrackingMsgAdapter
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdHelper
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationHelper
import obnenia.deletedphotos.recover.deleted.message.ui.view.persistEntity

class TrackingMsgActivity : AbsTrackingMsgActivity() {
    var recentEntity: TrackingEntity? = null

    override fun initViews() {
        viewModelField = ViewModelProvider(this).get(TrackingMsgViewModel::class.java)
        // These fields are filled before super.initViews() runs, so they are already set during
        // it.
        recentEntity = intent?.getParcelableExtra<TrackingEntity>("KEY_CHAT_ENTITY")
        // Without an entity the activity closes and skips super.initViews() and the ad.
        if (recentEntity == null) {
            finish()
            return
        }
        totalMsgCount = recentEntity!!.totalUserTrackingMsgCount
        viewModel().savedUnreadCount = recentEntity!!.unreadUserTrackingMsgCount
        // Starting both counts equal means saveProgress writes nothing until unreadCount changes.
        viewModel().unreadCount = viewModel().savedUnreadCount

        super.initViews()

        AdHelper.showAd(AdHelper.Placement.TRACKING)
    }


    override fun setupViews() {
        binding!!.nameText.text = recentEntity!!.userName
        ImageLoader.get(this).requestManagerRetriever.get(this)
            .load(recentEntity!!.avatarPath)
            .placeholder(R.drawable.chat_avatar)
            .into(binding!!.avatar)

        dataList = mutableListOf()
        messageAdapter = TrackingMsgAdapter(originDataSet())
        messageLayoutManager = LinearLayoutManager(this)
        binding!!.messageList.setLayoutManager(layoutManager())
        binding!!.messageList.setAdapter(adapter())
        loadHistory()
    }

    override fun syncMessages() {
        (viewModel() as TrackingMsgViewModel).syncMessages(recentEntity!!, originDataSet())
    }

    override val maxCount: Int
        get() = viewModel().maxCount

    /**
     * Checkable once the entity's total differs from the count captured at open, or when the view
     * model forces it.
     */
    override val isCheckable: Boolean
        get() = (recentEntity?.totalUserTrackingMsgCount != totalMsgCount) || viewModel().forceCheckable


    override val usesDefaultStatusBar: Boolean
        get() = false

    override val shouldAdjustStatusBar: Boolean
        get() = true


    override fun onResume() {
        super.onResume()
        NotificationHelper.clearNotification()
    }

    override fun saveProgress() {
        // Only a changed unread count is persisted. A negative count is stored as 0.
        if (viewModel().savedUnreadCount != viewModel().unreadCount) {
            if (viewModel().unreadCount < 0) {
                viewModel().unreadCount = 0
            }
            viewModel().savedUnreadCount = viewModel().unreadCount
            val entity = recentEntity!!
            entity.unreadUserTrackingMsgCount = viewModel().unreadCount
            // GlobalScope lets the write finish even after the activity is destroyed.
            GlobalScope.launch(Dispatchers.IO) {
                persistEntity(entity)
            }

            hasChanges = true
        }
    }

    override fun loadHistory() {
        // Cleared before the request so the next load is not blocked.
        isLoading = false
        (viewModel() as TrackingMsgViewModel).loadHistory(recentEntity!!.id)
    }

}
