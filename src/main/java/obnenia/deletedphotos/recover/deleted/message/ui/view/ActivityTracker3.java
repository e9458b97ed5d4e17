/*
 * Tracks activities for code that needs one without holding a context: a weak current-activity
 * reference is checked first, then a synchronized set of activities is the fallback. The weak
 * holders and the set are static, so every caller shares them.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.app.Activity;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker3 {
    public static final WeakReferenceHolder currentActivityRef = new WeakReferenceHolder();
    /**
     * Keyed through a WeakHashMap, so tracking an activity here does not by itself keep it alive.
     */
    public static final Set activities = Collections.synchronizedSet(new MapBackedSet(new WeakHashMap()));
    public static final WeakReferenceHolder lock = new WeakReferenceHolder();

    // Falls back to any tracked activity when no current one is referenced
    public static Activity getCurrentActivity() {
        Activity activity;
        Reference reference = currentActivityRef.reference;
        if (reference == null) {
            activity = null;
        } else {
            activity = (Activity) reference.get();
        }
        if (activity != null) {
            return activity;
        }
        Set set = activities;
        // A synchronized set still needs this block for iteration; both iterator calls happen
        // inside it so the element checked is the one returned. Which activity comes first is
        // unspecified.
        synchronized (set) {
            if (set.iterator().hasNext()) {
                return (Activity) set.iterator().next();
            }
            return null;
        }
    }
}
