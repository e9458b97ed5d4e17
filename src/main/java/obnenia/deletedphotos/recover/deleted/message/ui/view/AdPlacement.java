package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Placement names of the ads. */
public class AdPlacement {
    public static final String BANNER = "banner";
    public static final String INTERSTITIAL = "interstitial";
    public static final String REWARDED = "rewarded";
    public static final String APP_OPEN = "app_open";
    /** The main screen's tab ad, its bottom banner, and the chat screen's adaptive banner. */
    public static final AdPlacement primary = new AdPlacement();
    public static final AdPlacement banner = new AdPlacement();
    public static final AdPlacement ADAPTIVE_BANNER = new AdPlacement();
}
