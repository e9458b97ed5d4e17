/*
 * Models media as an ordered list of windows, each covering a contiguous run of periods known by
 * index and by uid. Subclasses supply the counts and fill caller-supplied Window2 and Period
 * holders. The base class builds navigation on top, stepping between windows by a repeat mode and
 * between periods by crossing window boundaries, and turns a window-relative time into a period
 * uid plus an offset. The holders passed in are scratch objects that each call overwrites, so
 * callers must read what they need before reusing them. equals and hashCode compare content rather
 * than class.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.Objects;

public abstract class Timeline {
    /**
     * Shared timeline with no windows and no periods. isEmpty is true, and the first and last
     * window indexes are -1. getIndexOfPeriod answers -1 for any uid. Each index-based getter
     * throws IndexOutOfBoundsException whatever index is passed, so getPeriodByUid on it throws as
     * well.
     */
    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public int getPeriodCount() {
            return 0;
        }

        @Override
        public Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public Period getPeriod(int periodIndex, Period period, boolean setIds) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int getIndexOfPeriod(Object uid) {
            return -1;
        }

        @Override
        public Object getUidOfPeriod(int periodIndex) {
            throw new IndexOutOfBoundsException();
        }
    };

    public abstract int getIndexOfPeriod(Object uid);

    public abstract int getPeriodCount();

    public abstract Object getUidOfPeriod(int periodIndex);

    public abstract int getWindowCount();

    public abstract Window2 getWindow(int windowIndex, Window2 window, long defaultPositionProjectionUs);

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    /**
     * Shorthand that passes setIds as false. Code that needs the period's uid, such as
     * getPeriodPositionUs and equals, calls the three-argument form with true instead.
     */
    public final Period getPeriod(int periodIndex, Period period) {
        return getPeriod(periodIndex, period, false);
    }

    /**
     * Emptiness is judged by the window count alone; the period count is not consulted.
     */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /**
     * The shuffle flag is ignored here and plain index order is used. Subclasses can override this
     * and getLastWindowIndex, which both navigation methods call, to define another order. For 4
     * windows the first index is 0 and the last is 3; for none, both are -1.
     */
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    // Repeat modes: 0 = off, 1 = repeat the current window, 2 = repeat all windows.
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Trace with 3 windows (0 to 2) and no shuffle. Mode 0 from window 1 gives 2, and from
        // window 2 gives -1, meaning there is no next window. Mode 1 returns the same index. Mode
        // 2 from window 2 wraps to 0. Any other mode value throws IllegalStateException.
        switch (repeatMode) {
            case 0:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? -1 : windowIndex + 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getLastWindowIndex(shuffleModeEnabled) ? getFirstWindowIndex(shuffleModeEnabled) : windowIndex + 1;
            default:
                throw new IllegalStateException();
        }
    }

    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Mirror of getNextWindowIndex. With 3 windows, mode 0 from window 0 gives -1, mode 2 from
        // window 0 wraps to 2, and mode 1 stays put; unknown modes throw IllegalStateException.
        switch (repeatMode) {
            case 0:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? -1 : windowIndex - 1;
            case 1:
                return windowIndex;
            case 2:
                return windowIndex == getFirstWindowIndex(shuffleModeEnabled) ? getLastWindowIndex(shuffleModeEnabled) : windowIndex - 1;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Both holders are overwritten as scratch space. The repeat mode matters only when periodIndex
     * is its window's lastPeriodIndex; otherwise the answer is periodIndex + 1. Example: window 0
     * holds periods 0 to 1 and window 1 holds periods 2 to 4. From period 1, mode 0 moves to
     * window 1 and gives 2, while mode 1 repeats window 0 and gives 0. From period 4, mode 0 finds
     * no next window and gives -1.
     */
    public final int getNextPeriodIndex(int periodIndex, Period period, Window2 window, int repeatMode, boolean shuffleModeEnabled) {
        int windowIndex = getPeriod(periodIndex, period).windowIndex;
        if (getWindow(windowIndex, window).lastPeriodIndex == periodIndex) {
            int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
            if (nextWindowIndex == -1) {
                return -1;
            }
            return getWindow(nextWindowIndex, window).firstPeriodIndex;
        }
        return periodIndex + 1;
    }

    /**
     * Resolves the uid to an index first and asks for ids to be set. A uid the timeline does not
     * know yields index -1, which EMPTY rejects with IndexOutOfBoundsException.
     */
    public Period getPeriodByUid(Object periodUid, Period period) {
        return getPeriod(getIndexOfPeriod(periodUid), period, true);
    }

    public final Window2 getWindow(int windowIndex, Window2 window) {
        return getWindow(windowIndex, window, 0L);
    }

    /**
     * Non-null variant of getPeriodPositionUs with a projection of 0. Where that method would
     * return null, because the requested and the default position are both unset,
     * Objects.requireNonNull throws NullPointerException instead.
     */
    public final Pair<Object, Long> getPeriodPosition(Window2 window, Period period, int windowIndex, long windowPositionUs) {
        @Nullable
        Pair<Object, Long> periodPositionUs =
                getPeriodPositionUs(window, period, windowIndex, windowPositionUs, /* defaultPositionProjectionUs= */ 0L);
        return Objects.requireNonNull(periodPositionUs);
    }

    @Nullable
    public final Pair<Object, Long> getPeriodPositionUs(
            Window2 window,
            Period period,
            int windowIndex,
            long windowPositionUs,
            long defaultPositionProjectionUs) {
        DisplayUtils.checkIndexInRange(windowIndex, 0, getWindowCount());
        // Fills the caller's window holder. The default position and period range read below come
        // from it, so this must happen before the unset check.
        getWindow(windowIndex, window, defaultPositionProjectionUs);
        // -9223372036854775807L marks an unset time.
        if (windowPositionUs == -9223372036854775807L) {
            // An unset requested position falls back to the window's default. If that is unset
            // too, no position can be resolved and null is returned instead of a pair.
            windowPositionUs = window.defaultPositionUs;
            if (windowPositionUs == -9223372036854775807L) {
                return null;
            }
        }
        // Linear scan for the last period whose start is at or before the target, stopping early
        // on an exact start match or at the window's last period. Trace with periods starting at
        // 0, 5000000 and 12000000 us and a target of 7000000: period 1 starts at 5000000, not
        // after the target, so the index moves to 1. Period 2 starts at 12000000, after the
        // target, so the loop breaks at index 1.
        int periodIndex = window.firstPeriodIndex;
        getPeriod(periodIndex, period);
        while (periodIndex < window.lastPeriodIndex
                && period.positionInWindowUs != windowPositionUs) {
            int nextPeriodIndex = periodIndex + 1;
            if (getPeriod(nextPeriodIndex, period).positionInWindowUs > windowPositionUs) {
                break;
            }
            periodIndex = nextPeriodIndex;
        }
        // Refetches the chosen period with ids set. The probe inside the loop may have left the
        // holder filled with the following period when it broke, and the earlier fetches passed
        // setIds as false.
        getPeriod(periodIndex, period, true);
        // Continuing the trace, the offset is 7000000 - 5000000 = 2000000 us into period 1.
        long periodPositionUs = windowPositionUs - period.positionInWindowUs;

        Object periodUid = period.uid;
        // A period left without a uid makes requireNonNull throw NullPointerException, so a pair
        // with a null first element is never returned.
        Objects.requireNonNull(periodUid);
        return Pair.create(periodUid, periodPositionUs);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Timeline)) {
            return false;
        }
        Timeline that = (Timeline) o;
        // Counts are compared before any holder is filled, so timelines of different sizes are
        // rejected without walking them. The loops then compare window by window and period by
        // period, fetching periods with ids set so that uids take part.
        if (that.getWindowCount() != getWindowCount() || that.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        Window2 window = new Window2();
        Period period = new Period();
        Window2 thatWindow = new Window2();
        Period thatPeriod = new Period();

        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, window).equals(that.getWindow(i, thatWindow))) {
                return false;
            }
        }
        for (int i = 0; i < getPeriodCount(); i++) {
            if (!getPeriod(i, period, /* setIds= */ true)
                    .equals(that.getPeriod(i, thatPeriod, /* setIds= */ true))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Combines the same data that equals compares, in the same order: counts, every window, and
     * every period with ids set. Timelines that are equal therefore also hash equally. Fresh
     * holders here and in equals leave the caller's objects untouched.
     */
    @Override
    public int hashCode() {
        Window2 window = new Window2();
        Period period = new Period();
        int result = 7;
        result = 31 * result + getWindowCount();
        for (int i = 0; i < getWindowCount(); i++) {
            result = 31 * result + getWindow(i, window).hashCode();
        }
        result = 31 * result + getPeriodCount();
        for (int i = 0; i < getPeriodCount(); i++) {
            result = 31 * result + getPeriod(i, period, /* setIds= */ true).hashCode();
        }
        return result;
    }

    /**
     * Mutable holder for one window, reused and refilled by set. equals and hashCode cover the
     * same fifteen fields and leave out manifestUid and isLive, so two windows that differ only in
     * those compare equal.
     */
    public static final class Window2 {
        public static final Object SINGLE_WINDOW_UID = new Object();

        public static final Object PLACEHOLDER_TAG = new Object();
        public static final MediaItem PLACEHOLDER_MEDIA_ITEM;
        public static final Bundler<Window2> CREATOR;

        static {
            // Built once when the class loads, the placeholder media item has a fixed mediaId and
            // an empty Uri. It stands in whenever no media item is given, so neither the
            // constructor nor set leaves mediaItem null.
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.mediaId = "com.google.android.exoplayer2.Timeline";
            builder.uri = Uri.EMPTY;
            PLACEHOLDER_MEDIA_ITEM = builder.build();
            CREATOR = WindowCreator.INSTANCE;
        }

        @Deprecated
        @Nullable
        public Object manifestUid;
        public Object uid;
        public MediaItem mediaItem;

        @Nullable
        public Object tag;

        @Nullable
        public MediaItem.LiveConfiguration liveConfiguration;

        public long presentationStartTimeMs;

        public long windowStartTimeMs;

        public long elapsedRealtimeEpochOffsetMs;

        public boolean isSeekable;

        @Deprecated
        public boolean isLive;

        public boolean isDynamic;

        public boolean isPlaceholder;

        public long defaultPositionUs;

        public long durationUs;

        public int firstPeriodIndex;

        public int lastPeriodIndex;

        public long positionInFirstPeriodUs;

        /**
         * A fresh holder already has a non-null uid and media item, so hashCode, which calls both
         * without null checks, works before set is ever called.
         */
        public Window2() {
            uid = SINGLE_WINDOW_UID;
            mediaItem = PLACEHOLDER_MEDIA_ITEM;
        }

        public long getDefaultPositionMs() {
            return TimeUtil.usToMs(defaultPositionUs);
        }

        /**
         * set writes isLive and liveConfiguration together, so after set the deprecated flag and
         * the configuration agree. The returned value depends only on whether liveConfiguration is
         * present.
         */
        public boolean isLive() {
            DisplayUtils.checkArgument(isLive == (liveConfiguration != null));
            return liveConfiguration != null;
        }

        public Window2 set(
                Object uid,
                @Nullable MediaItem mediaItem,
                @Nullable Object manifest,
                long presentationStartTimeMs,
                long windowStartTimeMs,
                long elapsedRealtimeEpochOffsetMs,
                boolean isSeekable,
                boolean isDynamic,
                @Nullable MediaItem.LiveConfiguration liveConfiguration,
                long defaultPositionUs,
                long durationUs,
                int firstPeriodIndex,
                int lastPeriodIndex,
                long positionInFirstPeriodUs) {
            this.uid = uid;
            this.mediaItem = mediaItem != null ? mediaItem : PLACEHOLDER_MEDIA_ITEM;
            // manifestUid is taken from the media item's local configuration tag and stays null
            // when either is missing; the manifest argument goes to tag, not here.
            this.manifestUid =
                    (mediaItem != null && mediaItem.localConfiguration != null)
                            ? mediaItem.localConfiguration.tag
                            : null;
            this.tag = manifest;
            this.presentationStartTimeMs = presentationStartTimeMs;
            this.windowStartTimeMs = windowStartTimeMs;
            this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
            this.isSeekable = isSeekable;
            this.isDynamic = isDynamic;
            this.isLive = liveConfiguration != null;
            this.liveConfiguration = liveConfiguration;
            this.defaultPositionUs = defaultPositionUs;
            this.durationUs = durationUs;
            this.firstPeriodIndex = firstPeriodIndex;
            this.lastPeriodIndex = lastPeriodIndex;
            this.positionInFirstPeriodUs = positionInFirstPeriodUs;
            // Cleared on every set, so a reused holder does not keep the placeholder flag from an
            // earlier fill; returning this allows chained calls.
            this.isPlaceholder = false;
            return this;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || !Window2.class.equals(o.getClass())) {
                return false;
            }

            Window2 that = (Window2) o;
            return MediaUtil.areEqual(uid, that.uid)
                    && MediaUtil.areEqual(mediaItem, that.mediaItem)
                    && MediaUtil.areEqual(tag, that.tag)
                    && MediaUtil.areEqual(liveConfiguration, that.liveConfiguration)
                    && presentationStartTimeMs == that.presentationStartTimeMs
                    && windowStartTimeMs == that.windowStartTimeMs
                    && elapsedRealtimeEpochOffsetMs == that.elapsedRealtimeEpochOffsetMs
                    && isSeekable == that.isSeekable
                    && isDynamic == that.isDynamic
                    && isPlaceholder == that.isPlaceholder
                    && defaultPositionUs == that.defaultPositionUs
                    && durationUs == that.durationUs
                    && firstPeriodIndex == that.firstPeriodIndex
                    && lastPeriodIndex == that.lastPeriodIndex
                    && positionInFirstPeriodUs == that.positionInFirstPeriodUs;
        }

        @Override
        public int hashCode() {
            int result = 7;
            result = 31 * result + uid.hashCode();
            result = 31 * result + mediaItem.hashCode();
            result = 31 * result + (tag == null ? 0 : tag.hashCode());
            result = 31 * result + (liveConfiguration == null ? 0 : liveConfiguration.hashCode());
            // Each long is folded to an int by XOR-ing its high and low 32 bits, as Long.hashCode
            // does. For example, 4294967297 (2^32 + 1) gives 1 ^ 4294967297 = 4294967296, whose
            // low 32 bits are 0.
            result = 31 * result + (int) (presentationStartTimeMs ^ (presentationStartTimeMs >>> 32));
            result = 31 * result + (int) (windowStartTimeMs ^ (windowStartTimeMs >>> 32));
            result =
                    31 * result
                            + (int) (elapsedRealtimeEpochOffsetMs ^ (elapsedRealtimeEpochOffsetMs >>> 32));
            result = 31 * result + (isSeekable ? 1 : 0);
            result = 31 * result + (isDynamic ? 1 : 0);
            result = 31 * result + (isPlaceholder ? 1 : 0);
            result = 31 * result + (int) (defaultPositionUs ^ (defaultPositionUs >>> 32));
            result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
            result = 31 * result + firstPeriodIndex;
            result = 31 * result + lastPeriodIndex;
            result = 31 * result + (int) (positionInFirstPeriodUs ^ (positionInFirstPeriodUs >>> 32));
            return result;
        }
    }

    /**
     * Mutable holder for one period. windowIndex links it back to its window, and
     * positionInWindowUs is the value getPeriodPositionUs scans against. equals and hashCode cover
     * the same seven fields.
     */
    public static final class Period {
        @Nullable
        public Object id;
        @Nullable
        public Object uid;
        public int windowIndex;
        public long durationUs;
        public long positionInWindowUs;
        public boolean isPlaceholder;
        public AdTable adPlaybackState;

        /**
         * Starts with AdTable.EMPTY, so hashCode, which calls adPlaybackState.hashCode() without a
         * null check, works on a fresh holder.
         */
        public Period() {
            adPlaybackState = AdTable.EMPTY;
        }

        /**
         * Overwrites all seven fields, so nothing from an earlier fill survives; returns this for
         * chaining.
         */
        public Period set(@Nullable Object id, @Nullable Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdTable adPlaybackState, boolean isPlaceholder) {
            this.id = id;
            this.uid = uid;
            this.windowIndex = windowIndex;
            this.durationUs = durationUs;
            this.positionInWindowUs = positionInWindowUs;
            this.adPlaybackState = adPlaybackState;
            this.isPlaceholder = isPlaceholder;
            return this;
        }

        /**
         * A null ad table makes requireNonNull throw NullPointerException. The method returns -1
         * up front when the position is Long.MIN_VALUE or lies at or past a known duration. A
         * durationUs equal to the unset-time value sets no upper bound.
         */
        public int getAdGroupIndexForPositionUs(long positionUs) {
            AdTable table = adPlaybackState;
            long durationUs = this.durationUs;
            Objects.requireNonNull(table);
            if (positionUs == Long.MIN_VALUE
                    || (durationUs != -9223372036854775807L && positionUs >= durationUs)) {
                return -1;
            }

            // Trace with group times {0, 10000000, Long.MIN_VALUE} and a position of 5000000.
            // Group 0 starts at or before the position and is skipped. Group 1 starts later and is
            // returned if it has unplayed ads, otherwise it is skipped. Group 2's time is
            // Long.MIN_VALUE, so only its unplayed-ads test can skip it. Running past the last
            // group yields -1.
            int adGroupIndex = 0;
            // Stop at the first group that starts after the position (or at the end) and still has unplayed ads.
            while (adGroupIndex < table.adGroupTimesUs.length
                    && ((table.adGroupTimesUs[adGroupIndex] != Long.MIN_VALUE
                    && table.adGroupTimesUs[adGroupIndex] <= positionUs)
                    || !table.adGroups[adGroupIndex].hasUnplayedAds())) {
                adGroupIndex++;
            }

            return adGroupIndex < table.adGroupTimesUs.length ? adGroupIndex : -1;
        }

        /**
         * No bounds check is made on adGroupIndex, so an index outside adGroups throws
         * ArrayIndexOutOfBoundsException. The search itself is left to the group's
         * nextAdIndexToPlay, started from -1.
         */
        public int getFirstAdIndexToPlay(int adGroupIndex) {
            return adPlaybackState.adGroups[adGroupIndex].nextAdIndexToPlay(-1);
        }

        public long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
            AdTable.AdGroup adGroup = adPlaybackState.adGroups[adGroupIndex];
            // When the group's count is -1, durationsUs is not read and the unset-time value is
            // returned. Otherwise adIndexInAdGroup must lie within durationsUs, or
            // ArrayIndexOutOfBoundsException is thrown.
            return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || !Period.class.equals(o.getClass())) {
                return false;
            }

            Period that = (Period) o;
            return MediaUtil.areEqual(id, that.id)
                    && MediaUtil.areEqual(uid, that.uid)
                    && windowIndex == that.windowIndex
                    && durationUs == that.durationUs
                    && positionInWindowUs == that.positionInWindowUs
                    && isPlaceholder == that.isPlaceholder
                    && MediaUtil.areEqual(adPlaybackState, that.adPlaybackState);
        }

        @Override
        public int hashCode() {
            int result = 7;
            result = 31 * result + (id == null ? 0 : id.hashCode());
            result = 31 * result + (uid == null ? 0 : uid.hashCode());
            result = 31 * result + windowIndex;
            result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
            result = 31 * result + (int) (positionInWindowUs ^ (positionInWindowUs >>> 32));
            result = 31 * result + (isPlaceholder ? 1 : 0);
            result = 31 * result + adPlaybackState.hashCode();
            return result;
        }
    }
}
