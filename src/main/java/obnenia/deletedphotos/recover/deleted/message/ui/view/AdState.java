package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

/** Settings and state of the app-open ad ({@link AppOpenAdManager#getAdConfig()}). */
public class AdState {
    public boolean enabled;
    public AdRetryPolicy retryPolicy;
    public String placement;
    /** Remote switch that turns the ad on or off. */
    public String switchKey;
    public AdTimeoutPolicy timeoutPolicy;
    public AdErrorHandler errorHandler;
    /** Screens over which the ad is never shown. */
    public final List<Class<?>> excludedActivities = new ArrayList<>();
    /** The ad unit and its load state. */
    public AdKey currentKey = new AdKey("");
    /** How long a loaded ad stays fresh. */
    public long timeoutMs = 4 * 60 * 60 * 1000L;
    public AdStateCallback stateCallback;

    public AdShowCallback showCallback;

    /** The ad unit, as the splash screen names it. */
    public AdKey getAdUnit() {
        return currentKey;
    }
}
