package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.content.Context;

/** The app-open ad ({@link AppOpenAdManager}) under the names the splash screen uses. */
public class AdRouter {
    public static final AdRouter instance = new AdRouter();

    public boolean isReady() {
        return AppOpenAdManager.instance.isConfigured();
    }

    public AdState config() {
        return AppOpenAdManager.instance.getAdConfig();
    }

    public void init(Context context, AdLoadRequest request, AdLoadListener listener) {
        AppOpenAdManager.instance.loadAd(context, request, listener);
    }
}
