/*
 * Holds an event, a TrackGroupArray and a do0 value; invoke casts the given object to ea0 and
 * calls D on it, and an object of another type raises ClassCastException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class TracksChangedInvoker implements eq0.a {
    public final ea0.a event;
    public final TrackGroupArray trackGroups;
    public final do0 trackSelections;

    public TracksChangedInvoker(ea0.a event, TrackGroupArray trackGroups, do0 trackSelections) {
        this.event = event;
        this.trackGroups = trackGroups;
        this.trackSelections = trackSelections;
    }

    // Calls the listener; the stored values are not passed on.
    @Override
    public final void invoke(Object listener) {
        ((ea0) listener).D();
    }
}
