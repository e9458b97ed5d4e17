package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

/** How a loader keeps its ads: whether it loads, by unit or by container, and for how long. */
public class LoaderConfig {
    public boolean enabled;
    /** Ads kept by unit (shared by containers) rather than by container tag. */
    public boolean mapByKey;
    /** Whether the loader adds and removes the ad views in their containers itself. */
    public boolean reuseViews = true;
    /** The units loaded ahead (AdRequestTask each, of the loader's own kind). */
    @SuppressWarnings("rawtypes")
    public final List preloadSteps = new ArrayList<>();
    /** How long a loaded ad stays fresh: one hour. */
    public long expiryMillis = 3600000L;

    public long getExpiryMillis() {
        return expiryMillis;
    }
}
