/*
 * Holds an interstitial's context and placement id, fixed at construction; hints, bid payload and
 * cache flags stay settable and start as null.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import java.util.EnumSet;

public class InterstitialRequest {
    public final Context context;
    public final String placementId;
    public String extraHints;
    public String bidPayload;
    public EnumSet cacheFlags;

    public InterstitialRequest(Context context, Object unused, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }
}
