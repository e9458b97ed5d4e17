/*
 * Keeps a static list of activities in the order they were added; register skips one already
 * listed, so each appears once, and unregister drops it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's activities that are alive, oldest first. */
public final class ActivityTracker {
    public static final List<Activity> activities = new ArrayList<>();

    private ActivityTracker() {
    }

    public static void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void unregister(Activity activity) {
        activities.remove(activity);
    }
}
