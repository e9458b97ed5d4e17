package obnenia.deletedphotos.recover.deleted.message.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppItem
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionEvent

/**
 * Holds the startup guide state and the events observed by SplashActivity
 */
class StartupViewModel : ViewModel() {
    @JvmField
    var bannerEvent = MutableLiveData<String?>()
    @JvmField
    var permissionRequestEvent = MutableLiveData<PermissionEvent?>()
    @JvmField
    var stateEvent = MutableLiveData(0)
    @JvmField
    var isFlowComplete: Boolean = false
    @JvmField
    var appItems: MutableList<AppItem?> = ArrayList<AppItem?>()
    @JvmField
    var appItemsLiveData: MutableLiveData<MutableList<AppItem?>?> = MutableLiveData<MutableList<AppItem?>?>()
    @JvmField
    var CUSTOM_ENABLED: Boolean = false
    var isFlowPage1: Boolean = false
    var backPage3: Boolean = false
    var skipEnabled: Boolean = false

    fun onNextClicked() {
        advance()
    }

    /**
     * Steps the guide state back on a back press: 2 to 1, 1 to 0, anything else to 8.
     * Outside the complete flow state 3 is kept, and with CUSTOM_ENABLED state 2 goes to 8
     */
    fun advance() {
        if (this.isFlowComplete) {
            stateEvent.setValue(
                when (stateEvent.getValue()) {
                    2 -> 1
                    1 -> 0
                    else -> 8
                }
            )
        } else if (CUSTOM_ENABLED && 2 == stateEvent.getValue()) {
            stateEvent.setValue(8)
        } else {
            if (3 == stateEvent.getValue()) {
                return
            }
            stateEvent.setValue(
                when (stateEvent.getValue()) {
                    3 -> 2
                    2 -> 1
                    1 -> 0
                    else -> 8
                }
            )
        }
    }

    /**
     * Updates the permission request event with provided permission and status values
     */
    fun postPermissionResult(permission: String, status: Int) {
        permissionRequestEvent.setValue(PermissionEvent(permission, status))
    }

    /**
     * Steps the guide state forward: in the complete flow 0 to 1, 1 to 2, else 8;
     * otherwise 0 to 1, 1 to 4, 2 to 3, else 4
     */
    fun rewind() {
        if (this.isFlowComplete) {
            stateEvent.setValue(
                when (stateEvent.getValue()) {
                    0 -> 1
                    1 -> 2
                    else -> 8
                }
            )
        } else {
            stateEvent.setValue(
                when (stateEvent.getValue()) {
                    0 -> 1
                    1 -> 4
                    2 -> 3
                    else -> 4
                }
            )
        }
    }
}
