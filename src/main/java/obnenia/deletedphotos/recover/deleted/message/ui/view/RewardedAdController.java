package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * A rewarded video ad of the ads process. No ad network serves this app here: a load always ends in
 * {@link #MSG_LOAD_FAILED} sent to the client, so no ad is shown and no reward is granted.
 */
public class RewardedAdController extends AdController {
    /** Told to the client when a load found no ad (the app's own code, beside the service's 2010-2012). */
    public static final int MSG_LOAD_FAILED = 2013;
    public final RewardedRequest request;
    public final AdRegistry registry;
    public final String adId;
    public boolean loaded;
    public final AdContainer adContainer = new AdContainer();

    public RewardedAdController(RewardedRequest request, AdRegistry registry, String adId) {
        this.request = request;
        this.registry = registry;
        this.adId = adId;
    }

    public void load(String bidPayload, boolean failOnCacheFailure) {
        loaded = false;
        adContainer.currentAdapter = null;
        registry.sendMessage(MSG_LOAD_FAILED, adId, null);
    }

    public void show(int requestedOrientation) {
        if (!loaded) ErrorReporter.report(request.context, "api", 1012, new IllegalStateException("no ad loaded: " + adId));
    }

    @Override
    public void destroy() {
        loaded = false;
        adContainer.currentAdapter = null;
    }
}
