/*
 * Forwards process lifecycle events to an app-open ad manager and its listener. Start, resume and
 * stop notify the listener. Start also shows an available ad over the current activity when the ad
 * config is enabled. Stop resets the show count and then reloads or preloads the ad for the
 * current key depending on the ad format, and destroy releases that key's ad and clears the
 * pending callback. The start and stop paths read the manager's current activity, so it needs to
 * be set before those events arrive.
 */
package com.obdatra.app.lib.ads.openAd;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Objects;

import obnenia.deletedphotos.recover.deleted.message.ui.view.AdEventBus;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdFormat;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AdKey;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppOpenAdListener;
import obnenia.deletedphotos.recover.deleted.message.ui.view.AppOpenAdManager;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StringUtil;

public class AppOpenAdManagerImp$2 implements LifecycleObserver {
    /**
     * Every handler reads and updates this manager, passed in the constructor.
     */
    public final AppOpenAdManager manager;

    /**
     * Create and pause only check the listener; they start no ad work.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreateApp() {
        AppOpenAdManager instance = AppOpenAdManager.instance;
        AppOpenAdListener listener = manager.listener;
        if (listener != null) {
            Objects.requireNonNull(listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyApp() {
        AppOpenAdManager instance = AppOpenAdManager.instance;
        AppOpenAdManager manager = this.manager;
        AppOpenAdListener listener = manager.listener;
        // The ad held under the config's current key is released before the pending callback is
        // cleared.
        manager.releaseAd(manager.getAdConfig().currentKey);
        if (manager.pendingCallback != null) {
            manager.pendingCallback = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPauseApp() {
        AppOpenAdManager instance = AppOpenAdManager.instance;
        AppOpenAdListener listener = manager.listener;
        if (listener != null) {
            Objects.requireNonNull(listener);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumeApp() {
        AppOpenAdManager instance = AppOpenAdManager.instance;
        AppOpenAdListener listener = manager.listener;
        if (listener != null) {
            listener.onAppResumed();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStartApp() {
        AppOpenAdManager instance = AppOpenAdManager.instance;
        AppOpenAdListener listener = this.manager.listener;
        if (listener != null) {
            listener.onAppStarted();
        }
        AppOpenAdManager manager = this.manager;
        // The listener is notified before this check, so it hears about starts even when ads are
        // disabled.
        if (!manager.getAdConfig().enabled) {
            return;
        }
        if (manager.isAdAvailable()) {
            AppOpenAdManager current = this.manager;
            // The ad is shown over the current activity in the manager's own format, with no
            // callback.
            current.showAdIfAvailable(current.currentActivity.get(), this.manager.getAdFormat(), null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStopApp() {
        AppOpenAdManager instance = AppOpenAdManager.instance;
        AppOpenAdListener listener = this.manager.listener;
        if (listener != null) {
            listener.onAppStopped();
        }
        // Reset before the try, so the count is zero after every stop even if the reload below
        // throws.
        this.manager.showCount = 0;
        try {
            AppOpenAdManager manager = this.manager;
            if (manager.getAdFormat() == AdFormat.OPEN_AD) {
                // In the open-ad format the reload is skipped when the two ids match or no ad is
                // available, unless the current key's state is 2; for example, matching ids with
                // state 2 still fall through, have the state set to -1 and reload.
                if (manager.currentId == manager.previousId || !manager.isAdAvailable()) {
                    AdKey ids = this.manager.getAdConfig().currentKey;
                    if (ids == null || ids.state != 2) {
                        return;
                    }
                }
                AdKey ids = this.manager.getAdConfig().currentKey;
                if (ids != null) {
                    ids.setState(-1);
                }
                AppOpenAdManager current = this.manager;
                Context applicationContext = current.currentActivity.get().getApplicationContext();
                AppOpenAdManager target = this.manager;
                current.reloadAd(applicationContext, target.getAdConfig().currentKey, null);
            } else {
                // Other formats first cancel any scheduled show so it cannot run after the app
                // stops, then preload only when the ids differ and an ad is available.
                Runnable pending = manager.showAdRunnable;
                if (pending != null) {
                    AdEventBus.getInstance().handler.removeCallbacks(pending);
                }
                AppOpenAdManager current = this.manager;
                if (current.currentId != current.previousId && current.isAdAvailable()) {
                    Objects.requireNonNull(this.manager);
                    AppOpenAdManager target = this.manager;
                    Context applicationContext = target.currentActivity.get().getApplicationContext();
                    Objects.requireNonNull(this.manager);
                    target.preloadAd(applicationContext, target.getAdConfig().currentKey, null);
                } else {
                    Objects.requireNonNull(this.manager);
                }
            }
        } catch (Exception e) {
            // Any failure here, including a null current activity, is printed and swallowed, so
            // the lifecycle dispatch goes on.
            e.printStackTrace();
            AppOpenAdManager current = AppOpenAdManager.instance;
            StringUtil.builder("onStopApp: mAppOpenAdIds =  ").append(this.manager.getAdConfig().currentKey).toString();
            Objects.requireNonNull(this.manager);
            e.getMessage();
        }
    }

    public AppOpenAdManagerImp$2(AppOpenAdManager manager) {
        this.manager = manager;
    }
}
