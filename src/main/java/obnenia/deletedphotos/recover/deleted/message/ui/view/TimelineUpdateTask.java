/*
 * Pushes a new playlist into the player's state builder. It copies the media sources, makes the
 * first one current along with the track source, and creates the builder's state once if none
 * exists yet. It then refreshes the timeline from the controller.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.util.List;
import java.util.Objects;

public final class TimelineUpdateTask implements Runnable {
    public final PlayerHolder player;
    public final Playlists.Builder playlistBuilder;
    public final MediaSource.Builder trackSource;

    @Override
    public final void run() {
        PlayerHolder holder = this.player;
        Playlists.Builder playlistBuilder = this.playlistBuilder;
        MediaSource.Builder trackSource = this.trackSource;
        PlayerState state = holder.state;
        List mediaSources = playlistBuilder.getMediaSources();
        PlayerState.Builder builder = state.builder;
        ControllerCore controller = state.controller;
        Objects.requireNonNull(controller);
        Objects.requireNonNull(builder);
        builder.playlist = Playlists.copyOf(mediaSources);
        // With an empty list, the current and track sources keep their earlier values and only the
        // playlist is replaced.
        if (!mediaSources.isEmpty()) {
            builder.currentSource = (MediaSource.Builder) mediaSources.get(0);
            Objects.requireNonNull(trackSource);
            builder.trackSource = trackSource;
        }
        // State is built only on the first run; later runs keep it, so create sees the playlist
        // and current source from that first run.
        if (builder.state == null) {
            builder.state = PlayerState.Builder.create(controller, builder.playlist, builder.currentSource, builder.config);
        }
        // The timeline is read from the controller on every run, even when no sources were given.
        builder.setTimeline(controller.getCurrentTimeline());
    }

    public TimelineUpdateTask(PlayerHolder player, Playlists.Builder playlistBuilder, MediaSource.Builder trackSource) {
        this.player = player;
        this.playlistBuilder = playlistBuilder;
        this.trackSource = trackSource;
    }
}
