/*
 * Runs the third guide page, where the user turns on storage and notification permissions and Next
 * only becomes clickable once both are on. On first resume it asks the hosting SplashActivity for
 * the current grant state, draws both switches, wires the click listeners and subscribes to
 * permissionRequestEvent on the activity-scoped StartupViewModel. Each event goes through
 * setStorageSwitch or setNotificationSwitch, which store the flag and then recheck the Next
 * button. The two booleans are the shared state behind every path. The observer is registered with
 * observeForever, so onDestroyView has to remove it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import obnenia.deletedphotos.recover.deleted.message.R
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.FragmentGuidePage3Binding
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity
import obnenia.deletedphotos.recover.deleted.message.ui.activity.StartupViewModel
import obnenia.deletedphotos.recover.deleted.message.ui.view.AnalyticsEvents
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.GuidePageThreeClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.NextClickListener2
import obnenia.deletedphotos.recover.deleted.message.ui.view.NotificationClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionEvent
import obnenia.deletedphotos.recover.deleted.message.ui.view.StorageClickListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.StringUtils

class GuidePageThreeFragment : BaseFragment<FragmentGuidePage3Binding>() {

    /**
     * Owned by the activity, so permission events posted on the activity's StartupViewModel reach
     * this page.
     */
    val viewModel: StartupViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Holds the exact instance given to observeForever so it can be removed later; it stays null
     * until onFirstResume runs.
     */
    private var permissionObserver: PermissionResultObserver? = null

    /**
     * Written only through setStorageSwitch and setNotificationSwitch, and read together by
     * updateNextButton.
     */
    private var storageGranted = false
    private var notificationGranted = false

    companion object {
        const val defaultCode = 0
        const val GUIDE_TAG = "GuidePageThreeFragment"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGuidePage3Binding {
        // Inflates with the fragment's own layoutInflater and no parent, and ignores the inflater
        // and container that are passed in.
        return FragmentGuidePage3Binding.inflate(layoutInflater)
    }

    override fun onFirstResume() {
        binding.tvNext.setOnClickListener(NextClickListener2(this))
        binding.tvBack.setOnClickListener(GuidePageThreeClickListener(this))

        // Both checks return false when the host is not a SplashActivity.
        storageGranted = isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        notificationGranted = isPermissionGranted("PERMISSION_NOTIFICATION")

        setStorageSwitch(storageGranted)
        setNotificationSwitch(notificationGranted)

        updateNextButton(storageGranted, notificationGranted)

        // Whatever updateNextButton set just before is overridden here, but a later event that
        // turns both switches on makes Next clickable again.
        if (viewModel.skipEnabled) {
            binding.tvBack.visibility = View.GONE
            binding.tvNext.isClickable = false
        }

        binding.clRangeNotification.setOnClickListener(NotificationClickListener(this))
        binding.clRangeStorage.setOnClickListener(StorageClickListener(this))

        // observeForever ignores the lifecycle, so events arrive even while the page is stopped
        // until onDestroyView removes the observer.
        permissionObserver = PermissionResultObserver().also {
            viewModel.permissionRequestEvent.observeForever(it)
        }
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return (activity as? SplashActivity)?.isPermissionGranted(permission) ?: false
    }

    private fun setNotificationSwitch(on: Boolean) {
        // The field is assigned before the recheck. For example, with storage already true, on =
        // true leaves both true and enables Next.
        notificationGranted = on
        if (on) {
            binding.cbNotification.setImageResource(R.drawable.switch_on)
        } else {
            binding.cbNotification.setImageResource(R.drawable.switch_off)
        }
        updateNextButton(storageGranted, notificationGranted)
    }

    private fun setStorageSwitch(on: Boolean) {
        storageGranted = on
        if (on) {
            binding.cbStorage.setImageResource(R.drawable.switch_on)
        } else {
            binding.cbStorage.setImageResource(R.drawable.switch_off)
        }
        updateNextButton(storageGranted, notificationGranted)
    }

    /**
     * The parameters shadow the fields and callers pass the fields in. The analytics event is
     * logged on every call where both are true, so repeated calls log it repeatedly.
     */
    private fun updateNextButton(storageGranted: Boolean, notificationGranted: Boolean) {

        if (storageGranted && notificationGranted) {
            Analytics.logEvent("finish_all_permission")
            binding.tvNext.isClickable = true
            // The ripple background marks Next as active, and the grey one below marks it as
            // inactive.
            binding.tvNext.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ripple_guide_btn_next)
        } else {
            binding.tvNext.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_btn_guide_grey)
            binding.tvNext.isClickable = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.lottieStorageSwitch.clearAnimation()
        binding.lottieNotificationSwitch.clearAnimation()
        // Without this removal the observer would keep calling into this fragment after its view
        // is destroyed.
        permissionObserver?.let { viewModel.permissionRequestEvent.removeObserver(it) }
    }


    /**
     * Declared inner so it can call the fragment's switch setters and reach its activity.
     */
    inner class PermissionResultObserver : Observer<PermissionEvent?> {
        override fun onChanged(it: PermissionEvent?) {
            // Null events are ignored, and types other than 1, 2 and 4 fall through the when
            // without any effect.
            if (it != null) {
                // 1: granted, 2: denied, 4: denied and the app settings page is opened
                when (it.type) {
                    1 -> {
                        // Any permission other than WRITE_EXTERNAL_STORAGE is treated as the
                        // notification permission.
                        if (it.permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                            setStorageSwitch(true)
                            AnalyticsEvents.storageGranted()
                        } else {
                            setNotificationSwitch(true)
                            AnalyticsEvents.notificationGranted()
                        }
                    }

                    2 -> {
                        handlePermissionResult(it.permission)
                    }

                    4 -> {
                        // The switch is turned off first, then the system details page for this
                        // app is opened.
                        handlePermissionResult(it.permission)
                        (activity as? SplashActivity)?.run {
                            val intent = Intent().also { intent ->
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The URI appends packageName to the builder returned for the
                                // "package:" prefix.
                                intent.data =
                                    Uri.parse(StringUtils.concatPrefix("package:").append(packageName).toString())
                            }
                            startActivity(intent)
                        }
                    }
                }
            }

        }
    }

    /**
     * Shared by types 2 and 4, it turns off the matching switch, which also disables Next, and
     * logs the denial.
     */
    private fun handlePermissionResult(permission: String) {
        if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            setStorageSwitch(false)
            AnalyticsEvents.storageDenied()
        } else {
            setNotificationSwitch(false)
            AnalyticsEvents.notificationDenied()
        }
    }
}
