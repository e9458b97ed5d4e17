package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** The end of an app-open ad load, handed to the manager that asked for it. */
public class AdLoadCallbackImpl extends AppOpenAd.AppOpenAdLoadCallback {
    private final AppOpenAdManager manager;
    private final AdLoaderBase adRecord;

    public AdLoadCallbackImpl(AppOpenAdManager manager, AdLoaderBase adRecord) {
        this.manager = manager;
        this.adRecord = adRecord;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.onAdLoaded(adRecord.key, ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        manager.onAdFailedToLoad(adRecord.key, error);
    }
}
