/*
 * Decides at launch whether to send the user straight to the main screen or through a two-page
 * permission guide, while starting ad loading in the background. initViews reads the first-use
 * pref and the granted permissions, and sets up the guide pager and the StartupViewModel observers
 * only when a guide is needed. runStartupChecks resets ad load counters, starts banner loading and
 * hands a StartupCallback to a delayed timer task, or calls it at once when ads are not
 * configured. The callback then either calls openMainActivity or reveals the hidden pager.
 * Permission results come back through onRequestPermissionsResult and are posted to the view model
 * as PermissionEvent values.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import obnenia.deletedphotos.recover.deleted.message.ObneNiaApplication
import obnenia.deletedphotos.recover.deleted.message.adapter.MediaPagerAdapter
import obnenia.deletedphotos.recover.deleted.message.base.BaseActivity
import obnenia.deletedphotos.recover.deleted.message.base.BaseFragment
import obnenia.deletedphotos.recover.deleted.message.databinding.ActivitySplashBinding
import obnenia.deletedphotos.recover.deleted.message.service.WANotificationListenerService
import obnenia.deletedphotos.recover.deleted.message.ui.abtest.planb.MainPlanBActivity
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.guide.GuidePageTwoFragment
import obnenia.deletedphotos.recover.deleted.message.ui.fragment.selectapp.SelectAppFragment
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdLoadTask
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdLogger
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdRouter
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdsActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdsManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdsManager2
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppBadgeRegistry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.CoroutineBuilders
import obnenia.deletedphotos.recover.deleted.message.ui.view.FlaggedWrapper
import obnenia.deletedphotos.recover.deleted.message.ui.view.FunctionObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.KotlinUnit
import obnenia.deletedphotos.recover.deleted.message.ui.view.MediaRecoveryCenter
import obnenia.deletedphotos.recover.deleted.message.ui.view.MessageHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.MessageObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.PermissionChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.StartupCallback
import obnenia.deletedphotos.recover.deleted.message.ui.view.StartupTimerTask
import obnenia.deletedphotos.recover.deleted.message.ui.view.StepStateHandler

/**
 * Startup screen: shows the guide pages on first use or when permissions are missing, otherwise opens the main screen
 */
class SplashActivity : BaseActivity<ViewBinding>(), AdsActivity {
    /**
     * Assigned only in the guide branch of initViews, so reading it on the direct-to-main path
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mPagerAdapter: MediaPagerAdapter
    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the guide
     * state survives configuration changes.
     */
    val viewModel: StartupViewModel by lazy {
        ViewModelProvider(this).get(StartupViewModel::class.java)
    }

    /**
     * Override of method called when the Back/Previous button on the device is pressed
     * Determines behavior based on visibility of an view pager
     */
    override fun onBackPressed() {
        // super is never called, so the system back action is swallowed; the press only does
        // something while the guide pager is shown.
        if ((binding as ActivitySplashBinding).pager.visibility == View.VISIBLE) {
            // For example, from state 2 this moves to 1, or to 8 when CUSTOM_ENABLED is set.
            viewModel.advance()
        }
    }

    /**
     * Method handling result from user interaction with a dialog requesting permissions
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled; every branch reports the result under
        // WRITE_EXTERNAL_STORAGE, whichever permission was asked for.
        if (requestCode == 1) {
            // DEFAULT_VALUE is 0, so only the first permission in the request decides the outcome;
            // status 1 means granted.
            if (grantResults.isNotEmpty() && grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {
                viewModel.postPermissionResult("android.permission.WRITE_EXTERNAL_STORAGE", 1)
            } else {
                // An empty permissions array, as after a cancelled request, is reported as status
                // 2 without checking the rationale.
                if (permissions.isEmpty()) {
                    viewModel.postPermissionResult("android.permission.WRITE_EXTERNAL_STORAGE", 2)
                    return
                }
                // After a denial, a false rationale flag means Android will not show the prompt
                // again, which is reported as status 4; a plain denial gives status 2.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[DEFAULT_VALUE])) {
                    viewModel.postPermissionResult("android.permission.WRITE_EXTERNAL_STORAGE", 4)
                } else {
                    viewModel.postPermissionResult("android.permission.WRITE_EXTERNAL_STORAGE", 2)
                }
            }
        }
    }

    /**
     * The callback built in runStartupChecks reads both flags; until initViews sets them, these
     * defaults would send the user to the main screen.
     */
    @JvmField
    var isFirstUse: Boolean = false
    @JvmField
    var hasPermissions: Boolean = true

