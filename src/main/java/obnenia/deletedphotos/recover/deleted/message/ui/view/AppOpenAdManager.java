/*
 * Manages a single app-open ad: it loads ads through AppOpenAd.load, shows one when the app comes
 * back to the foreground, and discards or reloads the held ad while the app sits in the
 * background. The lifecycle callbacks record the most recently started activity, and
 * showAdForPlacement shows on that activity. The app-state callbacks start two handler timers.
 * periodicCheckRunnable runs after the app leaves the foreground, and showAdRunnable runs after it
 * returns. Both timers read the shared inBackground flag and the key returned by getAdConfig.
 * Every show request goes through showAdWithStrategy, then showAd, and each refusal calls
 * onResult(null) followed by onFinished(false).
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;

/**
 * 广告 APP 开屏广告Helper
 */
public class AppOpenAdManager extends BaseAdManager {
    /**
     * Shared singleton. The activity it tracks is held only through the currentActivity
     * WeakReference.
     */
    @SuppressLint("StaticFieldLeak")
    public static final AppOpenAdManager instance = new AppOpenAdManager();

    /**
     * Set by the proxy's onAdShowed and cleared on finish or on a refused show; showAd turns down
     * any request while it is true.
     */
    public boolean isAdShowing = false;
    public WeakReference<Activity> currentActivity = null;
    /**
     * Set when the app leaves the foreground and cleared when it returns or when no activity is
     * left; both timers stop early when it does not match what they expect.
     */
    public boolean inBackground = false;
    /**
     * Counts reload attempts in the background back-off; each attempt waits showCount × 30 s after
     * lastShowTime, so the gap grows by 30 s per attempt.
     */
    public int showCount = 1;
    public long lastShowTime = 0;
    /** Told when the app process starts, resumes and stops (see AppOpenAdManagerImp$2). */
    public AppOpenAdListener listener = null;
    /** Ad unit ids of the ad asked for and of the one held; a stop reloads only when they differ (or a load failed). */
    public String currentId = null;
    public String previousId = null;

