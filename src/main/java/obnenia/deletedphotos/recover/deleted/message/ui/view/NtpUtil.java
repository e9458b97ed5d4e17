package obnenia.deletedphotos.recover.deleted.message.ui.view;

/**
 * Utility methods for NTP timestamps.
 */
public final class NtpUtil {

  /**
   * Reads the four bytes starting at {@code startOffset} of {@code data} as a big-endian unsigned
   * integer.
   *
   * @param data The data to read.
   * @param startOffset The startOffset (inclusive) to read in bytes.
   * @return An unsigned integer packed into a long.
   */
  public static long readUnsignedInt(byte[] data, int startOffset) {
    int i1 = data[startOffset];
    // Maps a signed byte to 0..255; for example -1 becomes 128 + 127 = 255.
    int b1 = i1 < 0 ? 128 + (i1 & 0x7F) : i1;
    int i2 = data[startOffset + 1];
    int b2 = i2 < 0 ? 128 + (i2 & 0x7F) : i2;
    int i3 = data[startOffset + 2];
    int b3 = i3 < 0 ? 128 + (i3 & 0x7F) : i3;
    int i4 = data[startOffset + 3];
    int b4 = i4 < 0 ? 128 + (i4 & 0x7F) : i4;
    // For example bytes 0x01 0x02 0x03 0x04 give 16909060.
    return (long) b1 << 24
        | (long) b2 << 16
        | (long) b3 << 8
        | b4;
  }

  /**
   * Writes the given time in milliseconds as an NTP timestamp into bytes 40 to 47 of
   * {@code data}; the last byte is random.
   *
   * @param data The data to write to.
   * @param time The timestamp to write.
   */
  public static void writeNtpTimestamp(byte[] data, long time) {
    long secs = time / 1000L;

    // Write seconds in big endian format.
    long seconds = secs + 2208988800L;
    data[40] = (byte) (seconds >> 24);
    data[41] = (byte) (seconds >> 16);
    data[42] = (byte) (seconds >> 8);
    data[43] = (byte) (seconds >> 0);

    // Write Fractional Seconds in big endian format.
    long fraction = ((time - secs * 1000) * 0x100000000L) / 1000;
    data[44] = (byte) (fraction >> 24);
    data[45] = (byte) (fraction >> 16);
    data[46] = (byte) (fraction >> 8);
    data[47] = (byte) (Math.random() * 0xFF);
  }
}
