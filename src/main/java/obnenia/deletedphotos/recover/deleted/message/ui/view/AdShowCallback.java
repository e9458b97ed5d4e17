package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Told how a show of a full-screen ad goes; {@link #onFinished} ends it. */
public abstract class AdShowCallback {
    public void onResult(LoadResult result) {}

    public void onFinished(boolean showSuccess) {}

    public void onAdReady(LoadError<AppOpenAd> ready) {}

    public void onAdShowed() {}

    public void onAdClicked() {}

    public void onAdImpression() {}

    public void onAdClosed() {}
}
