package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** A loaded ad and its format (as {@link BaseAdManager#getAdFormat()} + 1 counts them). */
public class CachedAd {
    public final int type;
    public final Object ad;

    public CachedAd(int type, Object ad) {
        this.type = type;
        this.ad = ad;
    }
}
