/*
 * Keeps the state of a playback speed control: speeds and limits set in the constructor, plus long
 * time fields that start at -9223372036854775807L, which applyBounds treats as unset. applyBounds
 * derives the effective target from targetUs, pendingUs and the min and max bounds. When that
 * target differs from currentUs, it stores it and clears the tracking fields tied to the old
 * target.
 */
package obnenia.deletedphotos.recover.deleted.message.ui.view;

public final class PositionClamp implements PlaybackSpeedControl {
    public final long incrementUs;
    public final long minErrorUs;
    public final float smoothingFactor;
    public long targetUs;
    public long pendingUs;
    public long minBoundUs;
    public long maxBoundUs;
    public float targetSpeed;
    public float currentSpeed;
    public float speedFactor;
    public long lastUpdateUs;
    public long currentUs;
    public long publishedUs;
    public long seekUs;
    public long resumeUs;

    public PositionClamp(float targetSpeed, float currentSpeed, long intervalMs, float gain, long incrementUs, long minErrorUs, float smoothingFactor, PositionClamp$Marker marker) {
        this.incrementUs = incrementUs;
        this.minErrorUs = minErrorUs;
        this.smoothingFactor = smoothingFactor;
        targetUs = -9223372036854775807L;
        pendingUs = -9223372036854775807L;
        minBoundUs = -9223372036854775807L;
        maxBoundUs = -9223372036854775807L;
        this.targetSpeed = targetSpeed;
        this.currentSpeed = currentSpeed;
        speedFactor = 1.0f;
        lastUpdateUs = -9223372036854775807L;
        currentUs = -9223372036854775807L;
        publishedUs = -9223372036854775807L;
        seekUs = -9223372036854775807L;
        resumeUs = -9223372036854775807L;
    }

    // Clamps the requested target into the bounds and resets the tracking state when it changes.
    public final void applyBounds() {
        // If targetUs is unset, the result is unset whatever the other fields hold. Otherwise a
        // set pendingUs replaces it, and then the bounds clamp it. For example, targetUs 5,000,000
        // with pendingUs unset and minBoundUs 6,000,000 gives 6,000,000.
        long j = targetUs;
        if (j != -9223372036854775807L) {
            long j2 = pendingUs;
            if (j2 != -9223372036854775807L) {
                j = j2;
            }
            long j3 = minBoundUs;
            if (j3 != -9223372036854775807L && j < j3) {
                j = j3;
            }
            long j4 = maxBoundUs;
            // The max bound is applied last, so a min above the max ends at the max.
            if (j4 != -9223372036854775807L && j > j4) {
                j = j4;
            }
        } else {
            j = -9223372036854775807L;
        }
        // State is reset only on a change, so repeated calls with the same inputs keep the
        // tracking fields intact.
        if (currentUs != j) {
            currentUs = j;
            publishedUs = j;
            seekUs = -9223372036854775807L;
            resumeUs = -9223372036854775807L;
            lastUpdateUs = -9223372036854775807L;
        }
    }
}
