package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** Told of a loaded ad and of what the shown ad does. */
public interface AdLoadListener {
    void onLoadSuccess(CachedAdResult result);

    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent();

    void onAdShowedFullScreenContent();

    void onAdImpression();

    void onAdClicked();
}
