/*
 * Forwards each full-screen event first to the manager's appStateCallbacks, then to the optional
 * callback. After a dismissal it asks the manager to preload an ad for the same key.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;

/** Turns the SDK's full-screen events of an app-open ad into {@link AdShowCallback} calls. */
public class AdCallbackAdapter extends FullScreenContentCallback {
    private final AppOpenAdManager manager;
    private final AdShowCallback callback;
    private final AdRecord adRecord;
    /**
     * Held weakly so the adapter does not keep the context alive; once it is gone, no preload
     * follows a dismissal.
     */
    private final WeakReference<Context> context;

    public AdCallbackAdapter(AppOpenAdManager manager, AdShowCallback callback, AdRecord adRecord, WeakReference<Context> context) {
        this.manager = manager;
        this.callback = callback;
        this.adRecord = adRecord;
        this.context = context;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appStateCallbacks.onAdDismissedFullScreenContent();
        if (callback != null) {
            callback.onAdClosed();
            // A close reports success; a failed show reports onResult(null) and onFinished(false)
            // and starts no preload.
            callback.onFinished(true);
        }
        if (context.get() != null) manager.preloadAd(context.get(), adRecord.key, null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appStateCallbacks.onAdFailedToShowFullScreenContent();
        if (callback != null) {
            callback.onResult(null);
            callback.onFinished(false);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.appStateCallbacks.onAdShowedFullScreenContent();
        if (callback != null) callback.onAdShowed();
    }

    @Override
    public void onAdImpression() {
        manager.appStateCallbacks.onAdImpression();
        if (callback != null) callback.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        // Clicks skip appStateCallbacks and go only to the callback.
        if (callback != null) callback.onAdClicked();
    }
}
