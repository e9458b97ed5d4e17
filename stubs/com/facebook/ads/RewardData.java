// Stand-in for Facebook Audience Network's RewardData (the app uses nothing else of that SDK, and only as a type):
// the reward data a rewarded ad is loaded with; no rewarded ad fills here, so no reward is granted.
package com.facebook.ads;

import java.io.Serializable;

public class RewardData implements Serializable {
}
