package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Placement names of the ads. */
public class AdPlacement {
    public static final String BANNER = "banner";
    public static final String INTERSTITIAL = "interstitial";
    public static final String REWARDED = "rewarded";
    public static final String APP_OPEN = "app_open";
}
