/*
 * Shows the list of tracked contacts, keeps it in sync with a TrackingViewModel, and lets the user
 * add contacts through AddContactsActivity. The list is built once in onFirstResume, which wires
 * the adapter, observers and click listeners, then reloads through onMessagesChanged. Reloads also
 * come from the shared needsRefresh flag on resume, from a type-0 UserUpdateEvent and from a
 * successful add-contact result. Row changes use partial adapter updates with a payload, while
 * leaving edit mode rebinds everything.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import org.greenrobot.eventbus.ThreadMode

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.adapter.UserTrackingAdapter
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentUserTrackingBinding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.AddContactsActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMonitor
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterCallbackListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingEnabledCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingStatusUpdater
import obnenia.deletedphotos.recover.deleted.message.ui.view.ShowTrackingTipRunnable
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingStatusObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserTrackingClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.Subscribe as uv3
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusChangeListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.UserUpdateEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingListObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingItemLongClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingPageDecoration

class UserTrackingFragment : AbsTrackingFragment<FragmentUserTrackingBinding>() {

    /**
     * Shared by every instance of the fragment; onResume reloads when it is set and
     * onMessagesChanged clears it.
     */
    companion object {
        @Volatile
        var needsRefresh: Boolean = false
    }

    val viewModel: TrackingViewModel by lazy {
        ViewModelProvider(this).get(TrackingViewModel::class.java)
    }
    /**
     * The adapter and trackingList are lateinit and are assigned only in onFirstResume, so any
     * method that reads adapter earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: UserTrackingAdapter
    lateinit var trackingList: List<TrackingEntity>

    override fun isPlanBFragment(): Boolean {
        return true
    }

    override fun onUserVisible() {
        // Runs only while the fragment is visible to the user and a refresh is pending.
        if (userVisibleHint && shouldRefresh) {
            val viewModel = viewModel
            var needRefreshList = false
            // The user tracking guide is shown only once
            if (viewModel.showUserTrackingGuide) {
                viewModel.showUserTrackingGuide = false
                val context = ObneNiaApplication.getInstance()
                AppUtils.AppPrefs.edit(context).apply {
                    putBoolean("PREF_SHOW_USER_TRACKING_GUIDE", false)
                    commit()
                }
                needRefreshList = true
            }
            // needRefreshList is true only when the guide flag was just consumed, so shouldRefresh
            // stays set on every other visible call.
            if (needRefreshList) {
                shouldRefresh = false
                adapter.trackingListener = null
                // postDelayed on the main looper runs the runnable on the UI thread after 200 ms.
                Handler(Looper.getMainLooper()).postDelayed(ShowTrackingTipRunnable(this), 200L)
            }
        }
    }

    override fun onMessagesChanged() {
        // The flag is cleared before the query, so a later resume does not repeat this reload.
        needsRefresh = false
        viewModel.queryAllTracking(0)
    }

    override fun onTrackingStatusChanged(position: Int, trackingEntity: TrackingEntity) {
        if (trackingEntity.inTracking) {
            Analytics.logEvent("contact_track_status", "on")
        } else {
            Analytics.logEvent("contact_track_status", "off")
        }
        // A payload of 1 asks the adapter for a partial rebind of that row instead of a full
        // rebind.
        adapter.notifyItemChanged(position, 1)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentUserTrackingBinding {
        return FragmentUserTrackingBinding.inflate(layoutInflater)
    }

    override fun onFirstResume() {
        viewModel.loadingState.observe(this, TrackingListObserver(TrackingEnabledCallback(this)))
        viewModel.trackingStats.observe(this, TrackingStatusObserver(TrackingStatusUpdater(this)))

        // Creating an ArrayList here makes the cast below succeed, and the adapter receives this
        // same list instance.
        trackingList = ArrayList()
        adapter = UserTrackingAdapter(trackingList as ArrayList<TrackingEntity>)
        binding.rvUser.layoutManager = LinearLayoutManager(context)
        binding.rvUser.addItemDecoration(TrackingPageDecoration())
        binding.rvUser.adapter = adapter
        // Starts the first load only after the observers and adapter are in place.
        onMessagesChanged()

        viewModel.listener = this
        binding.ivAdd.setOnClickListener(UserTrackingClickListener(this))
        binding.ivAddContact.setOnClickListener(UserTrackingClickListener(this))

        adapter.itemLongClickListener = TrackingItemLongClickListener(this)
        adapter.itemClickListener = TrackingItemClickListener(this)
        adapter.trackingListener = AdapterCallbackListener(this)
        adapter.statusChangeListener = StatusChangeListener(this)
    }

    override fun updateTrialTime(
        digit1: String,
        digit2: String,
        digit3: String,
        digit4: String
    ) {
        // Digits reach the clock only while it is visible, but the edit-mode reset below runs on
        // every call.
        if (binding.trialTimeClock.visibility == View.VISIBLE) {
            binding.trialTimeClock.updateDigits(digit1, digit2, digit3, digit4)
        }
        if (adapter.editMode) {
            adapter.editMode = false
            // Leaving edit mode affects every row, so the whole data set is rebound.
            adapter.notifyDataSetChanged()
        }
    }

    fun onAddContactClick() {
        val context = this.context ?: return
        // Checks notification-listener access by seeing whether this app's package is among the
        // enabled listener packages. Without it, a tips dialog is shown and the add screen is
        // never opened.
        val enabledPackages = NotificationManagerCompat.getEnabledListenerPackages(ObneNiaApplication.getInstance())
        if (!enabledPackages.contains(ObneNiaApplication.getInstance().packageName)) {
            val tips = context.getString(R.string.notification_permission_tips_for_contact)
            showMessageDialog(context, tips)
            return
        }
        Analytics.logEvent("click_add_contact")
        val launchContext = this.context ?: return
        // Request code 1 is the value onActivityResult matches to reload the list and bump the
        // add-contact counter.
        startActivityForResult(Intent(launchContext, AddContactsActivity::class.java), 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves both the list and the counter untouched.
        if (resultCode != AppCompatActivity.RESULT_OK) {
            return
        }
        if (requestCode == 1) {
            onMessagesChanged()
            if (this.context != null) {
                val context = ObneNiaApplication.getInstance()
                // Reads the stored count with a default of 0 and adds one. A missing key becomes
                // 1, and a stored 2 becomes 3, written back synchronously with commit.
                val addContactCount = AppUtils.AppPrefs.getInt(
                    context,
                    "PREF_KEY_ADD_CONTACT_COUNT",
                    0
                ) + 1
                AppUtils.AppPrefs.edit(context).apply {
                    putInt(
                        "PREF_KEY_ADD_CONTACT_COUNT",
                        addContactCount
                    )
                    commit()
                }
            }
        }
    }

    override fun onDestroyView() {
        val viewModel = viewModel
        // Detaches the fragment as the view model's listener and clears pending clock work before
        // the view is torn down.
        viewModel.listener = null
        binding.trialTimeClock.clearPending()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        ChatMonitor.onResume()
        if (needsRefresh) {
            onMessagesChanged()
        }
    }

    @uv3(threadMode = ThreadMode.POSTING)
    fun onUserUpdated(trackingMessage: UserUpdateEvent) {
        // Only events whose type is 0 trigger a reload, and all other types are ignored.
        if (trackingMessage.type == 0) {
            onMessagesChanged()
        }
    }

    override fun onItemStateChanged(position: Int, trackingEntity: TrackingEntity) {
        // Uses payload 2, so the adapter can tell this partial update apart from the status change
        // above.
        adapter.notifyItemChanged(position, 2)
    }
}
