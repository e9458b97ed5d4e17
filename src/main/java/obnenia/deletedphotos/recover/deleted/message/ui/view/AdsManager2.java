package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/** Preloads banner ads for the screens that show them. */
public class AdsManager2 {
    public static final AdsManager2 instance = new AdsManager2();
    public final Object lock = new Object();

    public static AdsManager2 getInstance() {
        return instance;
    }

    /** Loads a banner of the unit; the unit's state tells how it went (see {@link AdKey}). */
    public void showBanner(Context context, AdKey adUnit) {
        if (adUnit.state == 0 || android.text.TextUtils.isEmpty(adUnit.unitId)) return;
        adUnit.setState(0);
        adUnit.loadCount++;
        adUnit.requestedAt = System.currentTimeMillis();
        AdView adView = new AdView(context.getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnit.unitId);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adUnit.loadedAt = System.currentTimeMillis();
                adUnit.setState(1);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adUnit.setState(2);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Loads the banner unit given, else the banner unit of the ad settings. */
    public void loadBanner(Context context, AdKey adUnit) {
        AdKey unit = adUnit != null ? adUnit : AdsManager.INSTANCE.getBannerAdHelper().adUnit;
        if (unit != null) showBanner(context, unit);
    }

    /** When the last full-screen ad was shown (0: none yet). */
    public long lastShownTime;

    /** True when at least the given time has passed since the last full-screen ad. */
    public boolean isIntervalElapsed(long intervalMillis) {
        return System.currentTimeMillis() - lastShownTime >= intervalMillis;
    }

    /** Shows the full-screen ad once its loading dialog is gone; none ever loads here, so the target hears at once. */
    public void showAd(Activity activity, LoadingDialogHolder dialogHolder, AdCallback2 resultTarget) {
        AdController.showInterstitial(activity, AdController.config.adKey, "Inter_ClickTab", resultTarget);
    }
}
