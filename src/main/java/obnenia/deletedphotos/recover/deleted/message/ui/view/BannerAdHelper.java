package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.ArrayList;
import java.util.List;

public class BannerAdHelper {
    public String placement;
    /** Screens on which no ad is shown. */
    public final List<Class<?>> excludedActivities = new ArrayList<>();
}
