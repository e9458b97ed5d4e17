/*
 * Shows the tracked message history for one entity, which it reads from the intent extra, and
 * finishes at once if that extra is missing. initViews fills in the view model's counts before the
 * base setup runs; setupViews then builds the header and list and starts the first load. Reading
 * progress is kept as an unread count on the entity, and saveReadPosition writes it to storage in
 * the background. Deleting and querying are passed on to functions that run on the view model's
 * scope.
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
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdHelper
import obnenia.deletedphotos.recover.deleted.message.ui.view.ImageLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMonitor
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingMsgQueryCoroutine
import obnenia.deletedphotos.recover.deleted.message.ui.view.deleteTrackingMessages
import obnenia.deletedphotos.recover.deleted.message.ui.view.persistEntity

class TrackingMsgActivity : AbsTrackingMsgActivity() {
    var recentEntity: TrackingEntity? = null

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(TrackingMsgViewModel::class.java)
        recentEntity = intent?.getParcelableExtra<TrackingEntity>("KEY_CHAT_ENTITY")
        // Every later recentEntity!! in this class relies on this early exit when the extra is
        // absent.
        if (recentEntity == null) {
            finish()
            return
        }
        // Taken at open so that isDifferentUser can detect a later change in the entity's total.
        knownTotalCount = recentEntity!!.totalUserTrackingMsgCount
        viewModel.readPosition = recentEntity!!.unreadUserTrackingMsgCount
        // Starting both counts equal means saveReadPosition writes nothing until a message is read.
        viewModel.pendingReadPosition = viewModel.readPosition

        super.initViews()

        AdHelper.showAd(AdHelper.Placement.TRACKING)
    }


    override fun setupViews() {
        binding.nameText.text = recentEntity!!.userName
        ImageLoader.with(this)
            .load(recentEntity!!.avatarPath)
            .placeholder(R.drawable.chat_avatar)
            .into(binding.avatar)

        originDataSet = mutableListOf()
        adapter = TrackingMsgAdapter(originDataSet)
        layoutManager = LinearLayoutManager(this)
        binding.messageList.setLayoutManager(layoutManager)
        binding.messageList.setAdapter(adapter)
        // The adapter is built on the list that originDataSet refers to at this point; the query
        // then fills it.
        refreshMessages()
    }

    override fun deleteSelectedMessages() {
        val model = viewModel as TrackingMsgViewModel
        // Runs on the view model's scope, so it is cancelled when the view model is cleared. The
        // whole originDataSet is passed in.
        model.viewModelScope.launch(Dispatchers.Main) { model.deleteTrackingMessages(recentEntity!!, originDataSet) }
    }

    override fun getTotalCount(): Int = viewModel.totalCount

    /** True once the entity's total differs from the count captured at open. */
    override fun isDifferentUser(): Boolean = recentEntity?.totalUserTrackingMsgCount != knownTotalCount


    override fun usesDefaultStatusBar(): Boolean = false

    override fun shouldAdjustStatusBar(): Boolean = true


    override fun onResume() {
        super.onResume()
        ChatMonitor.onResume()
    }

    override fun saveReadPosition() {
        if (viewModel.readPosition != viewModel.pendingReadPosition) {
            // A negative pending position is raised to zero before it is stored.
            if (viewModel.pendingReadPosition < 0) {
                viewModel.pendingReadPosition = 0
            }
            viewModel.readPosition = viewModel.pendingReadPosition
            val entity = recentEntity!!
            // The entity is updated in memory first. The write runs on GlobalScope, so it is not
            // cancelled when the activity is destroyed.
            entity.unreadUserTrackingMsgCount = viewModel.pendingReadPosition
            GlobalScope.launch(Dispatchers.IO) {
                persistEntity(entity)
            }

            // Marks that a save was issued, even though the background write may not have finished
            // yet.
            hasPendingSave = true
        }
    }

    override fun refreshMessages() {
        // The loading flag is cleared before the new query starts. The query object is built with
        // this entity's id and then invoked on the main dispatcher.
        isLoading = false
        val model = viewModel as TrackingMsgViewModel
        model.viewModelScope.launch(Dispatchers.Main) { TrackingMsgQueryCoroutine(model, recentEntity!!.id)() }
    }

}
