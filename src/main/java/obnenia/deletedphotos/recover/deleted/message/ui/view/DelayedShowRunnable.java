/*
 * A posted runnable. When it fires, it closes the ad record's pending step and asks
 * AppOpenAdManager to show the ad, with results going to the proxy callback.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Shows the ad once its step (see {@link AdRecord#showStrategy}) has been on screen for the wait. */
public class DelayedShowRunnable implements Runnable {
    private final AppOpenAdManager manager;
    private final AdRecord adRecord;
    /**
     * Held weakly so the wait does not keep a closed activity alive. By run time it may be null,
     * and showAd receives that null.
     */
    private final WeakReference<Activity> activityRef;
    private final AdShowCallback proxy;
    private final AdShowCallback callback;

    public DelayedShowRunnable(AppOpenAdManager manager, AdRecord adRecord, WeakReference<Activity> activityRef, AdShowCallback proxy, AdShowCallback callback) {
        this.manager = manager;
        this.adRecord = adRecord;
        this.activityRef = activityRef;
        this.proxy = proxy;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (adRecord.step != null) adRecord.step.dismiss();
        manager.showAd(activityRef.get(), adRecord, proxy);
    }
}
