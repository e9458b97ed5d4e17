package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** The events of one ad of type A, from its load to its close. */
public interface AdEventListener3<A> extends AdCallbackBase {
    void onLoaded(LoadResult result);

    void onFailed(LoadError error);

    void onAdClicked();

    void onAdClosed();

    void onAdImpression();

    void onAdOpened();
}
