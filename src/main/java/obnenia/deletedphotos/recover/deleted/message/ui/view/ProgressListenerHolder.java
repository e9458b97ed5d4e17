/*
 * Holds shared progress state: an active flag, a set of ProgressListener callbacks that each take
 * a float progress, and trackers keyed by string. The constructor starts it inactive with both
 * collections empty, and ArraySet keeps no duplicate listeners.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.collection.ArraySet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ProgressListenerHolder {
    public boolean active;
    public final Set<ProgressListener> listeners;
    public final Map<String, ProgressTracker> trackers;

    public interface ProgressListener {
        void onProgress(float progress);
    }

    public ProgressListenerHolder() {
        this.active = false;
        this.listeners = new ArraySet<>();
        this.trackers = new HashMap<>();
    }
}
