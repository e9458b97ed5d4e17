package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

public class BannerAdHelper {
    public String placement;
    /** The banner ad unit, when one is set. */
    public AdKey adUnit;
    /** Screens on which no ad is shown. */
    public final List<Class<?>> excludedActivities = new ArrayList<>();
}
