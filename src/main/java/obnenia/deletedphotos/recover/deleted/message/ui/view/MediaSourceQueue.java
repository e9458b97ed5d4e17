/*
 * Keeps an ordered playlist of media sources and builds the combined timeline over them. Each
 * MediaSourceHolder wraps its source in a MaskingMediaSource and stores windowOffset, the number
 * of windows in all holders before it; additions, removals and buildTimeline keep these offsets in
 * step. While started is true, newly added holders are prepared with a MediaSourceEventRelay,
 * which maps child events to playlist window indices before forwarding them to the queue's
 * dispatchers. A holder's source is released only after the holder is removed and its last tracked
 * period is released.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

public final class MediaSourceQueue {
    public final MediaSourceEventListener.EventDispatcher mediaEventDispatcher;
    public final DrmEventListener.EventDispatcher drmEventDispatcher;
    public final Listener listener;
    /**
     * Replaced only by a non-empty addMediaSources call; the default is an empty random order.
     */
    public ShuffleSequence shuffleOrder;
    public boolean started;
    /**
     * Keyed by identity, so each period object maps to its own holder even if two periods compare
     * equal.
     */
    public final IdentityHashMap<TrackedPeriod, MediaSourceHolder> periodToHolder;
    public final Map<Object, MediaSourceHolder> uidToHolder;
    public final List<MediaSourceHolder> holders;
    /**
     * Holds holders that were added while no period was tracked; releaseDeferredHolders later
     * calls enable on those that have no active periods.
     */
    public final Set<MediaSourceHolder> deferredHolders;
    @Nullable
    public TransferListener mediaTransferListener;
    /**
     * Has entries only for holders prepared by prepareHolder, until releaseIfUnused drops them.
     */
    public final HashMap<MediaSourceHolder, ActiveSourceInfo> holderInfos;

    public MediaSourceQueue(Listener listener, @Nullable PlaybackAnalytics mediaSourceEventListener, Handler handler) {
        this.listener = listener;
        ShuffleSequence.RandomOrder defaultOrder = new ShuffleSequence.RandomOrder(0, new Random());
        this.shuffleOrder = defaultOrder;
        this.periodToHolder = new IdentityHashMap<>();
        this.uidToHolder = new HashMap();
        this.holders = new ArrayList();
        this.mediaEventDispatcher = new MediaSourceEventListener.EventDispatcher();
        this.drmEventDispatcher = new DrmEventListener.EventDispatcher();
        this.holderInfos = new HashMap<>();
        this.deferredHolders = new HashSet();
        // The optional analytics listener is registered on both queue dispatchers, and the relays
        // derive their per-window dispatchers from these two through withParameters.
        if (mediaSourceEventListener != null) {
            this.mediaEventDispatcher.listeners.add(new MediaSourceEventListener.EventDispatcher.ListenerEntry(handler, mediaSourceEventListener));
            this.drmEventDispatcher.listeners.add(new DrmEventListener.EventDispatcher.ListenerEntry(handler, mediaSourceEventListener));
        }
    }

    /**
     * Inserts the holders starting at index and returns the rebuilt timeline. An empty list
     * changes nothing, not even the shuffle order.
     */
    public Timeline addMediaSources(int index, List<MediaSourceHolder> holders, ShuffleSequence shuffleOrder) {
        MaskingTimeline timeline;
        if (!holders.isEmpty()) {
            this.shuffleOrder = shuffleOrder;
            for (int i = index; i < holders.size() + index; i++) {
                MediaSourceHolder next = holders.get(i - index);
                // A new holder starts right after whatever now sits at i - 1, which may be a
                // holder inserted earlier in this same loop.
                if (i > 0) {
                    MediaSourceHolder mediaSourceHolder = this.holders.get(i - 1);
                    timeline = mediaSourceHolder.mediaSourceWrapper.maskingTimeline;
                    int sizeOfPeriod = timeline.getWindowCount();
                    // Example: a previous holder at offset 2 with 3 windows gives offset 5.
                    next.windowOffset = mediaSourceHolder.windowOffset + sizeOfPeriod;
                    // Clearing removed and the period ids lets a previously used holder start
                    // fresh.
                    next.removed = false;
                    next.activeMediaPeriodIds.clear();
                } else {
                    next.windowOffset = 0;
                    next.removed = false;
                    next.activeMediaPeriodIds.clear();
                }
                timeline = next.mediaSourceWrapper.maskingTimeline;
                // Shifting before inserting moves only the holders already at i and after.
                // Example: with A at 0 holding 2 windows and B at 2, inserting C with 1 window at
                // index 1 gives C offset 2 and B offset 3.
                shiftWindowOffsets(i, timeline.getWindowCount());
                this.holders.add(i, next);
                this.uidToHolder.put(next.uid, next);
                // Preparation happens only while started; before that, holders are only listed.
                if (this.started) {
                    prepareHolder(next);
                    // With no period tracked yet, the holder joins deferredHolders; otherwise its
                    // source is enabled right away.
                    if (this.periodToHolder.isEmpty()) {
                        this.deferredHolders.add(next);
                    } else {
                        ActiveSourceInfo activeSourceInfo = this.holderInfos.get(next);
                        if (activeSourceInfo != null) {
                            activeSourceInfo.mediaSource.enable(activeSourceInfo.sourceInfo);
                        }
                    }
                }
            }
        }
        // buildTimeline recomputes all offsets from scratch before building the combined timeline.
        return buildTimeline();
    }

    public int getSize() {
        return this.holders.size();
    }

    public void releasePeriod(TrackedPeriod trackedPeriod) {
        // The period must have been registered in periodToHolder, or requireNonNull throws.
        MediaSourceHolder remove = this.periodToHolder.remove(trackedPeriod);
        Objects.requireNonNull(remove);
        remove.mediaSourceWrapper.releasePeriod(trackedPeriod);
        // Requires a MaskingPeriod; dropping its id lets the holder become unused.
        remove.activeMediaPeriodIds.remove(((MaskingPeriod) trackedPeriod).periodId);
        // Deferred holders are processed only while some other period is still tracked.
        if (!this.periodToHolder.isEmpty()) {
            releaseDeferredHolders();
        }
        // Runs last, so a removed holder whose final period just went away has its source
        // released.
        releaseIfUnused(remove);
    }

    /**
     * Adds i2 to the offset of every holder from index i to the end; a negative i2 shifts them
     * back.
     */
    public final void shiftWindowOffsets(int i, int i2) {
        while (i < this.holders.size()) {
            this.holders.get(i).windowOffset += i2;
            i++;
        }
    }

    public final void prepareHolder(MediaSourceHolder mediaSourceHolder) {
        BaseMediaSource baseMediaSource = mediaSourceHolder.mediaSourceWrapper;
        MediaSource.SourceCaller mediaSourceListener = new QueueSourceCaller(this);
        MediaSourceEventRelay mediaSourceEventRelay = new MediaSourceEventRelay(mediaSourceHolder);
        // Recorded before prepareSource, so later release and listener removal can find the
        // source, the caller and the relay.
        this.holderInfos.put(mediaSourceHolder, new ActiveSourceInfo(baseMediaSource, mediaSourceListener, mediaSourceEventRelay));
        Looper looper = MediaUtil.currentOrMainLooper();
        Handler handler = new Handler(looper, null);
        Objects.requireNonNull(baseMediaSource);
        MediaSourceEventListener.EventDispatcher sourceEventDispatcher = baseMediaSource.eventDispatcher;
        Objects.requireNonNull(sourceEventDispatcher);
        sourceEventDispatcher.listeners.add(new MediaSourceEventListener.EventDispatcher.ListenerEntry(handler, mediaSourceEventRelay));
        Looper looper2 = MediaUtil.currentOrMainLooper();
        Handler handler2 = new Handler(looper2, null);
        DrmEventListener.EventDispatcher sourceDrmDispatcher = baseMediaSource.drmEventDispatcher;
        Objects.requireNonNull(sourceDrmDispatcher);
        sourceDrmDispatcher.listeners.add(new DrmEventListener.EventDispatcher.ListenerEntry(handler2, mediaSourceEventRelay));
        // The queue's transfer listener, possibly null, is handed to the child source at
        // preparation.
        baseMediaSource.prepareSource(mediaSourceListener, this.mediaTransferListener);
    }

    public final void releaseIfUnused(MediaSourceHolder mediaSourceHolder) {
        // Release happens only when the holder is removed and none of its periods is still active;
        // otherwise it waits for releasePeriod.
        if (mediaSourceHolder.removed && mediaSourceHolder.activeMediaPeriodIds.isEmpty()) {
            ActiveSourceInfo remove = this.holderInfos.remove(mediaSourceHolder);
            // The holder must have been prepared, or requireNonNull throws.
            Objects.requireNonNull(remove);
            remove.mediaSource.releaseSource(remove.sourceInfo);
            remove.mediaSource.removeEventListener(remove.relay);
            remove.mediaSource.removeDrmEventListener(remove.relay);
            this.deferredHolders.remove(mediaSourceHolder);
        }
    }

    public final void releaseDeferredHolders() {
        // Uses the iterator's remove so that entries can be dropped while iterating.
        Iterator<MediaSourceHolder> it = this.deferredHolders.iterator();
        while (it.hasNext()) {
            MediaSourceHolder next = it.next();
            if (next.activeMediaPeriodIds.isEmpty()) {
                ActiveSourceInfo activeSourceInfo = this.holderInfos.get(next);
                if (activeSourceInfo != null) {
                    activeSourceInfo.mediaSource.enable(activeSourceInfo.sourceInfo);
                }
                it.remove();
            }
        }
    }

    /**
     * An empty queue gives Timeline.EMPTY. Otherwise offsets become running window totals; for
     * example, counts 2, 1 and 3 give offsets 0, 2 and 3.
     */
    public Timeline buildTimeline() {
        if (this.holders.isEmpty()) {
            return Timeline.EMPTY;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.holders.size(); i2++) {
            MediaSourceHolder holder = this.holders.get(i2);
            holder.windowOffset = i;
            i += holder.mediaSourceWrapper.maskingTimeline.getWindowCount();
        }
        return new ConcatenatedTimeline(this.holders, this.shuffleOrder);
    }

    /**
     * Removes holders in [i, i2) from last to first so the remaining indices stay valid. Example:
     * with counts A2 B1 C3 D1, removing [1, 3) shifts D from offset 6 to 3, then to 2.
     */
    public final void removeRange(int i, int i2) {
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            MediaSourceHolder remove = this.holders.remove(i3);
            this.uidToHolder.remove(remove.uid);
            shiftWindowOffsets(i3, -remove.mediaSourceWrapper.maskingTimeline.getWindowCount());
            // Marked removed so that a later releasePeriod can release the source once its periods
            // are gone.
            remove.removed = true;
            if (this.started) {
                releaseIfUnused(remove);
            }
        }
    }

    /**
     * Receives a child source's load and DRM events for one holder and re-emits them with
     * playlist-level window and period ids.
     */
    public final class MediaSourceEventRelay implements MediaSourceEventListener, DrmEventListener {
        /**
         * These cached dispatchers are replaced only when an event's window index or period id
         * changes.
         */
        public MediaSourceEventListener.EventDispatcher eventDispatcher;
        public DrmEventListener.EventDispatcher drmDispatcher;
        public final MediaSourceHolder holder;

        public MediaSourceEventRelay(MediaSourceHolder mediaSourceHolder) {
            this.eventDispatcher = MediaSourceQueue.this.mediaEventDispatcher;
            this.drmDispatcher = MediaSourceQueue.this.drmEventDispatcher;
            this.holder = mediaSourceHolder;
        }

        @Override
        public void onDrmSessionManagerError(int i, @Nullable MediaSource.PeriodId periodId, final Exception exc) {
            // Each callback forwards only the events that updateEventDispatchers accepts, using
            // the dispatcher it has just prepared.
            if (updateEventDispatchers(i, periodId)) {
                this.drmDispatcher.drmSessionManagerError(exc);
            }
        }

        @Override
        public void onDrmKeysLoaded(int i, @Nullable MediaSource.PeriodId periodId) {
            if (updateEventDispatchers(i, periodId)) {
                this.drmDispatcher.drmKeysLoaded();
            }
        }

        @Override
        public void onLoadCanceled(int i, @Nullable MediaSource.PeriodId periodId, MediaRequest mediaRequest, final LoadData loadData) {
            if (updateEventDispatchers(i, periodId)) {
                this.eventDispatcher.loadCanceled(mediaRequest, loadData);
            }
        }

        @Override
        public void onDrmSessionAcquired(int i, @Nullable MediaSource.PeriodId periodId, final int i2) {
            if (updateEventDispatchers(i, periodId)) {
                this.drmDispatcher.drmSessionAcquired(i2);
            }
        }

        @Override
        public void onDrmSessionReleased(int i, @Nullable MediaSource.PeriodId periodId) {
            if (updateEventDispatchers(i, periodId)) {
                this.drmDispatcher.drmSessionReleased();
            }
        }

        @Override
        public void onLoadError(int i, @Nullable MediaSource.PeriodId periodId, MediaRequest mediaRequest, final LoadData loadData, final IOException iOException, final boolean z) {
            if (updateEventDispatchers(i, periodId)) {
                this.eventDispatcher.loadError(mediaRequest, loadData, iOException, z);
            }
        }

        @Override
        public void onDrmKeysRestored(int i, @Nullable MediaSource.PeriodId periodId) {
            if (updateEventDispatchers(i, periodId)) {
                this.drmDispatcher.drmKeysRestored();
            }
        }

        // Returns false when the period does not belong to this holder; otherwise re-targets the dispatchers
        // to the holder's window and period.
        public final boolean updateEventDispatchers(int i, @Nullable MediaSource.PeriodId periodId) {
            MediaSource.PeriodId childPeriodId = null;
            // A null period id marks an event that is not tied to a period, and such an event is
            // always forwarded.
            if (periodId != null) {
                MediaSourceHolder mediaSourceHolder = this.holder;
                for (int i2 = 0; i2 < mediaSourceHolder.activeMediaPeriodIds.size(); i2++) {
                    // Matching is by sequence number only, against the holder's currently active
                    // period ids.
                    if (mediaSourceHolder.activeMediaPeriodIds.get(i2).sequenceNumber == periodId.sequenceNumber) {
                        Object periodUid = periodId.periodUid;
                        // The child period uid is wrapped in a Pair with the holder uid, which
                        // makes it unique across the playlist.
                        childPeriodId = periodId.withPeriodUid(Pair.create(mediaSourceHolder.uid, periodUid));
                        break;
                    }
                }
                if (childPeriodId == null) {
                    return false;
                }
            }
            // Example: holder windowOffset 3 and child window 1 give playlist window 4.
            int i3 = i + this.holder.windowOffset;
            MediaSourceEventListener.EventDispatcher currentEventDispatcher = this.eventDispatcher;
            if (currentEventDispatcher.windowIndex != i3 || !MediaUtil.areEqual(currentEventDispatcher.periodId, childPeriodId)) {
                this.eventDispatcher = MediaSourceQueue.this.mediaEventDispatcher.withParameters(i3, childPeriodId, 0L);
            }
            DrmEventListener.EventDispatcher currentDrmDispatcher = this.drmDispatcher;
            if (currentDrmDispatcher.windowIndex != i3 || !MediaUtil.areEqual(currentDrmDispatcher.periodId, childPeriodId)) {
                this.drmDispatcher = MediaSourceQueue.this.drmEventDispatcher.withParameters(i3, childPeriodId);
            }
            return true;
        }

        @Override
        public void onDownstreamFormatChanged(int i, @Nullable MediaSource.PeriodId periodId, final LoadData loadData) {
            if (updateEventDispatchers(i, periodId)) {
                this.eventDispatcher.downstreamFormatChanged(loadData);
            }
        }

        @Override
        public void onLoadCompleted(int i, @Nullable MediaSource.PeriodId periodId, MediaRequest mediaRequest, final LoadData loadData) {
            if (updateEventDispatchers(i, periodId)) {
                this.eventDispatcher.loadCompleted(mediaRequest, loadData);
            }
        }

        @Override
        public void onLoadStarted(int i, @Nullable MediaSource.PeriodId periodId, MediaRequest mediaRequest, final LoadData loadData) {
            if (updateEventDispatchers(i, periodId)) {
                this.eventDispatcher.loadStarted(mediaRequest, loadData);
            }
        }

        @Override
        public void onDrmKeysRemoved(int i, @Nullable MediaSource.PeriodId periodId) {
            if (updateEventDispatchers(i, periodId)) {
                this.drmDispatcher.drmKeysRemoved();
            }
        }
    }

    /**
     * Playlist entry whose fields are maintained by MediaSourceQueue; getData and getMetadata
     * expose its uid and its masked timeline.
     */
    public static final class MediaSourceHolder implements DataSource {

        public int windowOffset;
        public final Object uid;
        public final MaskingMediaSource mediaSourceWrapper;
        public boolean removed;
        public final List<MediaSource.PeriodId> activeMediaPeriodIds;

        public MediaSourceHolder(MediaSource mediaSource, boolean useLazyPreparation) {
            this.mediaSourceWrapper = new MaskingMediaSource(mediaSource, useLazyPreparation);
            this.activeMediaPeriodIds = new ArrayList();
            // A fresh Object for each holder, so uids are unique by identity and serve as keys in
            // uidToHolder.
            this.uid = new Object();
        }

        @Override
        public Object getData() {
            return this.uid;
        }

        @Override
        public Timeline getMetadata() {
            return this.mediaSourceWrapper.maskingTimeline;
        }
    }

    /**
     * Holds what releaseIfUnused needs to release the source and unregister the relay later.
     */
    public static final class ActiveSourceInfo {
        public final MediaSource mediaSource;
        public final MediaSource.SourceCaller sourceInfo;
        public final MediaSourceEventRelay relay;

        public ActiveSourceInfo(MediaSource mediaSource, MediaSource.SourceCaller sourceInfo, MediaSourceEventRelay relay) {
            this.mediaSource = mediaSource;
            this.sourceInfo = sourceInfo;
            this.relay = relay;
        }
    }

    public interface Listener {
    }
}