    /**
     * Called when the windows focus changes; re-applies the fullscreen system UI flags.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Reapplying the flags on each focus change restores fullscreen after another window, such
        // as the permission dialog, has held focus.
        super.onWindowFocusChanged(hasFocus)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * Initializes the binding for SplashActivity
     */
    override fun createBinding(): ViewBinding {
        // The binding is typed as ViewBinding in the base class, so every use in this activity
        // casts it back to ActivitySplashBinding.
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Initialize the SplashActivity
     */
    override fun initViews() {
        Analytics.logEvent("enter_startup")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN
        // -1 is the default used when the pref has never been written, so any stored value, even
        // 0, marks a returning user.
        val prefFirstUse =
            AppUtils.AppPrefs.prefLong(ObneNiaApplication.getInstance(), "PREF_FIRST_USE_APP", -1L)
        isFirstUse = prefFirstUse == -1L
        // Whether the needed permissions are already granted
        hasPermissions =
            (isPermissionGranted("android.permission.WRITE_EXTERNAL_STORAGE") &&
                    isPermissionGranted("PERMISSION_NOTIFICATION") &&
                    PermissionChecker.isReady())
        // The guide is built for new users and for returning users missing any permission;
        // otherwise the pager keeps no adapter and stays hidden.
        if (isFirstUse || !hasPermissions) {
            // Both observers are bound to this activity's lifecycle, so they stop receiving events
            // once it is destroyed.
            viewModel.stateEvent.observe(this, FunctionObserver(StepStateHandler(this)))
            viewModel.bannerEvent.observe(this, MessageObserver(MessageHandler(this)))
            val fragments = arrayOf<BaseFragment<*>>(
                SelectAppFragment(),
                GuidePageTwoFragment()
            ).toCollection(ArrayList())
            mPagerAdapter = MediaPagerAdapter(
                supportFragmentManager,
                fragments
            )
            (binding as ActivitySplashBinding).pager.adapter = mPagerAdapter
            (binding as ActivitySplashBinding).pager.offscreenPageLimit = fragments.size - 1
            // True only for a returning user who lacks permissions; in advance it makes state 2
            // jump straight to 8.
            viewModel.CUSTOM_ENABLED = !isFirstUse && !hasPermissions
            (binding as ActivitySplashBinding).pager.swipeEnabled = false
        }
        // The counter rises by one per launch and stops at 3: a stored 2 becomes 3, while a stored
        // 3, or a negative value, is left unchanged.
        AppConstants.interAdCounter = AppUtils.AppPrefs.prefInt(this, "PREF_INTERAD_LIMITED_COUNTER", 0)
        if (AppConstants.interAdCounter in 0..2) {
            AppConstants.interAdCounter += 1
            val interAdCount2 = AppConstants.interAdCounter
            val prefsPutEditor = AppUtils.AppPrefs.prefEditor(this)
            prefsPutEditor.putInt("PREF_INTERAD_LIMITED_COUNTER", interAdCount2)
            // commit writes synchronously, so the new count is on disk before the activity
            // continues.
            prefsPutEditor.commit()
        }
        AppBadgeRegistry.register(this)
    }

    /**
     * Determine if status bar should be adjusted
     */
    override fun shouldAdjustStatusBar(): Boolean {
        return true
    }

    /**
     * Checks if a specific permission is granted
     */
    fun isPermissionGranted(permission: String): Boolean {
        // This key is not an Android permission; it is answered by checking whether this package
        // is among the enabled notification listeners.
        if ("PERMISSION_NOTIFICATION" == permission) {
            val listeners: Set<String> =
                NotificationManagerCompat.getEnabledListenerPackages(this@SplashActivity)
            return listeners.contains(packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }
        // Below Android M, runtime permissions are granted at install, so they are treated as
        // granted.
        return true
    }

    /**
     * Resets the ad load state, starts the ad setup and hands the startup callback to a delayed timer task
     */
    override fun runStartupChecks() {
        // The local name shadows the AdsManager class, so every AdsManager reference below means
        // this instance.
        val AdsManager = AdsManager.INSTANCE
        val callback = object : StartupCallback {
            override fun onReady() {
                // Only a returning user with every permission goes to the main screen; everyone
                // else gets the guide pager made visible.
                if (!isFirstUse && hasPermissions) {
                    MediaRecoveryCenter.launchInitMediaFile()
                    openMainActivity(this@SplashActivity)
                } else {
                    (binding as ActivitySplashBinding).pager.visibility = View.VISIBLE
                    Analytics.logEvent("enter_guide1")
                }
            }
        }
        AdsManager.prepare()
        // If either is still null after prepare, ad setup is skipped and the callback runs at
        // once, with no delay.
        if (AdsManager.appContextHolder != null && AdsManager.adsConfig != null) {
            AdLogger.log(byteArrayOf(), byteArrayOf())
            // Every known ad unit and placement has its load count reset to 0 before loading
            // starts again for this launch.
            if (AdRouter.instance.isReady) {
                AdRouter.instance.config().adUnit.loadCount = 0
            }
            if (AdsManager.bannerAdHelper.adUnit != null) {
                AdsManager.bannerAdHelper.adUnit.loadCount = 0
            }
            if (AdsManager.interstitialAdHelper.adUnit != null) {
                AdsManager.interstitialAdHelper.adUnit.loadCount = 0
            }
            for (nativeEntry in AdsManager.adsSettings.bannerPlacements.mPlacements) {
                nativeEntry.adPlacement.loadCount = 0
            }
            for (nativeEntry in AdsManager.adsSettings.nativePlacements.mPlacements) {
                nativeEntry.adPlacement.loadCount = 0
            }
            // With the router ready, it is initialised and a banner is shown if a unit exists;
            // otherwise banner loading runs under the AdsManager2 lock.
            if (AdRouter.instance.isReady) {
                AdRouter.instance.init(
                    AdsManager.appContextHolder,
                    FlaggedWrapper(AdRouter.instance.config().adUnit, false),
                    null
                )
                if (AdsManager.bannerAdHelper.adUnit != null) {
                    AdsManager2.instance.showBanner(
                        AdsManager.appContextHolder,
                        AdsManager.bannerAdHelper.adUnit
                    )
                }
            } else {
                val adsManager2 = AdsManager2.instance
                val appContextHolder = AdsManager.appContextHolder
                synchronized(adsManager2.lock) {
                    adsManager2.loadBanner(appContextHolder, null)
                }
            }
            val delayMillis: Int = AdsManager.adsSettings.delay
            val startTime = System.currentTimeMillis() // Record the start time
            // The no-argument Handler binds to the current thread's looper, here the main thread,
            // so the timer task and the callback run on the UI thread.
            val handler = Handler()
            val runnable: StartupTimerTask = StartupTimerTask(
                AdLoadTask(AdsManager, callback),
                startTime,
                delayMillis,
                handler
            )
            // The first run of the timer task is posted 1000 ms after this call; it receives the
            // start time and configured delay.
            handler.postDelayed(runnable, 1000)
        } else {
            AdLogger.log(byteArrayOf(), byteArrayOf())
            callback.onReady()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Handles opening the main activity and performing related tasks, reads preferences then toggles the
         * enabled state of the notification listener, then starts that activity and finishes the current one
         */
        @JvmStatic
        fun openMainActivity(splashActivity: SplashActivity) {
            AppUtils.AppPrefs.prefInt(ObneNiaApplication.getInstance(), "PREF_KEY_ADD_CONTACT_COUNT", 0)
            AppUtils.AppPrefs.prefInt(ObneNiaApplication.getInstance(), "PREF_KEY_ADD_KEYWORD_COUNT", 0)
            KotlinUnit.valuableTimeMillis = AppUtils.AppPrefs.prefLong(
                ObneNiaApplication.getInstance(),
                "VALUABLE_TIME_MILLIS", 43200000L
            )
            // A negative stored value is clamped to 0; the default when nothing is stored is
            // 43200000 ms, that is 12 hours.
            if (KotlinUnit.valuableTimeMillis < 0L) {
                KotlinUnit.valuableTimeMillis = 0L.toLong()
            }
            val valuableTimeMillis = KotlinUnit.valuableTimeMillis
            try {
                // disable and re-enable the notification listener service component
                val packageManager = splashActivity.packageManager
                // The listener component is set disabled and then enabled again; DONT_KILL_APP
                // keeps this process alive across both changes.
                packageManager.setComponentEnabledSetting(
                    ComponentName(
                        splashActivity, WANotificationListenerService::class.java
                    ), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
                )
                packageManager.setComponentEnabledSetting(
                    ComponentName(
                        splashActivity, WANotificationListenerService::class.java
                    ), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
                )
            } catch (e: Exception) {
                // Any failure here is only printed, and startup still goes on to the main screen.
                e.printStackTrace()
                e.message
            }

            splashActivity.startActivity(Intent(splashActivity, MainPlanBActivity::class.java))
            // Finishing the splash removes it from the back stack, so back from the main screen
            // does not return here.
            splashActivity.finish()
        }

        /**
         * Requests a specific permission from the user if permission not already granted
         */
        @JvmStatic
        fun requestPermissionOrGuide(splashActivity: SplashActivity, permission: String, requestCode: Int) {
            // Already granted permissions return at once with no prompt and no guide screen.
            val isPermissionGranted = splashActivity.isPermissionGranted(permission)
            if (isPermissionGranted) {
                return
            }
            if ("PERMISSION_NOTIFICATION" == permission) {
                // Notification access cannot be requested with a dialog, so the settings screen is
                // opened and a guide activity is started on top of it.
                CoroutineBuilders.openNotificationSettings(splashActivity)
                splashActivity.startActivity(Intent(splashActivity, NotificationGuideActivity::class.java))
            } else {
                // The result comes back through onRequestPermissionsResult, which only acts on
                // request code 1.
                ActivityCompat.requestPermissions(splashActivity, arrayOf(permission), requestCode)
            }
        }
    }
}
