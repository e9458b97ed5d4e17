package obnenia.deletedphotos.recover.deleted.message.ui.view;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.util.Objects;

/**
 * Immutable value combining an id, two formats and two indices.
 */
public final class TrackFormatKey {

    /**
     * Never null or empty; the constructor rejects both.
     */
    public final String trackId;
    /** The primary format. */
    public final Format format;
    /** The secondary format. */
    public final Format supplementalFormat;
    /** The primary index. */
    public final int primaryIndex;
    /** The secondary index. */
    public final int secondaryIndex;

    /**
     * @param primarySelectedIndex The primary index; at least one of the two indices must be 0.
     * @param secondarySelectedIndex The secondary index; at least one of the two indices must be 0.
     */
    public TrackFormatKey(
            String trackId,
            Format primaryFormat,
            Format secondaryFormat,
            int primarySelectedIndex,
            int secondarySelectedIndex) {
        // At least one index must be 0: (2, 0) and (0, 0) pass, (1, 1) fails.
        AppUtils.AppPrefs.checkArgument(primarySelectedIndex == 0 || secondarySelectedIndex == 0);
        // A null or empty id throws IllegalArgumentException.
        if (TextUtils.isEmpty(trackId)) {
            throw new IllegalArgumentException();
        }
        this.trackId = trackId;
        // The primary format must be non-null; the secondary one is stored as given.
        this.format = Objects.requireNonNull(primaryFormat);
        this.supplementalFormat = secondaryFormat;
        this.primaryIndex = primarySelectedIndex;
        this.secondaryIndex = secondarySelectedIndex;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TrackFormatKey that = (TrackFormatKey) o;
        return primaryIndex == that.primaryIndex
                && secondaryIndex == that.secondaryIndex
                && trackId.equals(that.trackId)
                && format.equals(that.format)
                && Objects.equals(supplementalFormat, that.supplementalFormat);
    }

    @Override
    public int hashCode() {
        // Seeds with 17 * 31 = 527 and multiplies by 31 before each field; indices 1 and 0 give
        // (528 * 31 + 0) * 31 = 507408 before the id is mixed in.
        int result = ((primaryIndex + 527) * 31 + secondaryIndex) * 31;
        result = HashHelper.appendStringHash(trackId, result, 31);
        result = (format.hashCode() + result) * 31;
        return Objects.hashCode(supplementalFormat) + result;
    }
}
