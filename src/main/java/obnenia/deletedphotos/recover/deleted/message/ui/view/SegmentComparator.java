/*
 * Compares slow-motion segments on start time, then end time, then speed divisor, by passing each
 * field pair through a call chain on gt0.a and returning the result of f. A single shared INSTANCE
 * is provided.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;

import java.util.Comparator;

/** Compares two {@link SlowMotionData.Segment}. */
public final class SegmentComparator implements Comparator {

  public static final SegmentComparator INSTANCE = new SegmentComparator();

  @Override
  public int compare(Object first, Object second) {
    SlowMotionData.Segment segmentA = (SlowMotionData.Segment) first;
    SlowMotionData.Segment segmentB = (SlowMotionData.Segment) second;
    return gt0.a
        .b(segmentA.startTimeMs, segmentB.startTimeMs)
        .b(segmentA.endTimeMs, segmentB.endTimeMs)
        .a(segmentA.speedDivisor, segmentB.speedDivisor)
        .f();
  }
}
