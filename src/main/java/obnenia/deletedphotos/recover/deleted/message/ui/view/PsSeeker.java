/*
 * Seeks in an MPEG program stream by binary search on the system clock reference (SCR) in pack
 * headers. PsSeeker sets up BinarySearchSeeker with a TimestampSearcher. The searcher peeks a
 * window at the current input position, walks it pack by pack and reports whether the target time
 * lies before, inside or after that window. It reuses one ParsableByteArray across calls and drops
 * its storage in onSeekFinished.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import java.io.IOException;

public final class PsSeeker extends BinarySearchSeeker {
  /**
   * Joins four bytes big-endian; for example bytes 00 00 01 BA give 0x000001BA. Callers must
   * ensure four bytes remain.
   */
  public static int readIntBE(byte[] data, int position) {
    return
        ((data[position] & 0xFF) << 24)
            | ((data[position + 1] & 0xFF) << 16)
            | ((data[position + 2] & 0xFF) << 8)
            | ((data[position + 3] & 0xFF));
  }

  public PsSeeker(ImageSource imageSource, long secondsElapsed, long contextLength) {
	super(new BinarySearchSeeker.DefaultSeekTimestampConverter(), new TimestampSearcher(
        imageSource),
        secondsElapsed,
        0L,
        secondsElapsed + 1,
        0L,
        contextLength,
        188L,
        1000);
  }

  public static final class TimestampSearcher implements BinarySearchSeeker.TimestampSeeker {

    public final ParsableByteArray buffer;

    public final ImageSource imageSource;

    public TimestampSearcher(ImageSource imageSource) {
      this.imageSource = imageSource;
      buffer = new ParsableByteArray();
    }

    @Override
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(PeekableInput peekableInput, long targetTimestamp) throws IOException {
      long initialInputPosition = peekableInput.getPosition();
      // Looks at no more than 20000 bytes, fewer near the end of input; offsets in the buffer are
      // added to initialInputPosition to give absolute positions.
      int bytesToSearch = (int) Math.min(20000L, peekableInput.getLength() - initialInputPosition);
      buffer.reset(bytesToSearch);
      peekableInput.peekFully(buffer.data, 0, bytesToSearch);
      int lastValidPacketPosition = -1;
      // -9223372036854775807 (Long.MIN_VALUE + 1) marks that no SCR has been read yet, the same
      // value a pack without a usable SCR yields.
      long lastScrTimeUs = -9223372036854775807L;
      int lastScrValuePosition = -1;

      while (buffer.bytesLeft() >= 4) {

        // 0x000001BA: pack start code
        if (readIntBE(buffer.data, buffer.position) != 442) {
          // Advances one byte at a time until a pack start code sits at the current position.
          buffer.skipBytes(1);
          continue;
        }

        buffer.skipBytes(4);
        long scrValue = PsDurationReader.readScrValueFromPack(buffer);
        if (scrValue != -9223372036854775807L) {
          long scrTimeUs = imageSource.adjustTsTimestamp(scrValue);
          // Past the target, the first SCR of the window gives an overestimate, otherwise the
          // previous SCR's position is returned. Within 100000 of the target, the current position
          // is returned. For example, target 5000000 with SCRs 4800000 then 5200000 yields the
          // position recorded after the first SCR.
          if (scrTimeUs > targetTimestamp) {
            return lastScrTimeUs == -9223372036854775807L
                ? BinarySearchSeeker.TimestampSearchResult.overestimatedResult(scrTimeUs, initialInputPosition)
                : BinarySearchSeeker.TimestampSearchResult.targetFoundResult(initialInputPosition + lastScrValuePosition);
          } else if (scrTimeUs + 100000 > targetTimestamp) {
            return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(initialInputPosition + buffer.position);
          }
          lastScrValuePosition = buffer.position;
          lastScrTimeUs = scrTimeUs;
        }

        // Saved so any truncated case can jump to the end of the peeked data, which also ends the
        // outer loop.
        int limit = buffer.limit;

        // Skips the rest of the pack; on truncated data the position moves to the limit.
        skipPack:
        {

          if (buffer.bytesLeft() < 10) {
            buffer.setPosition(limit);
            break skipPack;
          }

          // Skips nine header bytes so the next byte holds the stuffing length in its low three
          // bits, giving 0 to 7.
          buffer.skipBytes(9);

          int stuffingLength = buffer.readUnsignedByte() & 0x07;

          if (buffer.bytesLeft() < stuffingLength) {
            buffer.setPosition(limit);
            break skipPack;
          }

          buffer.skipBytes(stuffingLength);

          if (buffer.bytesLeft() < 4) {
            buffer.setPosition(limit);
            break skipPack;
          }
          // 0x000001BB: system header start code
          if (readIntBE(buffer.data, buffer.position) == 443) {
            buffer.skipBytes(4);
            int systemHeaderLength = buffer.readUnsignedShort();
            if (buffer.bytesLeft() < systemHeaderLength) {
              buffer.setPosition(limit);
              break skipPack;
            }
            buffer.skipBytes(systemHeaderLength);
          }

          // Skips each following PES packet by its 16-bit length, clamped to the buffer limit.
          while (buffer.bytesLeft() >= 4) {
            int startCodePrefixAndStreamId = readIntBE(buffer.data, buffer.position);
            // Stops at the next pack, at the end code or at anything that is not a start code.
            if (startCodePrefixAndStreamId == 442
                || startCodePrefixAndStreamId == 441
                || (startCodePrefixAndStreamId >>> 8) != 1) {
              break;
            }

            buffer.skipBytes(4);
            if (buffer.bytesLeft() < 2) {
              buffer.setPosition(limit);
              break;
            }
            int pesLength = buffer.readUnsignedShort();
            buffer.setPosition(Math.min(buffer.limit, buffer.position + pesLength));
          }

        }

        // Marks where the last walked pack ends; after truncation this equals the limit.
        lastValidPacketPosition = buffer.position;
      }

      // Ending the window below the target reports the last SCR as an underestimate at the end of
      // the last walked pack; a window with no SCR reports nothing in range.
      return lastScrTimeUs != -9223372036854775807L
          ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastScrTimeUs, initialInputPosition + lastValidPacketPosition)
          : BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    @Override
    public void onSeekFinished() {
      // Frees the search buffer's storage once seeking ends.
      buffer.reset(MediaUtil.EMPTY_BYTE_ARRAY);
    }

  }

}
