package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** An ad unit: the placement it fills and the network that serves it. */
public class AdNetworkEntry implements AdRequestTask {
    public final String placement;
    public final AdNetworkProvider provider;
    /** The unit loaded ahead, if any; reuse loads it even when a load of it was already tried. */
    public AdKey key;
    public boolean reuse;
    public com.google.android.gms.ads.AdSize adSize;

    public AdNetworkEntry(String placement, AdNetworkProvider provider) {
        this.placement = placement;
        this.provider = provider;
    }
}
