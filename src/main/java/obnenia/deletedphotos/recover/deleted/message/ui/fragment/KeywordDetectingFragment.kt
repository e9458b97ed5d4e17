/*
 * Shows keyword tracking entries in a RecyclerView, lets the user add keywords through a dialog,
 * and logs on/off changes of each entry to analytics. On the first resume it registers the
 * view-model observers and builds the adapter around an empty list it also stores in
 * trackingEntities. It then asks the view model for entries of type 1. Later reloads go through
 * onMessagesChanged: from onResume when the companion needsRefresh flag is set, or when an event
 * of type 1 arrives. The view model's listener points back at this fragment from the first resume
 * until onDestroyView.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import org.greenrobot.eventbus.ThreadMode

import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.adapter.KeywordDetectingAdapter
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentKeyWordDetectingBinding
import obnenia.deletedphotos.recover.deleted.message.ui.view.AllowClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.ChatMonitor
import obnenia.deletedphotos.recover.deleted.message.ui.view.ShowTrackingTipRunnable
import obnenia.deletedphotos.recover.deleted.message.ui.view.DismissClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.IconClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordItemClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordTextWatcher
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdapterCallbackListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordMessagesCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingListObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.StateCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.StateObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusChangeListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingMessageEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingPageDecoration
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingStatsCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrackingStatusObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.Subscribe as uv3

class KeywordDetectingFragment : AbsTrackingFragment<FragmentKeyWordDetectingBinding>() {

    /**
     * Assigned only in onFirstResume, so updateTrialTime and the status callbacks throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var adapter: KeywordDetectingAdapter
    /**
     * Scoped to this fragment by ViewModelProvider(this) and created on first access, which
     * happens in onFirstResume.
     */
    val viewModel: KeywordViewModel by lazy { ViewModelProvider(this)[KeywordViewModel::class.java] }
    /**
     * Set to the same list instance that is passed to the adapter's constructor.
     */
    var trackingEntities: List<TrackingEntity>? = null
    /**
     * Kept so the close button can dismiss it; each call to showAddKeywordDialog replaces it with
     * a new dialog.
     */
    var addKeywordDialog: Dialog? = null


    override fun isPlanBFragment(): Boolean {
        return true
    }

    /**
     * The list and adapter are created and attached before onMessagesChanged starts the first
     * query; the click and adapter listeners are attached after it.
     */
    override fun onFirstResume() {
        val loadingCallback = KeywordMessagesCallback(this)
        this.viewModel.loadingState.observe(this, TrackingListObserver(loadingCallback))
        this.viewModel.trackingStats.observe(this, TrackingStatusObserver(TrackingStatsCallback(this)))
        this.viewModel.stateLiveData.observe(this, StateObserver(StateCallback(this)))
        val entities = ArrayList<TrackingEntity>()
        trackingEntities = entities
        adapter = KeywordDetectingAdapter(entities)
        this.binding.rvUser.layoutManager = LinearLayoutManager(this.context)
        this.binding.rvUser.addItemDecoration(TrackingPageDecoration())
        this.binding.rvUser.adapter = this.adapter
        this.onMessagesChanged()
        // Cleared again in onDestroyView.
        this.viewModel.listener = this
        binding.ivAddContact.setOnClickListener(IconClickListener(this))
        binding.ivAdd.setOnClickListener(IconClickListener(this))
        this.adapter.statusChangeListener = StatusChangeListener(this)
        adapter.itemClickListener = KeywordItemClickListener(this)
        adapter.trackingListener = AdapterCallbackListener(this)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): FragmentKeyWordDetectingBinding {
        // The inflater and group arguments are ignored; the fragment's own layoutInflater is used
        // and the view is not attached to a parent.
        return FragmentKeyWordDetectingBinding.inflate(this.layoutInflater)
    }

    override fun onUserVisible() {
        // shouldRefresh is inherited, and this block clears it once the guide has been scheduled,
        // so the guide is posted at most once.
        if (this.userVisibleHint && shouldRefresh) {
            // The keyword guide is shown only once; the flag is cleared and persisted here
            var showGuide = false
            if (this.viewModel.showGuide) {
                this.viewModel.showGuide = false
                // commit() writes synchronously, so the cleared guide flag is stored before the
                // tip is posted.
                AppUtils.getPrefsEditor(ObneNiaApplication.getInstance()).putBoolean("PREF_SHOW_KEYWORD_DETECTING_GUIDE", false).commit()
                showGuide = true
            }
            if (showGuide) {
                shouldRefresh = false
                // The adapter's trackingListener is detached, and the tip is posted 200 ms later
                // on the main thread.
                this.adapter.trackingListener = null
                Handler(Looper.getMainLooper()).postDelayed(ShowTrackingTipRunnable(this), 200L)
            }
        }
    }

    override fun onMessagesChanged() {
        // Cleared before querying, so onResume does not reload again until the flag is set to
        // true.
        Companion.needsRefresh = false
        this.viewModel.queryAllTracking(1)
    }

    fun showAddKeywordDialog() {
        // Returns early when the fragment is not attached to a context.
        context ?: return
        val enabledListenerPackage = NotificationManagerCompat.getEnabledListenerPackages(ObneNiaApplication.getInstance())
        val packageName = ObneNiaApplication.getInstance().packageName
        // A keyword can be added only while this app is an enabled notification listener;
        // otherwise a permission tip dialog is shown instead.
        if (!enabledListenerPackage.contains(packageName)) {
            val message = context!!.getString(R.string.notification_permission_tips_for_keyword)
            this.showMessageDialog(context!!, message)
            return
        }
        Analytics.logEvent("click_add_keyword")
        addKeywordDialog = Dialog(requireContext())
        // 1 is Window.FEATURE_NO_TITLE.
        addKeywordDialog!!.requestWindowFeature(1)
        addKeywordDialog!!.setContentView(R.layout.layout_dialog_add_keyword)
        addKeywordDialog!!.run {
            window?.apply {
                // The dialog width is about 73% of the screen; for example, a 1080 px screen gives
                // 1080 * 0.73333335 = 792 px, truncated by toInt.
                attributes = attributes?.apply { width = (AppUtils.getScreenWidth(context) * 0.73333335f).toInt(); }
                setBackgroundDrawable(ResourcesCompat.getDrawable(context.resources, android.R.color.transparent, null))
            }

            val allowView = findViewById<TextView>(R.id.btn_allow)
            val nameEditText = findViewById<EditText>(R.id.et_name)
            nameEditText.requestFocus()
            nameEditText.addTextChangedListener(KeywordTextWatcher(nameEditText, allowView))
            allowView.setOnClickListener(AllowClickListener(allowView, nameEditText, this@KeywordDetectingFragment))
            // Dismisses through the field, which still points at this dialog unless a newer one
            // replaced it.
            findViewById<ImageView>(R.id.iv_close).setOnClickListener { addKeywordDialog!!.dismiss() }
            show()
        }


    }

    override fun updateTrialTime(digit1: String, digit2: String, digit3: String, digit4: String) {
        // The clock digits are only updated while the clock is visible.
        if (binding.trialTimeClock.visibility == View.VISIBLE) {
            this.binding.trialTimeClock.updateDigits(digit1, digit2, digit3, digit4)
        }
        val adapter = adapter
        // Every trial-time update leaves edit mode and redraws the whole list.
        if (adapter.editMode) {
            adapter.editMode = false
            adapter.notifyDataSetChanged()
        }
    }

    override fun onTrackingStatusChanged(position: Int, trackingEntity: TrackingEntity) {
        if (trackingEntity.inTracking) {
            Analytics.logEvent("keyword_track_status", "on")
        } else {
            Analytics.logEvent("keyword_track_status", "off")
        }
        // Payload 1 marks a status change; onItemStateChanged uses payload 2, so the adapter can
        // rebind only part of the item.
        this.adapter.notifyItemChanged(position, 1)
    }

    override fun onItemStateChanged(position: Int, trackingEntity: TrackingEntity) {
        val message = "onNotifyStateChanged position: $position trackingEntity: $trackingEntity"
        adapter.notifyItemChanged(position, 2)
    }

    override fun onDestroyView() {
        // Detached before super so the view model stops calling back into a fragment without a
        // view.
        this.viewModel.listener = null
        binding.trialTimeClock.clearPending()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        ChatMonitor.onResume()
        // Reloads only when the shared flag is true.
        if (Companion.needsRefresh) {
            this.onMessagesChanged()
        }
    }

    @uv3(threadMode = ThreadMode.POSTING)
    fun onUserUpdated(trackingMessage: TrackingMessageEvent) {
        // Only events of type 1 trigger a reload; other types are ignored.
        if (trackingMessage.type == 1) {
            this.onMessagesChanged()
        }
    }

    companion object {
        /**
         * Volatile so a write from any thread is seen by the read in onResume.
         */
        @Volatile
        var needsRefresh = false
    }

}
