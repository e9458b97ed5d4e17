/*
 * Carries a rewarded ad request. The context and placement are fixed at construction; the bid
 * payload, hints, cache flag and reward data are public fields callers fill in.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

import com.facebook.ads.RewardData;

public class RewardedRequest {
    public final Context context;
    public final String placementId;
    public String extraHints;
    public String bidPayload;
    public boolean failOnCacheFailure;
    public RewardData rewardData;

    public RewardedRequest(Context context, String placementId, Object unused) {
        this.context = context;
        this.placementId = placementId;
    }
}
