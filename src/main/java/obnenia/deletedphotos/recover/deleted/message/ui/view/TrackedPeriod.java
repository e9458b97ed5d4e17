/*
 * Declares a media period that extends the sequential loader with preparation, track groups, track
 * selection, seeking, seek adjustment, discontinuity reads and buffer discarding. It re-declares
 * the loader's buffering and loading methods, and every position is in microseconds. Preparation
 * errors can be raised on demand through the method declared to throw IOException.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;

public interface TrackedPeriod extends SequentialLoader {

    /**
     * Extends the loader callback, typed to this interface, with a notice that the given period
     * has finished preparing.
     */
    interface Callback extends SequentialLoader.Callback<TrackedPeriod> {
        void onPrepared(TrackedPeriod period);
    }

    long adjustSeekPositionUs(long positionUs, SeekSettings seekSettings);

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.SequentialLoader
    boolean continueLoading(long positionUs);

    void discardBuffer(long positionUs, boolean toKeyframe);

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.SequentialLoader
    long getBufferedPositionUs();

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.SequentialLoader
    long getNextLoadPositionUs();

    TrackGroupArray getTrackGroups();

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.SequentialLoader
    boolean isLoading();

    void maybeThrowPrepareError() throws IOException;

    void prepare(Callback callback, long positionUs);

    long readDiscontinuity();

    @Override // obnenia.deletedphotos.recover.deleted.message.ui.view.SequentialLoader
    void reevaluateBuffer(long positionUs);

    long seekToUs(long positionUs);

    long selectTracks(SelectedTrack[] selections, boolean[] mayRetainStreamFlags, SampleSource[] streams, boolean[] streamResetFlags, long positionUs);
}
