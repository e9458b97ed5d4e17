/*
 * Maps between playback time and byte position for a variable-bitrate stream, using an optional
 * table of contents with at least 100 entries whose values are fractions of 256 of the data size.
 * getSeekPoints turns a time into a byte position and getTimeUs does the reverse, both
 * interpolating linearly between neighbouring entries. Without a table the stream is not seekable:
 * every seek goes to time 0 at dataStart plus minFrameSize, and every position maps to time 0.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

/** {@link PositionSeeker} based on a table of contents. */
public final class VbrSeekMap implements PositionSeeker {

  public final long dataStart;
  @Nullable public final long[] tableOfContents;
  public final int minFrameSize;
  public final long dataEnd;
  public final long durationUs;
  public final long dataSize;

  public VbrSeekMap(
      long dataStart,
      int minFrameSize,
      long durationUs,
      long dataSize,
      @Nullable long[] tableOfContents) {
    this.dataStart = dataStart;
    this.minFrameSize = minFrameSize;
    this.durationUs = durationUs;
    this.tableOfContents = tableOfContents;
    this.dataSize = dataSize;
    // An unknown size of -1 leaves dataEnd at -1; otherwise, for example, start 100 and size 5000
    // give 5100.
    this.dataEnd = dataSize == -1L ? -1L : (dataStart + dataSize);
  }

  @Override
  public boolean isSeekable() {
    return tableOfContents != null;
  }

  @Override
  public long getDataEnd() {
    return dataEnd;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekableMap.Points getSeekPoints(long timeUs) {
    if (!isSeekable()) {
      return new SeekableMap.Points(new SeekPosition(0, dataStart + minFrameSize));
    }

    timeUs = MediaUtil.clamp(timeUs, 0, durationUs);
    double percent = (timeUs * 100d) / durationUs;
    double offsetPercent = 0;
    // also entered when percent is NaN
    if (!(percent <= 0)) {
      if (percent >= 100) {
        offsetPercent = 256;
      } else {
        int startIndex = (int) percent;
        long[] toc = tableOfContents;
        m.b.M0(toc);
        double startPercent = toc[startIndex];
        double endPercent = startIndex == 99 ? 256 : toc[startIndex + 1];
        // Example: with a duration of 10 s and a time of 2.55 s, percent is 25.5; with toc[25]=60
        // and toc[26]=64, offsetPercent is 62, so the offset is 62/256 of dataSize.
        offsetPercent = startPercent + (endPercent - startPercent) * (percent - startIndex);
      }
    }

    long dataOffset = Math.round((offsetPercent / 256d) * dataSize);
    // The clamp keeps the target at or after the first frame and before the last data byte.
    dataOffset = MediaUtil.clamp(dataOffset, minFrameSize, dataSize - 1);
    return new SeekableMap.Points(new SeekPosition(timeUs, dataStart + dataOffset));
  }

  @Override
  public long getTimeUs(long position) {
    long offsetPosition = position - dataStart;
    if (!isSeekable() || offsetPosition <= minFrameSize) {
      return 0L;
    }
    long[] toc = tableOfContents;
    m.b.M0(toc);
    double offsetFactor = offsetPosition * 256d / dataSize;
    // The table value at or below the position's scaled offset picks the whole-percent time slot;
    // for example, offset 62 with toc[25]=60 selects index 25, which is 25% of the duration.
    int index = MediaUtil.binarySearch(toc, (long) offsetFactor, true, true);
    long timeUs = index * durationUs / 100;
    long TOC = toc[index];
    long nextTimeUs = (index + 1) * durationUs / 100;
    long nextTOC = index == 99 ? 256 : toc[index + 1];
    // Equal neighbouring entries would divide by zero, so the factor is 0 there and the slot's
    // start time is returned.
    double interpolationFactor = TOC == nextTOC ? 0 : ((offsetFactor - TOC) / (nextTOC - TOC));
    return timeUs
        + Math.round(interpolationFactor * (nextTimeUs - timeUs));
  }
}
