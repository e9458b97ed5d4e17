/*
 * Sets up the process-wide application and wires the ad stack before any screen opens. onCreate
 * stores the singleton and initialises analytics. It restores the saved tab selection into
 * AppConstants. It then builds one AdsSettings object, wraps it in AdSdkConfig and hands it to
 * AdsManager.INSTANCE. AdsManager's initialized flag decides what happens next: either the
 * app-open manager is registered at once, or an AdInitTask is stored and initialisation may start.
 * sInstance is written first in onCreate, so getInstance and getAppContext must not be called
 * before that point; this includes class initialisers that read them.
 */
package obnenia.deletedphotos.recover.deleted.message

import android.content.Context
import androidx.multidex.MultiDex
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import obnenia.deletedphotos.recover.deleted.message.ui.activity.SplashActivity
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdConfig2
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdErrorHandler
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdFlags
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdInitTask
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdLifecycleObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdNetworkEntry
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdNetworkProvider
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPlacement
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdPositionTracker
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdProcessObserver
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdRemoteChecker
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdRetryPolicy
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdSdkConfig
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdState
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdTimeoutPolicy
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdsManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppConstants
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppLifecycleOwner
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppOpenAdManager
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppUtils
import obnenia.deletedphotos.recover.deleted.message.ui.view.Analytics
import obnenia.deletedphotos.recover.deleted.message.ui.view.BannerAdHelper
import obnenia.deletedphotos.recover.deleted.message.ui.view.DefaultAdConfig
import obnenia.deletedphotos.recover.deleted.message.ui.view.DefaultAdListener
import obnenia.deletedphotos.recover.deleted.message.ui.view.DefaultAdLoader
import obnenia.deletedphotos.recover.deleted.message.ui.view.StringDecoder

class ObneNiaApplication : AdFlags() {


    /**
     * Installs MultiDex right after the base context is attached and before onCreate, so classes
     * in secondary dex files can be loaded by the time onCreate runs.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }


    companion object {
        /**
         * Set at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException, as with any unset lateinit.
         */
        lateinit var sInstance: ObneNiaApplication

        @JvmStatic
        fun getInstance(): ObneNiaApplication {
            return sInstance
        }

        @JvmStatic
        fun getAppContext(): Context = sInstance
    }

    override fun onCreate() {
        // Assigned before super.onCreate so that any code running during the superclass's onCreate
        // can already reach getInstance.
        sInstance = this
        super.onCreate()

        Analytics.context = this
        UMConfigure.init(this, "", "", UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        // The saved position, 0 when nothing is stored, indexes both tabTitles and tabIcons, so it
        // must be a valid index into both arrays.
        AppConstants.currentAppType = AppUtils.AppPrefs.getInt(this, "current_position", 0)
        AppConstants.currentTitle = AppConstants.tabTitles[AppConstants.currentAppType]
        AppConstants.currentIcon = AppConstants.tabIcons[AppConstants.currentAppType]

        AdPositionTracker.track(AppConstants.currentAppType)



        // Each sub-config is filled in this apply block; afterwards any field still null gets a
        // default instance, so AdSdkConfig receives no null members.
        val adsSettings = AdSdkConfig.AdsSettings().apply {

            adConfig = DefaultAdConfig().apply {
                placement = AdPlacement.BANNER
                maxRetries = 1
            }
            bannerHelper = BannerAdHelper().apply {
                placement = AdPlacement.INTERSTITIAL
                excludedActivities.addAll(listOf(SplashActivity::class.java))
            }
              adState = AdState().apply {
                enabled = false
                retryPolicy = AdRetryPolicy()
                placement =AdPlacement.REWARDED
                switchKey = "OpenAd_Switch"
                timeoutPolicy = AdTimeoutPolicy()
                errorHandler = AdErrorHandler()
                excludedActivities.addAll(listOf(SplashActivity::class.java))
            }
                       adConfig2 = AdConfig2().apply {
                entries.addAll(listOf(AdNetworkEntry(AdPlacement.APP_OPEN, AdNetworkProvider.DEFAULT)))
                enabled = true
            }

             // Timeout in milliseconds; a negative value is replaced by 3000 further down.
             timeoutMs = 5000


            // 确保所有配置项都已初始化
            if (bannerHelper == null) {
                bannerHelper = BannerAdHelper()
            }
            if (adConfig == null) {
                adConfig = DefaultAdConfig()
            }
            if (adState == null) {
                adState = AdState()
            }
            if (adListener == null) {
                adListener = DefaultAdListener()
            }
            if (adLoader == null) {
                adLoader = DefaultAdLoader()
            }
            if (adConfig2 == null) {
                adConfig2 = AdConfig2()
            }
            if (remoteChecker == null) {
                remoteChecker = AdRemoteChecker()
            }
            if (timeoutMs < 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                timeoutMs = 3000
            }
        }

        // Hand the configuration to the ads manager and start the ad SDK
        val adSdkConfig = AdSdkConfig(adsSettings)
        val AdsManager = AdsManager.INSTANCE
        // The context and config are assigned before refreshState and the init branch below run.
        AdsManager.appContextHolder = this
        AdsManager.adsConfig = adSdkConfig
        // getAndSet(true) returns the previous value, so only the first caller to flip the flag
        // adds the observer; every later check sees true and skips the add.
        if (!AdsManager.lifecycleRegistered.getAndSet(true)) {
            lifecycleCallbacks.add(AdLifecycleObserver())
        }
        AdsManager.refreshState()
        if (!AdsManager.lifecycleRegistered.getAndSet(true)) {
            lifecycleCallbacks.add(AdLifecycleObserver())
        }
        AdsManager.refreshState()
        // Attaches an AdProcessObserver, built with the manager and this application, to the
        // app-wide lifecycle owner.
        AppLifecycleOwner.get().lifecycle.addObserver(AdProcessObserver(AdsManager, this))
        // If the manager is already initialised, only the app-open manager is registered, using
        // the current interstitial key; otherwise an init task is stored on the manager first.
        if (AdsManager.initialized.get()) {
            AppOpenAdManager.instance
                .registerApplication(this, AdsManager.getInterstitialAdHelper().currentKey)
        } else {
            val initTask = AdInitTask(AdsManager, null, this)
            AdsManager.initTask = initTask
            // With no initOptions, the task is stored but neither prepareInit nor initialize is
            // called.
            if (AdsManager.adsConfig.initOptions != null) {
                AdsManager.prepareInit()
                // initialize runs when the options are not conditional, or when AdUtils.isEnabled
                // returns false. Example: conditional=true and isEnabled=true leaves only
                // prepareInit done.
                if (!AdsManager.adsConfig.initOptions!!.conditional || !AdUtils.isEnabled(this)) {
                    AdsManager.initialize(null, this, initTask)
                }
            }
        }

    }






}
