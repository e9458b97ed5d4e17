package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** The end of the splash screen's wait for its ads: hands on to the startup callback. */
public class AdLoadTask implements Runnable {
    private final AdsManager manager;
    private final StartupCallback callback;

    public AdLoadTask(AdsManager manager, StartupCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /** Whether the splash screen's open ad is loaded, so there is no need to wait longer. */
    public boolean isAdReady() {
        AdKey key = manager.getInterstitialAdHelper().currentKey;
        return AppOpenAdManager.instance.hasValidAd(key);
    }

    @Override
    public void run() {
        callback.onReady();
    }
}
