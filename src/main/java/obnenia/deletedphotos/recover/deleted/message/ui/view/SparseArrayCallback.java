/*
 * Relays a batch of flagged events to a PlaybackEventListener: for every key in the flags, it
 * looks up the event time recorded by PlaybackAnalytics, then calls onEvents.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.util.SparseArray;

import java.util.Objects;

public final class SparseArrayCallback implements Action.ValueCallback {
    public final ControllerCore sink;
    public final PlaybackAnalytics source;

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.Action.ValueCallback
    public final void call(Object obj, EventFlags elements) {
        PlaybackAnalytics source = this.source;
        PlaybackEventListener listener = (PlaybackEventListener) obj;
        SparseArray<PlaybackEventListener.EventTime> eventTimes = source.eventTimes;
        // Sized to the flag count, since one entry is appended per key.
        SparseArray<PlaybackEventListener.EventTime> array = new SparseArray<>(elements.size());
        for (int i = 0; i < elements.size(); i++) {
            Utils.Helpers.checkIndex(i, 0, elements.size());
            int keyAt = elements.keys.keyAt(i);
            PlaybackEventListener.EventTime eventTime = eventTimes.get(keyAt);
            // Every flagged key must already have a recorded event time; a missing one makes
            // requireNonNull throw before onEvents is called.
            Objects.requireNonNull(eventTime);
            array.append(keyAt, eventTime);
        }
        listener.onEvents();
    }

    public SparseArrayCallback(PlaybackAnalytics analytics, ControllerCore controllerCore) {
        this.source = analytics;
        this.sink = controllerCore;
    }
}