    /**
     * Tracks which activity is current and resets the back-off once the last activity is gone.
     */
    public Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity,
                                      @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Every start replaces the reference, so shows always target the activity that started
            // most recently.
            currentActivity = new WeakReference(activity);

        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }


        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity,
                                                @NonNull Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Cleared only when the destroyed activity is the tracked one; destroying some other
            // activity leaves the reference as it is.
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }

            // 当应用没有存活的 Activity 时重置状态
            if (AdsManager.INSTANCE.appContextHolder.activityCount <= 0) {
                // With no activities left, the next session starts with a fresh back-off
                // (showCount 1, no last attempt) and is not treated as a return from the
                // background.
                inBackground = false;
                showCount = 1;
                lastShowTime = 0;
            }
        }
    };

    /**
     * Each event is forwarded to the config's stateCallback when one is set, and then drives the
     * timers below.
     */
    public AdStateCallback appStateCallbacks = new AdStateCallback() {

        @Override
        public void onAdFailedToShowFullScreenContent() {
            if (getAdConfig().stateCallback != null) {
                getAdConfig().stateCallback.onAdFailedToShowFullScreenContent();
            }
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            if (getAdConfig().stateCallback != null) {
                getAdConfig().stateCallback.onAdDismissedFullScreenContent();
            }

            // Pending timers are cancelled so that closing the ad does not start another show or
            // expiry, and the held ad is then released.
            AdEventBus.getInstance().handler.removeCallbacks(showAdRunnable);
            AdEventBus.getInstance().handler.removeCallbacks(periodicCheckRunnable);
            LogUtil.log(new byte[]{}, new byte[]{});
            if (getLoadedAd(getAdConfig().currentKey) != null) {
                releaseAd(getAdConfig().currentKey);
            }
        }

        @Override
        public void onAdShowedFullScreenContent() {
            if (getAdConfig().stateCallback != null) {
                getAdConfig().stateCallback.onAdShowedFullScreenContent();
            }
        }

        @Override
        public void onAdImpression() {
            if (getAdConfig().stateCallback != null) {
                getAdConfig().stateCallback.onAdImpression();
            }
        }

        @Override
        public void onAppWillExitForeground() {
            // The flag is set before the check is posted because periodicCheckRunnable returns at
            // once unless inBackground is true.
            inBackground = true;
            if (getAdConfig().stateCallback != null) {
                getAdConfig().stateCallback.onAppWillExitForeground();
            }
            AdEventBus.getInstance().handler.removeCallbacks(showAdRunnable);
            AdEventBus.getInstance().handler.removeCallbacks(periodicCheckRunnable);
            // Earlier timers are removed first, so a run of exits leaves exactly one check
            // pending, due 200 ms later; the check does not repost itself.
            AdEventBus.getInstance().handler.postDelayed(periodicCheckRunnable, 200);
        }

        @Override
        public void onAppWillEnterForeground() {
            // Coming back cancels the pending expiry, so an ad the app is about to show is not
            // discarded.
            AdEventBus.getInstance().handler.removeCallbacks(hideAdRunnable);

            if (getAdConfig().stateCallback != null) {
                getAdConfig().stateCallback.onAppWillEnterForeground();
            }

            // A foreground event with no earlier exit recorded (for example the first launch)
            // shows nothing.
            if (!inBackground) {
                LogUtil.log(new byte[]{}, new byte[]{});
                return;
            }

            inBackground = false;
            AdEventBus.getInstance().handler.removeCallbacks(periodicCheckRunnable);
            AdEventBus.getInstance().handler.removeCallbacks(showAdRunnable);
            // The show is delayed 100 ms, and showAdRunnable checks inBackground again, so an exit
            // within that window stops it.
            AdEventBus.getInstance().handler.postDelayed(showAdRunnable, 100);
        }
    };

    /**
     * Shows an ad for the configured placement unless the app went back to the background or ads
     * are disabled in config.
     */
    public Runnable showAdRunnable = new Runnable() {
        @Override
        public void run() {
            if (inBackground) return;

            LogUtil.log(new byte[]{}, new byte[]{});
            if (!getAdConfig().enabled) {
                LogUtil.log(new byte[]{}, new byte[]{});
                return;
            }
            showAdForPlacement(getAdConfig().placement, getAdConfig().showCallback);
        }
    };
    /**
     * Runs once after the app goes to the background. It does nothing if no activity is alive, if
     * there is no key, or if the key's state is 0. For state 2 it reloads with back-off; otherwise
     * it schedules hideAdRunnable for when the held ad's lifetime runs out.
     */
    public Runnable periodicCheckRunnable = new Runnable() {
        @Override
        public void run() {
            AdsManager adsManager = AdsManager.INSTANCE;
            if (adsManager.appContextHolder.activityCount <= 0) {
                LogUtil.log(new byte[]{}, new byte[]{});
                return;
            }

            try {
                if (!inBackground) {
                    return;
                }

                // State 0 is what loadAd sets just before a request, so a load is already in
                // flight and nothing is scheduled.
                if (getAdConfig().currentKey == null || getAdConfig().currentKey.state == 0) {
                    return;
                }

                if (getAdConfig().currentKey.state == 2) {
                    LogUtil.log(new byte[]{}, new byte[]{});
                    long currentTime = System.currentTimeMillis();

                    // 每次重试的等待时间按 30 秒递增
                    if (currentTime - (lastShowTime + showCount * 30 * 1000L) >= 0) {
                        resetAd(getAdConfig().currentKey);
                        showCount++;
                        lastShowTime = System.currentTimeMillis();
                        preloadAd(adsManager.appContextHolder, getAdConfig().currentKey, null);
                    }
                    return;
                }

                // Remaining lifetime is timeoutMs minus the ad's age: with timeoutMs 14,040,000
                // and an ad loaded 1,000,000 ms ago, delta is 13,040,000. A loadedAt in the future
                // gives delta > timeoutMs, and an expired ad gives delta ≤ 0; both fall back to
                // the full timeout.
                long delta = getAdConfig().timeoutMs - (System.currentTimeMillis() - getAdConfig().currentKey.loadedAt);
                if (delta > getAdConfig().timeoutMs || delta <= 0) {
                    delta = getAdConfig().timeoutMs;
                }
                // This expiry is cancelled by onAppWillEnterForeground if the user comes back
                // first.
                AdEventBus.getInstance().handler.postDelayed(hideAdRunnable, delta);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * When the ad's lifetime ends in the background, the held ad is discarded and a new one is
     * requested, unless a load is already in flight (state 0).
     */
    public Runnable hideAdRunnable = new Runnable() {
        @Override
        public void run() {
            if (getAdConfig().currentKey.state != 0) {
                resetAd(getAdConfig().currentKey);
                reloadAd(AdsManager.INSTANCE.appContextHolder, getAdConfig().currentKey, null);
            }
        }
    };

    /**
     * Config, the current key, timers' timeouts and callbacks all come from the shared AdsManager
     * state returned here.
     */
    @Override
    public AdState getAdConfig() {
        return AdsManager.INSTANCE.getInterstitialAdHelper();
    }

    /**
     * Callbacks are removed before they are added, so calling this again does not register them
     * twice. The show flag and back-off are reset, and then the given key is preloaded.
     */
    public AppOpenAdManager registerApplication(AdFlags application, @NonNull AdKey appId) {
        isAdShowing = false;
        showCount = 1;
        lastShowTime = 0;
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks);
        application.stateCallbacks.remove(appStateCallbacks);
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
        application.stateCallbacks.add(appStateCallbacks);
        preloadAd(application.getApplicationContext(), appId, null);
        return this;
    }


    public boolean isAdAvailable() {
        return hasValidAd(getAdConfig().currentKey);
    }

    /**
     * Builds a record for the configured key and placement and sends it through the strategy path.
     */
    public void showAdIfAvailable(Activity activity, int adFormat, @Nullable AdShowCallback callback) {
        showAdWithStrategy(activity, new AdRecord(getAdConfig().currentKey, getAdConfig().placement, false), callback);
    }

    @Override
    public int getAdFormat() {
        return 1;
    }

    /**
     * Loads an ad for the request's key. A null context or an empty unit id reports an error. For
     * a non-retry request, a still-valid ad is reported at once as a cached success, and a load
     * already in flight (state 0) parks the callback. Otherwise the key is set to state 0 and a
     * new request is sent, with the result delivered to AdLoadCallbackImpl.
     */
    @Override
    public void loadAd(Context context, AdLoadRequest request, @Nullable AdLoadListener listener) {
        AdLoaderBase adRecord = (AdLoaderBase) request;
        AdCallbackHolder cb = (AdCallbackHolder) listener;
        AdRequest adRequest;
        AdsManager adsManager = AdsManager.INSTANCE;
        adsManager.checkInitialized();
        if (context == null) {
            if (cb != null) {
                ((AdLoadHandler) cb).onLoadError(null);
            }
            return;
        }

        adsManager.getBannerAdHelper();
        AdKey adKey = adRecord.key;
        // Without a config the lifetime defaults to 14,040,000 ms, which is 3.9 hours.
        adKey.timeoutMs = getAdConfig() != null ? getAdConfig().timeoutMs : 14040000L;
        // Only the application context is kept, and only weakly, while the request is running.
        final WeakReference<Context> contextRef = new WeakReference(context.getApplicationContext());
        if (contextRef.get() == null || TextUtils.isEmpty(adKey.unitId)) {
            LogUtil.log(new byte[]{}, new byte[]{});
            if (cb != null) {
                ((AdLoadHandler) cb).onLoadError(null);
            }
            return;
        }

        // The check and the state change happen under one lock, so of two concurrent loads for a
        // key only one sends a request. The other finds state 0 and stores its callback in the
        // single pendingCallback slot, where a later callback replaces an earlier one.
        synchronized (lock) {
            if (!adRecord.isRetry) {
                if (hasValidAd(adKey)) {
                    LogUtil.log(new byte[]{}, new byte[]{});
                    if (cb != null) {
                        AppOpenAd ad = (AppOpenAd) getLoadedAd(adKey);
                        AdLoadHandler handler = (AdLoadHandler) cb;
                        CachedAdResult cbResult = handler.loader.lastResult = new CachedAdResult(new CachedAd(2, ad));
                        AdLoadListener delegate = handler.delegate;
                        if (delegate != null) {
                            delegate.onLoadSuccess(cbResult);
                        }
                    }
                    return;
                }
                if (adKey.state == 0) {
                    LogUtil.log(new byte[]{}, new byte[]{});
                    pendingCallback = cb;
                    return;
                }
            }
            // Retries skip both checks and always send a fresh request.
            adKey.setState(0);
            adRecord.isRetry = false;
        }

        isAdShowing = false;
        resetAd(adKey);
        LogUtil.log(new byte[]{}, new byte[]{});
        // The request allows up to 60 s for the network.
        adRequest = new AdRequest.Builder().setHttpTimeoutMillis(60000).build();

        // The request time is recorded before loading so the load can be timed from it.
        adKey.requestedAt = System.currentTimeMillis();

        trackRequest(adKey, createRequestCallback(contextRef.get(), adRecord, cb));

        // The unit id is trimmed so that stray whitespace does not reach the ad request.
        AppOpenAd.load(contextRef.get().getApplicationContext(), adKey.unitId.trim(),
                adRequest, new AdLoadCallbackImpl(this, adRecord));
    }


    /**
     * Runs through a series of checks: activity present, manager configured, unit id set, no ad
     * already on screen, not globally blocked, and initialised unless this is a cold start. A
     * loaded, fresh ad is then shown with a wrapping callback; otherwise a reload is requested.
     * Each refusal calls onResult(null) and then onFinished(false).
     */
    public void showAd(Activity activity, AdRecord adRecord, AdShowCallback callback) {
        AdsManager adsManager = AdsManager.INSTANCE;
        adsManager.checkInitialized();
        if (activity == null) {
            isAdShowing = false;
            LogUtil.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResult(null);
                callback.onFinished(false);
            }
            return;
        }

        if (!isConfigured()) {
            LogUtil.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResult(null);
                callback.onFinished(false);
            }
            return;
        }

        if (adRecord.key == null || TextUtils.isEmpty(adRecord.key.unitId)) {
            isAdShowing = false;
            LogUtil.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResult(null);
                callback.onFinished(false);
            }
            return;
        }

        WeakReference<Activity> activityRef = new WeakReference(activity);
        // initAd runs before the showing and blocking checks, so it happens even for requests that
        // are then refused.
        initAd(adsManager.getAppContext(), adRecord.key, adRecord.order);

        if (isAdShowing) {
            LogUtil.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResult(null);
                callback.onFinished(false);
            }
            return;
        }

        if (AdController.globalBlocked) {
            LogUtil.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResult(null);
                callback.onFinished(false);
            }
            return;
        }

        // 非冷启动才进行初始化检查
        if (!adRecord.isColdStart && getAdConfig().errorHandler != null && !AppInitState.initialized) {
            isAdShowing = false;
            LogUtil.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResult(null);
                callback.onFinished(false);
            }
            return;
        }

        AppOpenAd ad = (AppOpenAd) getLoadedAd(adRecord.key);
        // An ad that is loaded but not fresh is not shown; it goes to the else branch, which
        // requests a reload.
        if (ad != null && isAdFresh(adRecord.key)) {
            if (callback != null) {
                callback.onAdReady(new AdShowResult(ad));
            }
            LogUtil.log(new byte[]{}, new byte[]{});
            ad.setImmersiveMode(adRecord.showFullScreen);

            // The wrapper detaches itself from the ad and clears pendingCallback when the ad is
            // dismissed or fails, and forwards every event to an AdCallbackAdapter.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                private FullScreenContentCallback delegate;

                {
                    // The adapter is built once, when the wrapper is created, and bound to the
                    // application context of the target activity.
                    Context activityContext = activityRef.get().getApplicationContext();
                    WeakReference<Context> context = new WeakReference(activityContext);
                    delegate = new AdCallbackAdapter(AppOpenAdManager.this,
                            callback, adRecord, context);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    if (ad != null) {
                        ad.setFullScreenContentCallback(null);
                    }
                    pendingCallback = null;
                    delegate.onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    if (ad != null) {
                        ad.setFullScreenContentCallback(null);
                    }
                    pendingCallback = null;
                    delegate.onAdFailedToShowFullScreenContent(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    delegate.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdImpression() {
                    delegate.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    delegate.onAdClicked();
                }
            });

            ad.show(activityRef.get());
        } else {
            // No fresh ad is available: a reload is requested for this key and the caller is told
            // that nothing was shown.
            isAdShowing = false;
            LogUtil.log(new byte[]{}, new byte[]{});
            requestReload(activityRef.get(), adRecord.key);
            if (callback != null) {
                callback.onResult(null);
                callback.onFinished(false);
            }
        }
    }

    /**
     * Shows only on a tracked activity that is still alive, is not the ads SDK's own AdActivity,
     * and is not listed in the config's excludedActivities; in every other case failure is
     * reported.
     */
    public void showAdForPlacement(String placement,
                                   @Nullable AdShowCallback callback) {
        boolean canShowOps = currentActivity != null && currentActivity.get() != null &&
                !(currentActivity.get() instanceof AdActivity) &&
                !getAdConfig().excludedActivities.contains(currentActivity.get().getClass());
        if (canShowOps) {
            Activity topActivity = currentActivity.get();
            showAdWithStrategy(topActivity, new AdRecord(getAdConfig().currentKey, placement, false), callback);
        } else {
            LogUtil.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onResult(null);
                callback.onFinished(false);
            }
        }
    }

    /**
     * Wraps the caller's callback so that shows and clicks are tracked and isAdShowing is kept up
     * to date. Strategy 0 shows at once. Strategy 1 with a step refuses outside its launch window,
     * and when the ad is fresh it shows the step and delays the real show by waitTimeoutMs. Every
     * other path ends in showAd.
     */
    public void showAdWithStrategy(Activity activity, @NonNull AdRecord adRecord,
                                   AdShowCallback callback) {
        int strategy = adRecord.showStrategy;
        WeakReference<Activity> activityRef = new WeakReference(activity);
        AdShowCallback proxyCallback = new AdShowCallback() {
            @Override
            public void onAdShowed() {
                // Marks the ad as on screen and records the show against the record's key and
                // order before the caller is told.
                isAdShowing = true;
                trackShow(AdsManager.INSTANCE.getAppContext(), adRecord.key,
                        adRecord.order);
                // 如果cb不为空，执行此回调
                if (callback != null) {
                    callback.onAdShowed();
                }
            }

            @Override
            public void onFinished(boolean showSuccess) {
                // Unless this is strategy 2 with a step and a successful show, the flag is cleared
                // and the result forwarded. Otherwise the step is shown and a ShowTimeoutRunnable
                // reports the result after waitTimeoutMs.
                if (strategy != 2 ||
                        adRecord.step == null || !showSuccess) {
                    isAdShowing = false;
                    if (callback != null) {
                        callback.onFinished(showSuccess);
                    }
                    return;
                }


                adRecord.step.show();
                AdEventBus.getInstance().handler.postDelayed(new ShowTimeoutRunnable(this, adRecord, callback, showSuccess), adRecord.waitTimeoutMs);
            }

            @Override
            public void onAdReady(@NonNull LoadError<AppOpenAd> loadError) {
                if (callback != null) {
                    callback.onAdReady(loadError);
                }
            }

            @Override
            public void onResult(LoadResult loadResult) {
                if (callback != null) {
                    callback.onResult(loadResult);
                }
            }

            @Override
            public void onAdClicked() {
                // Each click is tracked before the caller is told about it.
                trackClick(AdsManager.INSTANCE.getAppContext(), adRecord.key, adRecord.order);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }

            @Override
            public void onAdImpression() {
                if (callback != null) {
                    callback.onAdImpression();
                }
            }

            @Override
            public void onAdClosed() {
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
        };
        if (strategy == 0) {
            showAd((activityRef.get()), adRecord, proxyCallback);
            return;
        }

        if (strategy == 1 && adRecord.step != null) {
            // The launch window is checked against the launch time minus the wait; if the check
            // fails, failure is reported without showing anything.
            if (!isWithinTimeout(getLaunchInfo().createdAt - adRecord.waitTimeoutMs)) {
                if (callback != null) {
                    callback.onResult(null);
                    callback.onFinished(false);
                }
                return;
            }

            if (isAdFresh(adRecord.key)) {
                adRecord.step.show();
                // DelayedShowRunnable carries both the proxy and the original callback so that it
                // can show or report once the wait is over.
                AdEventBus.getInstance().handler.postDelayed(new DelayedShowRunnable(this, adRecord, activityRef, proxyCallback, callback), adRecord.waitTimeoutMs);
                return;
            }
        } else if (strategy == 2 && adRecord.step != null && !isAdFresh(adRecord.key)) {
            showAd((activityRef.get()), adRecord, proxyCallback);
            return;
        }
        showAd((activityRef.get()), adRecord, proxyCallback);
    }

    @Override
    public AdLoaderBase createAdHolder(AdKey adKey, boolean isRetry) {
        return new PrimaryDialogFragment(adKey, isRetry);
    }

    /** The open ad's current and previous ids, which BaseActivity applies again after a resume. */
    public static State getState() {
        return new State(instance.currentId, instance.previousId);
    }

    /**
     * Sets both ids that getState later returns.
     */
    public static void update(String primary, String secondary) {
        instance.currentId = primary;
        instance.previousId = secondary;
    }

    /**
     * Immutable pair of the two ids as they were read by getState.
     */
    public static final class State {
        public final String primary;
        public final String secondary;

        State(String primary, String secondary) {
            this.primary = primary;
            this.secondary = secondary;
        }
    }
}
