/*
 * Play/pause handler for the item currently shown in the photo viewer's list. It finds the item's
 * view, reloads the player when nothing has been loaded yet or a different item is now shown, and
 * then either pauses or starts playback. Starting rewinds a finished video, applies any stored
 * seek position and records the item's cover layout. Every path that reaches the end calls
 * togglePlayback. A missing layout manager or player raises Kotlin's uninitialized-property
 * exception.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import kotlin.jvm.internal.Intrinsics;

import obnenia.deletedphotos.recover.deleted.message.R;

/**
 * 上下滑预览页：视频播放/暂停键 — 开始/暂停播放。
 */
public final class PhotoViewerPlayClickListener implements View.OnClickListener {
    public final PhotoViewer photoViewer;

    public PhotoViewerPlayClickListener(PhotoViewer photoViewer) {
        this.photoViewer = photoViewer;
    }

    @Override
        public final void onClick(View it) {
        PhotoViewer viewer = this.photoViewer;
        int i = PhotoViewer.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(viewer, "this$0");
        LinearLayoutManager linearLayoutManager = viewer.mLayoutManager;
        if (linearLayoutManager != null) {
            // If the current position has no laid-out view, the tap is ignored and no player state
            // changes.
            View findViewByPosition = linearLayoutManager.findViewByPosition(viewer.currentIndex);
            if (findViewByPosition == null) {
                return;
            }
            // First tap: record the current item as loaded and load it into a stopped player.
            if (viewer.pendingItem == null) {
                viewer.pendingItem = viewer.currentItem;
                SimpleExoPlayer controllerCore = viewer.player;
                if (controllerCore != null) {
                    controllerCore.stop();
                    MediaItem6 item = viewer.currentItem;
                    Intrinsics.checkNotNull(item);
                    viewer.loadMedia(item);
                } else {
                    // This helper throws, so the following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
            }
            // pendingItem names the item the player holds; after a swipe it differs from
            // currentItem, so the player is stopped and reloaded. On a first tap the block above
            // has just set them equal, so this is skipped.
            if (!Intrinsics.areEqual(viewer.pendingItem, viewer.currentItem)) {
                SimpleExoPlayer controllerCore2 = viewer.player;
                if (controllerCore2 != null) {
                    controllerCore2.stop();
                    MediaItem6 item = viewer.currentItem;
                    Intrinsics.checkNotNull(item);
                    viewer.loadMedia(item);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
            }
            viewer.pendingItem = viewer.currentItem;
            // isPlaying is the viewer's own flag, and the tap flips it: playing pauses, anything
            // else plays.
            if (viewer.isPlaying) {
                // Progress ticks are cancelled before the player pauses.
                viewer.cancelProgressTicks();
                SimpleExoPlayer controllerCore3 = viewer.player;
                if (controllerCore3 != null) {
                    controllerCore3.pause();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
            } else {
                // The texture view is shown before play starts so the video frames have a visible
                // surface.
                viewer.binding.textureView.setVisibility(View.VISIBLE);
                viewer.resumeAfterSeek = false;
                SimpleExoPlayer controllerCore4 = viewer.player;
                if (controllerCore4 != null) {
                    controllerCore4.getPlaybackState();
                    viewer.awaitingSnap.set(true);
                    SimpleExoPlayer controllerCore5 = viewer.player;
                    if (controllerCore5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    // ExoPlayer state 4 is STATE_ENDED, so a finished video restarts from 0
                    // instead of staying at its end.
                    if (controllerCore5.getPlaybackState() == 4) {
                        SimpleExoPlayer controllerCore6 = viewer.player;
                        if (controllerCore6 != null) {
                            controllerCore6.seekTo(0L);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                    }
                    SimpleExoPlayer controllerCore7 = viewer.player;
                    if (controllerCore7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                    controllerCore7.getCurrentPosition();
                    // A stored resume position is applied once and then cleared; for example 12000
                    // seeks to 12000 ms and resets the field to 0, so a later tap does not jump
                    // back.
                    long round = viewer.seekPositionMs;
                    if (round > 0) {
                        SimpleExoPlayer controllerCore8 = viewer.player;
                        if (controllerCore8 != null) {
                            controllerCore8.seekTo(round);
                            viewer.seekPositionMs = 0L;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("player");
                            throw null;
                        }
                    }
                    SimpleExoPlayer controllerCore9 = viewer.player;
                    if (controllerCore9 != null) {
                        controllerCore9.play();
                        // The cover layout of the tapped item's view is kept in loadingOverlay
                        // before refreshProgress runs.
                        viewer.loadingOverlay = (FrameLayout) findViewByPosition.findViewById(R.id.fl_video_cover);
                        viewer.refreshProgress();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("player");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("player");
                    throw null;
                }
            }
            viewer.togglePlayback();
        } else {
            // Reached when the layout manager was never assigned.
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutManager");
            throw null;
        }
    }
}
