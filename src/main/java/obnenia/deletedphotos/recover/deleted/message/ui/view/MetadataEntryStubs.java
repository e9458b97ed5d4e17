/*
 * Fallbacks for metadata entries: every entry gives no payload bytes and no format, and leaves the
 * media details builder unchanged.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

/**
 * No-op helpers for {@link Metadata.Entry}.
 */
public final class MetadataEntryStubs {

  @Nullable
  public static byte[] getPayloadBytes(Metadata.Entry entry) {
    return null;
  }

  public static void populateMediaMetadata(Metadata.Entry entry, MediaDetails.Builder builder) {
    // No op.
  }

  @Nullable
  public static Format getFormat(Metadata.Entry entry) {
    return null;
  }
}
