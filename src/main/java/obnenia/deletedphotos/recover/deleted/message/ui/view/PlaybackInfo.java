/*
 * Snapshot of a player's state: timeline, playing and loading period, positions, buffering,
 * tracks, error and play flags. Every change goes through a copy method that returns a new
 * instance. The new instance has one or a few fields replaced and all others carried over, so a
 * holder of an older snapshot keeps its values. The three position fields are the exception: they
 * are volatile and not final, so they can be changed in place and read across threads. createDummy
 * builds the starting state for an empty timeline.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public final class PlaybackInfo {
    /**
     * Shared period id for the empty state, built on a new Object that belongs only to this class.
     */
    public static final MediaSource.MediaPeriodId DEFAULT_MEDIA_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());
    /**
     * Can be written on one thread and read on another without building a new snapshot. Each copy
     * takes the value it has at the moment of copying.
     */
    public volatile long bufferedPositionUs;
    public final boolean isSleepingForOffload;
    public final boolean isLoading;

    public final boolean playWhenReady;

    /**
     * Null means there is no error.
     */
    @Nullable
    public final PlaybackException playbackError;

    /**
     * Stored by reference, so every copy shares the same list.
     */
    public final List<Metadata> staticMetadata;

    public final Timeline timeline;

    public final TrackGroupArray trackGroups;

    public final TrackSelectorResult trackSelectorResult;

    public final long discontinuityStartPositionUs;

    /**
     * Integer state code; createDummy starts it at 1.
     */
    public final int playbackState;
    public final boolean isCanceled;

    /**
     * Changed by copyWithNewPosition, while loadingMediaPeriodId is changed on its own by
     * withPeriodId.
     */
    public final MediaSource.MediaPeriodId mediaPeriodId;

    /**
     * createDummy sets this to -9223372036854775807, which equals Long.MIN_VALUE + 1.
     */
    public final long requestedContentPositionUs;

    public final int playbackSuppressionReason;

    public volatile long totalBufferedDurationUs;

    public final PlaybackParameters playbackParameters;

    public final MediaSource.MediaPeriodId loadingMediaPeriodId;
    public volatile long positionUs;

    /**
     * Stores each argument as given, with no checks or copying. Every copy method calls this with
     * the same parameter order, so a new field must be added at the same position in each call.
     */
    public PlaybackInfo(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId, long requestedContentPositionUs, long discontinuityStartPositionUs, int playbackState, @Nullable PlaybackException playbackError, boolean isLoading, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> staticMetadata, MediaSource.MediaPeriodId loadingMediaPeriodId, boolean playWhenReady, int playbackSuppressionReason, PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, boolean isSleepingForOffload, boolean isCanceled) {
        this.timeline = timeline;
        this.mediaPeriodId = mediaPeriodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.loadingMediaPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.isSleepingForOffload = isSleepingForOffload;
        this.isCanceled = isCanceled;
    }

    /**
     * Empty timeline and tracks, with the shared default id as both the playing and the loading
     * period. It also sets state 1, no error, not loading, not playing, default parameters and all
     * positions at 0. Only the track selector result comes from the caller.
     */
    public static PlaybackInfo createDummy(TrackSelectorResult emptyTrackSelectorResult) {
        Timeline tl = Timeline.EMPTY;
        MediaSource.MediaPeriodId id = DEFAULT_MEDIA_PERIOD_ID;
        return new PlaybackInfo(tl, id, -9223372036854775807L, 0L, 1, null, false, TrackGroupArray.EMPTY, emptyTrackSelectorResult, (List) ListConstants.EMPTY, id, false, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, false, false);
    }

    /**
     * Returns a new snapshot and leaves this one unchanged, which is why ignoring the result is
     * flagged.
     */
    @CheckResult
    public PlaybackInfo copyWithIsSleepingForOffload(boolean isSleepingForOffload) {
        return new PlaybackInfo(this.timeline, this.mediaPeriodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, isSleepingForOffload, this.isCanceled);
    }

    /**
     * Play flag and suppression reason are replaced together.
     */
    @CheckResult
    public PlaybackInfo copyWithPlayWhenReady(boolean playWhenReady, int playbackSuppressionReason) {
        return new PlaybackInfo(this.timeline, this.mediaPeriodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, playWhenReady, playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleepingForOffload, this.isCanceled);
    }

    /**
     * Passing null clears the error.
     */
    @CheckResult
    public PlaybackInfo copyWithPlaybackError(@Nullable PlaybackException playbackError) {
        return new PlaybackInfo(this.timeline, this.mediaPeriodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleepingForOffload, this.isCanceled);
    }

    /**
     * Only the state code changes; positions and tracks are carried over.
     */
    @CheckResult
    public PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(this.timeline, this.mediaPeriodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleepingForOffload, this.isCanceled);
    }

    /**
     * Swaps the timeline but keeps the period ids and positions. Callers that need those moved too
     * also call copyWithNewPosition.
     */
    @CheckResult
    public PlaybackInfo copyWithTimeline(Timeline timeline) {
        return new PlaybackInfo(timeline, this.mediaPeriodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleepingForOffload, this.isCanceled);
    }

    /**
     * Replaces only loadingMediaPeriodId; the playing mediaPeriodId is kept.
     */
    @CheckResult
    public PlaybackInfo withPeriodId(MediaSource.MediaPeriodId loadingMediaPeriodId) {
        return new PlaybackInfo(this.timeline, this.mediaPeriodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.staticMetadata, loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.isSleepingForOffload, this.isCanceled);
    }

    /**
     * Moves the playing period and position together with its tracks, metadata and total buffered
     * duration. bufferedPositionUs and loadingMediaPeriodId keep their old values. For example,
     * passing a new id and 5000000 gives a snapshot with that id and positionUs 5000000.
     */
    @CheckResult
    public PlaybackInfo copyWithNewPosition(MediaSource.MediaPeriodId mediaPeriodId, long positionUs, long requestedContentPositionUs, long discontinuityStartPositionUs, long totalBufferedDurationUs, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List<Metadata> staticMetadata) {
        return new PlaybackInfo(this.timeline, mediaPeriodId, requestedContentPositionUs, discontinuityStartPositionUs, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectorResult, staticMetadata, this.loadingMediaPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, this.isSleepingForOffload, this.isCanceled);
    }
}
