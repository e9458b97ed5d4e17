/*
 * Wraps mediaSource and hands r a MaskingTimeline instead of its raw timeline, so a one-window,
 * one-period placeholder stands in until u receives a real timeline. A period made by h before
 * then is held as activeMediaPeriod and given its real id through f only after u runs; later
 * periods get it at once. The timeline reports the masked period uid as PLACEHOLDER_UID, t maps it
 * the same way, and h and MaskingTimeline.b turn PLACEHOLDER_UID back into it.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Objects;

public final class MaskingMediaSource extends mk0 {

  public final al0 mediaSource;
  public final boolean lazyPreparation;
  public final y70.c window;
  public final y70.b period;

  @Nullable
  public uk0 activeMediaPeriod;
  public boolean prepareCalled;
  public boolean timelineUpdated;
  public boolean hasRealTimeline;
  public MaskingTimeline maskingTimeline;

  public MaskingMediaSource(al0 mediaSource, boolean useLazyPreparation) {
    this.mediaSource = mediaSource;
    lazyPreparation = useLazyPreparation && mediaSource.l();
    this.window = new y70.c();
    period = new y70.b();
    // A timeline already returned by mediaSource.m() is wrapped with no masked uids and counts as
    // real; otherwise a PlaceholderTimeline for the media item is masked with y70.c.a and
    // PLACEHOLDER_UID.
    y70 timeline = mediaSource.m();
    if (timeline != null) {
      maskingTimeline = new MaskingTimeline(timeline, null, null);
      hasRealTimeline = true;
    } else {
      a70 mediaItem = mediaSource.d();
      maskingTimeline =
          new MaskingTimeline(
              new PlaceholderTimeline(mediaItem),
              y70.c.a,
              MaskingTimeline.PLACEHOLDER_UID);
    }
  }

  @Override
  public a70 d() {
    return mediaSource.d();
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() {
  }

  @Override
  public void e(xk0 mediaPeriod) {
    ((uk0) mediaPeriod).g();
    // g is called on every period passed in, but activeMediaPeriod is cleared only when it is that
    // period.
    if (mediaPeriod == activeMediaPeriod) {
      activeMediaPeriod = null;
    }
  }

  @Override
  public void q(@Nullable mp0 mediaTransferListener) {
      this.i = mediaTransferListener;
      h = uq0.j();
      // In lazy mode v is deferred until h first creates a period while no timeline has arrived.
      if (!lazyPreparation) {
      prepareCalled = true;
      v(null, mediaSource);
    }
  }

  @Override
  public void s() {
    // Resetting both flags makes the next u take the first-timeline path and lets q or h call v
    // again; hasRealTimeline and maskingTimeline are kept.
    timelineUpdated = false;
    prepareCalled = false;
    super.s();
  }

  // Maps the masked period uid back to the placeholder uid.
  @Override
  @Nullable
  public al0.a t(Object id, al0.a mediaPeriodId) {
    Object periodUid = mediaPeriodId.a;
    if (maskingTimeline.maskedPeriodUid != null
        && maskingTimeline.maskedPeriodUid.equals(periodUid)) {
      periodUid = MaskingTimeline.PLACEHOLDER_UID;
    }
    return mediaPeriodId.b(periodUid);
  }

  @Override
  public void u(Object id, al0 mediaSource, y70 timeline) {
    al0.a idForMaskingPeriodPreparation = null;
    // After the first timeline, only the wrapped timeline is swapped, the masked uids stay, and
    // the waiting period's j is clamped to its period's d.
    if (timelineUpdated) {
      maskingTimeline =
          new MaskingTimeline(
              timeline, maskingTimeline.maskedWindowUid, maskingTimeline.maskedPeriodUid);
      if (activeMediaPeriod != null) {
        clampPositionToPeriod(activeMediaPeriod.j);
      }
    } else if (timeline.q()) {
      if (hasRealTimeline) {
        maskingTimeline =
            new MaskingTimeline(
                timeline, maskingTimeline.maskedWindowUid, maskingTimeline.maskedPeriodUid);
      } else {
        maskingTimeline =
            new MaskingTimeline(
                timeline, y70.c.a, MaskingTimeline.PLACEHOLDER_UID);
      }
    } else {
        timeline.n(0, this.window);
        long windowDefaultPositionUs = this.window.q;
        long defaultPositionUs = windowDefaultPositionUs;
      Object newWindowUid = this.window.e;
      // The waiting period asks for its c plus its period's e in the old timeline; e.g. c 500 and
      // e 1000 give 1500, and if 1500 equals old window 0's q, the new window's q is used instead.
      if (activeMediaPeriod != null) {
        long periodPositionUs = activeMediaPeriod.c;
        maskingTimeline.h(activeMediaPeriod.b_3.a, period);
        defaultPositionUs =
            periodPositionUs
                + this.period.e;
              if (defaultPositionUs == maskingTimeline.n(0, this.window).q) {
                defaultPositionUs = windowDefaultPositionUs;
              }
      }
          // j turns window 0 and that position into a period uid and a position within that
          // period.
          Pair periodUidAndPosition = timeline.j(this.window, period, 0, defaultPositionUs);
          Object periodUid = periodUidAndPosition.first;
          long periodPositionUs = (Long) periodUidAndPosition.second;
          // Masking the resolved period uid makes b map PLACEHOLDER_UID to it, so ids made against
          // the placeholder still find their period.
          if (hasRealTimeline) {
        maskingTimeline =
            new MaskingTimeline(
                timeline, maskingTimeline.maskedWindowUid, maskingTimeline.maskedPeriodUid);
      } else {
        maskingTimeline =
            new MaskingTimeline(timeline, newWindowUid, periodUid);
      }
      if (activeMediaPeriod != null) {
        clampPositionToPeriod(periodPositionUs);
            al0.a newPeriodId = activeMediaPeriod.b_3;
            Object newPeriodUid = newPeriodId.a;
        if (maskingTimeline.maskedPeriodUid != null
            && newPeriodUid.equals(MaskingTimeline.PLACEHOLDER_UID)) {
          newPeriodUid = maskingTimeline.maskedPeriodUid;
        }
        newPeriodId = newPeriodId.b(newPeriodUid);
              idForMaskingPeriodPreparation = newPeriodId;
      }
    }
    hasRealTimeline = true;
    timelineUpdated = true;
    r(this.maskingTimeline);
    // f runs only after r has been given the new timeline, with an id whose PLACEHOLDER_UID was
    // swapped for the real masked uid.
    if (idForMaskingPeriodPreparation != null) {
        Objects.requireNonNull(activeMediaPeriod)
            .f(idForMaskingPeriodPreparation);
    }
  }

  @Override
  public uk0 h(
       al0.a id, uo0 allocator, long startPositionUs) {
    uk0 mediaPeriod = new uk0(id, allocator, startPositionUs);
    mediaPeriod.h(mediaSource);
    // Once a timeline has arrived, the id's PLACEHOLDER_UID is swapped for the masked uid and f
    // runs at once; before that, the period replaces any earlier activeMediaPeriod, and in lazy
    // mode v starts the wrapped source here.
    if (timelineUpdated) {
        Object periodUid = id.a;
      if (maskingTimeline.maskedPeriodUid != null
          && periodUid.equals(MaskingTimeline.PLACEHOLDER_UID)) {
        periodUid = maskingTimeline.maskedPeriodUid;
      }
        al0.a contentMediaPeriodId = id.b(periodUid);
        mediaPeriod.f(contentMediaPeriodId);
    } else {
      activeMediaPeriod = mediaPeriod;
      if (!prepareCalled) {
        prepareCalled = true;
        v(null, mediaSource);
      }
    }
    return mediaPeriod;
  }

  /**
   * Sets the waiting period's j, capped at d minus 1 but not below 0 when d is not
   * -9223372036854775807L; e.g. d 10000 and position 12000 give 9999. An unknown period uid leaves
   * j unchanged, and activeMediaPeriod must be non-null.
   */
  public final void clampPositionToPeriod(long positionUs) {
    uk0 mediaPeriod = activeMediaPeriod;
    int periodIndex = maskingTimeline.b(mediaPeriod.b_3.a);
    if (periodIndex == -1) {
      return;
    }
    long periodDurationUs = maskingTimeline.f(periodIndex, period).d;
    if (periodDurationUs != -9223372036854775807L && positionUs >= periodDurationUs) {
      mediaPeriod.j = Math.max(0L, periodDurationUs - 1L);
      return;
    }
    mediaPeriod.j = positionUs;
  }

  /**
   * Wraps a timeline, held in b, and shows maskedWindowUid as y70.c.a and maskedPeriodUid as
   * PLACEHOLDER_UID in the windows, periods and uids it hands out.
   */
  public static final class MaskingTimeline extends rk0 {

      // Stands in for the period uid until the real one is known.
      public static final Object PLACEHOLDER_UID = new Object();

    @Nullable public final Object maskedWindowUid;
    @Nullable public final Object maskedPeriodUid;

    public MaskingTimeline(
        y70 timeline, @Nullable Object maskedWindowUid, @Nullable Object maskedPeriodUid) {
      super(timeline);
      this.maskedWindowUid = maskedWindowUid;
      this.maskedPeriodUid = maskedPeriodUid;
    }

       @Override
    public int b(Object uid) {
        y70 timeline = b;
        if (MaskingTimeline.PLACEHOLDER_UID.equals(uid) && maskedPeriodUid != null) {
        uid = maskedPeriodUid;
      }
      return timeline.b(uid);
    }

    @Override
    public y70.b g(
        int periodIndex, y70.b period, boolean setIds) {
         b.g(periodIndex, period, setIds);
      if (uq0.a(period.b, maskedPeriodUid) && setIds) {
        period.b = PLACEHOLDER_UID;
      }
      return period;
    }

    @Override
    public Object m(int periodIndex) {
        Object uid = b.m(periodIndex);
      return uq0.a(uid, maskedPeriodUid) ? PLACEHOLDER_UID : uid;
    }

    @Override
    public y70.c o(
        int windowIndex, y70.c window, long defaultPositionProjectionUs) {
        b.o(windowIndex, window, defaultPositionProjectionUs);
      if (uq0.a(window.e, maskedWindowUid)) {
        window.e = y70.c.a;
      }
      return window;
    }
  }

  /**
   * A timeline with exactly one window and one period, whose uid is PLACEHOLDER_UID; b matches
   * that uid by identity, so any other object gives -1.
   */
  @VisibleForTesting
  public static final class PlaceholderTimeline extends y70 {

      public final a70 mediaItem;

    public PlaceholderTimeline(a70 mediaItem) {
      this.mediaItem = mediaItem;
    }

    @Override
    public int b(Object uid) {
      return uid == MaskingMediaSource.MaskingTimeline.PLACEHOLDER_UID ? 0 : -1;
    }

    @Override
    public y70.b g(int periodIndex, y70.b period, boolean setIds) {
      period.d(
          setIds ? Integer.valueOf(0) : null,
          setIds ? MaskingTimeline.PLACEHOLDER_UID : null,
          0,
          -9223372036854775807L,
          0L,
          rl0.a,
          true);
      return period;
    }

    @Override
    public int i() {
      return 1;
    }

    @Override
    public Object m(int periodIndex) {
      return MaskingTimeline.PLACEHOLDER_UID;
    }

    @Override
    public y70.c o(
        int windowIndex, y70.c window, long defaultPositionProjectionUs) {
      window.c(
          y70.c.a,
          mediaItem,
          null,
          -9223372036854775807L,
          -9223372036854775807L,
          -9223372036854775807L,
          false,
          true,
          null,
          0L,
          -9223372036854775807L,
          0,
          0,
          0L);
      window.p = true;
      return window;
    }

    @Override
    public int p() {
      return 1;
    }
  }
}
