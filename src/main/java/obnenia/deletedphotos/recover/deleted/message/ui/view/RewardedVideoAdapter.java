/*
 * An ad adapter reporting the rewarded-video type and holding its reward data.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.facebook.ads.RewardData;

public class RewardedVideoAdapter extends AdAdapter {
    public RewardData rewardData;

    @Override
    public AdType getAdType() {
        return AdType.REWARDED_VIDEO;
    }
}
