package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

/** Banner settings: whether banners load, and the ad units to load them from. */
public class AdConfig2 extends LoaderConfig {
    public final List<AdNetworkEntry> entries = new ArrayList<>();
}
