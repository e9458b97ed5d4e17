/*
 * Shared base for the tracking pages. It registers with TrialTimeManager in onCreate and removes
 * itself in onDestroy; between those, digit updates reach updateTrialTime only while the binding
 * and view exist. onUserVisible runs from whichever of onResume and setUserVisibleHint finds the
 * page both resumed and visible. Row icon taps go through onItemChildClick to trackingViewModel,
 * which must be set first or the taps do nothing. For the more icon, a popup is built whose
 * confirmed delete is launched in the view model's scope.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.launch
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.data.entity.TrackingEntity
import obnenia.deletedphotos.recover.deleted.message.ui.view.BaseDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.DataRefreshListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteConfirmClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DeleteTrackingCoroutine2
import obnenia.deletedphotos.recover.deleted.message.ui.view.KeywordRingtoneListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.NoArgFunction
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationRingtoneDialog
import obnenia.deletedphotos.recover.deleted.message.ui.view.RingtoneChangeListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.TrialTimeManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.deleteTracking

/**
 * Base of the contact tracking and keyword alert pages: the trial clock digits (updateTrialTime),
 * the row icons (on/off, ringtone, more -> delete) and the page's view model callbacks.
 */
abstract class AbsTrackingFragment<T : ViewBinding> : BaseFragment<T>(), DataRefreshListener {

    /** Set until the page's one-time guide has been scheduled. */
    var shouldRefresh = true

    /** The page's view model; set when the page becomes its listener. */
    var trackingViewModel: AbsTrackingViewModel? = null

    abstract fun onUserVisible()

    abstract fun onMessagesChanged()

    /** A message screen opened with request code 2 comes back RESULT_OK when its messages changed. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked. The message screens set RESULT_OK only together with
        // HAS_MESSAGES_CHANGED, so the extra is not read.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) onMessagesChanged()
    }

    abstract fun onTrackingStatusChanged(position: Int, trackingEntity: TrackingEntity)

    /**
     * Empty by default, so a page without this behaviour need not override it.
     */
    open fun onItemStateChanged(position: Int, trackingEntity: TrackingEntity) {}

    /**
     * Empty by default, so a page without a trial clock need not override it.
     */
    open fun updateTrialTime(digit1: String, digit2: String, digit3: String, digit4: String) {}

    /**
     * The trial timer can call this after the view is gone, so the digits are dropped unless
     * isBindingReady() is true and view is not null.
     */
    override fun updateDigits(digit1: String, digit2: String, digit3: String, digit4: String) {
        if (isBindingReady() && view != null) {
            updateTrialTime(digit1, digit2, digit3, digit4)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrialTimeManager.register(requireContext(), this)
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the manager stops calling into a destroyed fragment.
        TrialTimeManager.listeners.remove(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // userVisibleHint defaults to true, so a page that is never given a hint runs
        // onUserVisible on every resume.
        if (userVisibleHint) {
            onUserVisible()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // If the hint arrives before the page is resumed, it is skipped here and onResume handles
        // it.
        if (isVisibleToUser && isResumed) {
            onUserVisible()
        }
    }

    fun showMessageDialog(context: Context, message: String) {
        // The button has no listener, so tapping it only dismisses the dialog.
        AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.ok, null).show()
    }

    /** A tap on a row's icon: tracking on/off, notification and ringtone, or the more menu. */
    fun onItemChildClick(view: View, position: Int, trackingEntity: TrackingEntity) {
        // Without a view model the tap is ignored.
        val viewModel = trackingViewModel ?: return
        when (view.id) {
            R.id.iv_tracking -> viewModel.switchTracking(position, trackingEntity)
            R.id.iv_notification -> {
                val listener = when (this) {
                    is KeywordDetectingFragment -> KeywordRingtoneListener(this, position, trackingEntity)
                    else -> RingtoneChangeListener(this as UserTrackingFragment, position, trackingEntity)
                }
                // Keyword pages open the dialog with type 1 and get KeywordRingtoneListener; every
                // other page uses type 0 and RingtoneChangeListener.
                val type = if (this is KeywordDetectingFragment) 1 else 0
                NotificationRingtoneDialog(
                    BaseDialog.AppDialogBuilder(requireContext(), R.layout.dialog_notification),
                    type, trackingEntity.notify, trackingEntity.notificationUriStr, listener
                ).show()
            }
            R.id.iv_more -> {
                val menu = LayoutInflater.from(requireContext()).inflate(R.layout.popup_tracking_more, null)
                // -2 is WRAP_CONTENT for both width and height; true makes the popup focusable, so
                // it takes key events such as back.
                val popupWindow = PopupWindow(menu, -2, -2, true)
                // The label is the keyword if there is one, otherwise the user name; it is empty
                // when both are null.
                val message = trackingEntity.keyWord ?: trackingEntity.userName ?: ""
                val onConfirm = NoArgFunction {
                    // Launched in viewModelScope, so the delete runs on after the popup closes and
                    // is cancelled only when the view model is cleared.
                    viewModel.viewModelScope.launch {
                        // The view model's type picks the delete path. A keyword view model goes
                        // through deleteTracking; any other is cast to TrackingViewModel.
                        if (viewModel is KeywordViewModel) {
                            deleteTracking(viewModel, trackingEntity)
                        } else {
                            DeleteTrackingCoroutine2(viewModel as TrackingViewModel, trackingEntity).invoke()
                        }
                    }
                }
                // DeleteConfirmClickListener receives the popup, this fragment, the label and
                // onConfirm, which it runs once the delete is confirmed.
                menu.findViewById<TextView>(R.id.tv_delete).setOnClickListener(DeleteConfirmClickListener(popupWindow, this, message, onConfirm))
                // The popup is shown just below the tapped icon.
                popupWindow.showAsDropDown(view)
            }
        }
    }

    /** Hands the delete dialog's confirm button on to the row's delete. */
    class ActionCallbackAdapter(private val onConfirm: NoArgFunction) : Runnable {
        /**
         * Lets a NoArgFunction be passed wherever a Runnable is expected.
         */
        override fun run() {
            onConfirm.invoke()
        }
    }
}
