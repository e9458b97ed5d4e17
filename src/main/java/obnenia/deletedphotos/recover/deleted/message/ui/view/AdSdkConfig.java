package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** The ad configuration the Application builds and hands to {@link AdsManager}. */
public class AdSdkConfig {
    public final AdsSettings settings;
    /** When set, the Application starts the ad SDK itself (see ObneNiaApplication.onCreate). */
    public InitOptions initOptions = new InitOptions();

    public AdSdkConfig(AdsSettings settings) {
        this.settings = settings;
    }

    public static class AdsSettings {
        public DefaultAdConfig adConfig;
        public BannerAdHelper bannerHelper;
        public AdState adState;
        public AdConfig2 adConfig2;
        /** Native ad settings: off until configured. */
        public LoaderConfig nativeConfig = new LoaderConfig();
        public DefaultAdListener adListener;
        public DefaultAdLoader adLoader;
        public AdRemoteChecker remoteChecker;
        public AppOpenAdHelper appOpenAdHelper;
        /** How long the splash screen waits for the ads (ms). */
        public int timeoutMs;
        public final Placements bannerPlacements = new Placements();
        public final Placements nativePlacements = new Placements();

        /** The splash screen's name for {@link #timeoutMs}. */
        public int getDelay() {
            return timeoutMs;
        }
    }

    /** The ad units of one format. */
    public static class Placements {
        public final java.util.List<Placement> mPlacements = new java.util.ArrayList<>();
    }

    public static class Placement {
        public final AdKey adPlacement;

        public Placement(AdKey adPlacement) {
            this.adPlacement = adPlacement;
        }
    }

    public static class InitOptions {
        /** Start only when {@link AdUtils#isEnabled} says no. */
        public boolean conditional = false;
    }
}
