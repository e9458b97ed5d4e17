/*
 * A callback contract for ad lifecycle events: click, close, load error, impression, load result
 * and showing, plus a mute switch.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public interface AdEventListener2<A> {
    void onAdClicked();

    void onAdClosed();

    void onAdError(LoadError loadError);

    void onAdImpression();

    void onAdResult(LoadResult loadResult);

    void onAdShowed();

    void setMuted(boolean z);
}
