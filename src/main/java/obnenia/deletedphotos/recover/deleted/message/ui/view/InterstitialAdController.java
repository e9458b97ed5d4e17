package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.text.TextUtils;

import java.util.EnumSet;

/**
 * An interstitial ad of the ads process. No ad network serves this app here: a load always ends in
 * {@link #MSG_LOAD_FAILED} sent to the client, and show has no ad to show.
 */
public class InterstitialAdController extends AdController {
    /** Told to the client when a load found no ad (the app's own code, beside the service's 1015-1017). */
    public static final int MSG_LOAD_FAILED = 1018;
    public final InterstitialRequest request;
    public final AdRegistry registry;
    public final String adId;
    public boolean loaded;

    public InterstitialAdController(InterstitialRequest request, AdRegistry registry, String adId) {
        this.request = request;
        this.registry = registry;
        this.adId = adId;
    }

    public void load(EnumSet cacheFlags, String bidPayload) {
        loaded = false;
        android.os.Bundle data = new android.os.Bundle();
        data.putString("STR_ERROR_KEY", TextUtils.isEmpty(request.placementId) ? "no placement" : "no fill");
        registry.sendMessage(MSG_LOAD_FAILED, adId, data);
    }

    public void show() {
        if (!loaded) ErrorReporter.report(request.context, "api", 1012, new IllegalStateException("no ad loaded: " + adId));
    }

    @Override
    public void destroy() {
        loaded = false;
    }
}
