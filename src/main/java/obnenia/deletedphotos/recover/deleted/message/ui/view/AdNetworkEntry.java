package obnenia.deletedphotos.recover.deleted.message.ui.view;

/** An ad unit: the placement it fills and the network that serves it. */
public class AdNetworkEntry {
    public final String placement;
    public final AdNetworkProvider provider;

    public AdNetworkEntry(String placement, AdNetworkProvider provider) {
        this.placement = placement;
        this.provider = provider;
    }
}
