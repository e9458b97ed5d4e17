// Stand-in for Google Mobile Ads (not served whole on Maven Central): only the members this app calls; ads never fill.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    /** Adapter name to its state: none here. */
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
