/*
 * Forwards each load and full-screen event of a loader's ad to a delegate listener and keeps the
 * last load error it saw. Every forward is skipped when the delegate is null, so a handler without
 * a delegate only records errors.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.gms.ads.LoadAdError;

/** Hands the end of a load of {@link #loader} on to {@link #delegate}. */
public class AdLoadHandler implements AdCallbackHolder {
    public final BaseAdManager loader;
    public final AdLoadListener delegate;
    public LoadAdError lastError;

    public AdLoadHandler(BaseAdManager loader, AdLoadListener delegate) {
        this.loader = loader;
        this.delegate = delegate;
    }

    @Override
    public void onLoadError(LoadAdError error) {
        lastError = error;
        // The error reaches the delegate only if it also implements AdCallbackHolder, since a
        // plain AdLoadListener has no error method; lastError is stored in both cases.
        if (delegate instanceof AdCallbackHolder) ((AdCallbackHolder) delegate).onLoadError(error);
    }

    @Override
    public void onLoadSuccess(CachedAdResult result) {
        if (delegate != null) delegate.onLoadSuccess(result);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        if (delegate != null) delegate.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdFailedToShowFullScreenContent() {
        if (delegate != null) delegate.onAdFailedToShowFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (delegate != null) delegate.onAdShowedFullScreenContent();
    }

    @Override
    public void onAdImpression() {
        if (delegate != null) delegate.onAdImpression();
    }

    @Override
    public void onAdClicked() {
        if (delegate != null) delegate.onAdClicked();
    }
}
