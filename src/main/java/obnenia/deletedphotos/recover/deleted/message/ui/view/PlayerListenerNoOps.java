/*
 * Static methods with empty bodies, one for each listener callback, that ignore every argument and
 * return at once. Each one takes the listener as its first parameter, followed by that callback's
 * own parameters, so the listener is never read or called. Calling any of them changes no state,
 * and they need no order of calls.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.m.o;

import java.util.List;

/**
 * Empty bodies of the player listener callbacks.
 */
public final class PlayerListenerNoOps {
    public static void onSeekProcessed(an.d listener) {}

    public static void onVolumeChanged(an.d listener, float volume) {}

    public static void onSurfaceSizeChanged(an.d listener, int width, int height) {}

    public static void onDeviceVolumeChanged(an.d listener, int volume, boolean muted) {}

    public static void onMediaItemTransition(an.d listener, com.applovin.exoplayer2.ab mediaItem, int reason) {}

    public static void onMediaMetadataChanged(an.d listener, com.applovin.exoplayer2.ac mediaMetadata) {}

    /**
     * Takes the same error type as onPlayerErrorChanged and, like it, does nothing.
     */
    public static void onPlayerError(an.d listener, ak error) {}

    public static void onPlaybackParametersChanged(an.d listener, am playbackParameters) {}

    public static void onAvailableCommandsChanged(an.d listener, an.a availableCommands) {}

    public static void onPositionDiscontinuity(an.d listener, an.e oldPosition, an.e newPosition, int reason) {}

    /**
     * The player and the events passed with the listener are ignored as well.
     */
    public static void onEvents(an.d listener, an player, an.c events) {}

    public static void onTimelineChanged(an.d listener, com.applovin.exoplayer2.ba timeline, int reason) {}

    public static void onMetadata(an.d listener, com.applovin.exoplayer2.g.a metadata) {}

    public static void onTracksChanged(an.d listener, com.applovin.exoplayer2.h.ad trackGroups,
            com.applovin.exoplayer2.j.h trackSelections) {}

    public static void onVideoSizeChanged(an.d listener, o videoSize) {}

    public static void onDeviceInfoChanged(an.d listener, com.applovin.exoplayer2.o deviceInfo) {}

    /**
     * The list is not read, so any list, including an empty one, has the same effect: none.
     */
    public static void onCues(an.d listener, List cues) {}

    public static void onIsLoadingChanged(an.d listener, boolean isLoading) {}

    public static void onPlaybackStateChanged(an.d listener, int playbackState) {}

    public static void onPlayerErrorChanged(an.d listener, ak error) {}

    public static void onPlayWhenReadyChanged(an.d listener, boolean playWhenReady, int reason) {}

    public static void onIsPlayingChanged(an.d listener, boolean isPlaying) {}

    public static void onPlaybackSuppressionReasonChanged(an.d listener, int reason) {}

    public static void onRepeatModeChanged(an.d listener, int repeatMode) {}

    /**
     * Takes the same boolean as onIsLoadingChanged and is just as empty.
     */
    public static void onLoadingChanged(an.d listener, boolean isLoading) {}

    public static void onShuffleModeEnabledChanged(an.d listener, boolean shuffleModeEnabled) {}
}
