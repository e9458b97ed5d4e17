/*
 * Empty default bodies for player event callbacks. Each takes the ProfileCallback it acts for,
 * followed by the event data. Every method here does nothing, so a callback that reaches one of
 * these ignores that event. The deprecated variants sit beside their replacements and carry older
 * argument shapes.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public final class EventListenerDefaults {
    public static void onCommandsChanged(ControllerCore.ProfileCallback eventListener, ControllerCore.Commands commands) {
    }

    /**
     * Receives the player together with the set of events for one update. Like every other method
     * here, it has no effect.
     */
    public static void onEvents(ControllerCore.ProfileCallback eventListener, ControllerCore player, ControllerCore.Events events) {
    }

    public static void onIsLoadingChanged(ControllerCore.ProfileCallback eventListener, boolean isLoading) {
    }

    public static void onIsPlayingChanged(ControllerCore.ProfileCallback eventListener, boolean isPlaying) {
    }

    /**
     * Deprecated counterpart of onIsLoadingChanged, taking the same single boolean.
     */
    @Deprecated
    public static void onLoadingChanged(ControllerCore.ProfileCallback eventListener, boolean isLoading) {
    }

    public static void onMediaItemTransition(ControllerCore.ProfileCallback eventListener, MediaItem mediaItem, int reason) {
    }

    public static void onMediaMetadataChanged(ControllerCore.ProfileCallback eventListener, MediaMetadata metadata) {
    }

    public static void onPlayWhenReadyChanged(ControllerCore.ProfileCallback eventListener, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(ControllerCore.ProfileCallback eventListener, PlaybackParameters playbackParameters) {
    }

    public static void onPlaybackStateChanged(ControllerCore.ProfileCallback eventListener, int state) {
    }

    public static void onPlayerError(ControllerCore.ProfileCallback eventListener, PlaybackError error) {
    }

    /**
     * Deprecated form that passes the play-when-ready flag and the state together.
     * onPlayWhenReadyChanged and onPlaybackStateChanged report them separately, the first with a
     * reason.
     */
    @Deprecated
    public static void onPlayerStateChanged(ControllerCore.ProfileCallback eventListener, boolean playWhenReady, int state) {
    }

    /**
     * Deprecated form carrying only a reason. onPositionDiscontinuity also receives the old and
     * new PositionInfo.
     */
    @Deprecated
    public static void onPositionDiscontinuityLegacy(ControllerCore.ProfileCallback eventListener, int reason) {
    }

    public static void onPositionDiscontinuity(ControllerCore.ProfileCallback eventListener, ControllerCore.PositionInfo oldPosition, ControllerCore.PositionInfo newPosition, int reason) {
    }

    public static void onRepeatModeChanged(ControllerCore.ProfileCallback eventListener, int repeatMode) {
    }

    /**
     * Deprecated callback with no event data beyond the listener itself.
     */
    @Deprecated
    public static void onSeekProcessed(ControllerCore.ProfileCallback eventListener) {
    }

    public static void onStaticMetadataChanged(ControllerCore.ProfileCallback eventListener, List cues) {
    }

    public static void onTimelineChanged(ControllerCore.ProfileCallback eventListener, Timeline timeline, int reason) {
    }

    /**
     * Deprecated form of onTimelineChanged that adds a manifest object between the timeline and
     * the reason.
     */
    @Deprecated
    public static void onTimelineChangedLegacy(ControllerCore.ProfileCallback eventListener, Timeline timeline, Object manifest, int reason) {
    }

    public static void onTracksChanged(ControllerCore.ProfileCallback eventListener, TrackGroupArray trackGroups, TrackSelections trackSelections) {
    }
}
