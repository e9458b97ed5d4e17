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
        public DefaultAdListener adListener;
        public DefaultAdLoader adLoader;
        public AdRemoteChecker remoteChecker;
        public AppOpenAdHelper appOpenAdHelper;
        public long timeoutMs;
    }

    public static class InitOptions {
        /** Start only when {@link AdUtils#isEnabled} says no. */
        public boolean conditional = false;
    }
}
