/*
 * Tracks who uses a media source and calls the subclass hooks for prepare, enable, disable and
 * release based on those counts. The first prepareSource records the calling thread's looper and
 * calls prepareSourceInternal. Later callers on the same looper are replayed the stored timeline
 * if there is one. refreshSourceInfo stores a new timeline and pushes it to every registered
 * listener. onEnabled and onDisabled run only when the enabled set goes from empty to non-empty or
 * back. Removing the last listener resets all state and calls releaseSourceInternal. Media and DRM
 * event listeners are kept with their handlers in two separate dispatchers.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

/**
 * Base {@link MediaSource} that keeps track of its source info listeners and holds the event
 * dispatchers for media source and DRM events.
 */
public abstract class BaseMediaSource implements MediaSource {

  /**
   * Every listener that prepared and has not yet been released; when this list becomes empty, the
   * source is fully released.
   */
  public final ArrayList<SourceInfoListener> eventListeners = new ArrayList<>(1);
  /**
   * The enabled subset of the listeners; as a set it ignores duplicate enables.
   */
  public final HashSet<SourceInfoListener> enabledEventListeners = new HashSet<>(1);

  public final MediaSourceEventListener.EventDispatcher eventDispatcher =
      new MediaSourceEventListener.EventDispatcher();
  public final DrmEventListener.EventDispatcher drmEventDispatcher =
      new DrmEventListener.EventDispatcher();

  /**
   * Set by the first prepareSource and cleared by the last releaseSource; null means the source is
   * not prepared.
   */
  @Nullable
  public Looper playbackLooper;
  /**
   * Latest timeline from refreshSourceInfo, kept so listeners that prepare later get it straight
   * away.
   */
  @Nullable
  public Timeline timeline;

  @Override
  public final void prepareSource(SourceInfoListener listener,
      @Nullable TransferListener mediaTransferListener) {
    Looper looper = Looper.myLooper();
    Looper previousLooper = this.playbackLooper;
    // Every prepare must come from the looper of the first prepare; no looper is recorded yet only
    // after a full release.
    DisplayUtils.checkArgument(previousLooper == null || previousLooper == looper);
    Timeline timeline = this.timeline;
    eventListeners.add(listener);
    // First listener: it goes straight into the enabled set, so onEnabled is not called for it.
    if (this.playbackLooper == null) {
      this.playbackLooper = looper;
      enabledEventListeners.add(listener);
      prepareSourceInternal(mediaTransferListener);
    } else if (timeline != null) {
      enableSource(listener);
      listener.onSourceInfoRefreshed(this, timeline);
    }
  }

  @Override
  public final void enableSource(SourceInfoListener listener) {
    // Enabling is only allowed after a prepare has recorded a looper.
    Objects.requireNonNull(playbackLooper);
    boolean wasListenerEmpty = enabledEventListeners.isEmpty();
    enabledEventListeners.add(listener);
    if (wasListenerEmpty) {
      onEnabled();
    }
  }

  @Override
  public final void disableSource(SourceInfoListener listener) {
    // True when listeners were enabled before this call, so onDisabled fires only when this
    // removal empties the set, not for a listener that was never enabled.
    boolean wasListenerEmpty = !enabledEventListeners.isEmpty();
    enabledEventListeners.remove(listener);
    if (wasListenerEmpty && enabledEventListeners.isEmpty()) {
      onDisabled();
    }
  }

  @Override
  public final void releaseSource(SourceInfoListener listener) {
    eventListeners.remove(listener);
    // Last user gone: looper, timeline and enabled set are cleared, so a later prepareSource
    // starts again as a first prepare.
    if (eventListeners.isEmpty()) {
      playbackLooper = null;
      timeline = null;
      enabledEventListeners.clear();
      releaseSourceInternal();
    } else {
      // Other users remain, so this listener is only disabled and the source stays prepared.
      disableSource(listener);
    }
  }

  @Override
  public final void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
    MediaSourceEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
    Objects.requireNonNull(eventDispatcher);
    eventDispatcher.listenerAndHandlers.add(
        new MediaSourceEventListener.EventDispatcher.ListenerAndHandler(handler, eventListener));
  }

  @Override
  public final void removeEventListener(MediaSourceEventListener eventListener) {
    MediaSourceEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
    for (MediaSourceEventListener.EventDispatcher.ListenerAndHandler listenerAndHandler
        : eventDispatcher.listenerAndHandlers) {
      // Matches by identity, so a different but equal listener instance is not removed.
      if (listenerAndHandler.listener == eventListener) {
        eventDispatcher.listenerAndHandlers.remove(listenerAndHandler);
      }
    }
  }

  @Override
  public final void addDrmEventListener(Handler handler, DrmEventListener eventListener) {
    DrmEventListener.EventDispatcher drmEventDispatcher = this.drmEventDispatcher;
    Objects.requireNonNull(drmEventDispatcher);
    drmEventDispatcher.listenerAndHandlers.add(
        new DrmEventListener.EventDispatcher.ListenerAndHandler(handler, eventListener));
  }

  @Override
  public final void removeDrmEventListener(DrmEventListener eventListener) {
    DrmEventListener.EventDispatcher drmEventDispatcher = this.drmEventDispatcher;
    for (DrmEventListener.EventDispatcher.ListenerAndHandler listenerAndHandler
        : drmEventDispatcher.listenerAndHandlers) {
      if (listenerAndHandler.listener == eventListener) {
        drmEventDispatcher.listenerAndHandlers.remove(listenerAndHandler);
      }
    }
  }

  /**
   * Called when the source is enabled.
   */
  public void onEnabled() {
    // Do nothing
  }

  /**
   * Called when the source is disabled.
   */
  public void onDisabled() {
    // Do nothing
  }

  /**
   * Starts source preparation, see {@link #prepareSource(SourceInfoListener,
   * TransferListener)}.
   *
   * @param mediaTransferListener The transfer listener. May be null.
   */
  public abstract void prepareSourceInternal(@Nullable TransferListener mediaTransferListener);

  /**
   * Called when the source can be released.
   */
  public abstract void releaseSourceInternal();

  /**
   * Creates an event dispatcher from the media source event dispatcher without window or period
   * information.
   *
   * @param mediaPeriodId Not used.
   * @return An event dispatcher.
   */
  public final MediaSourceEventListener.EventDispatcher createEventDispatcher(
      @Nullable MediaPeriodId mediaPeriodId) {
    // The mediaPeriodId argument is ignored; the dispatcher is always derived with the same fixed
    // parameters.
    return eventDispatcher.withParameters(0, null, 0L);
  }

  public final void refreshSourceInfo(Timeline timeline) {
    // Stored before notifying, so prepareSource calls made later replay this timeline; all
    // listeners in eventListeners are notified, enabled or not.
    this.timeline = timeline;
    for (SourceInfoListener listener : eventListeners) {
      listener.onSourceInfoRefreshed(this, timeline);
    }
  }

  @Override
  public boolean isSingleWindow() {
    // Both this method and getInitialTimeline hand off to MediaSourceDefaults.
    return MediaSourceDefaults.isSingleWindow(this);
  }

  @Override
  public Timeline getInitialTimeline() {
    return MediaSourceDefaults.getInitialTimeline(this);
  }

}
