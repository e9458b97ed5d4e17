package obnenia.deletedphotos.recover.deleted.message.ui.view;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * Holds a value that is returned for every frame and records the start and end values it was
 * last asked for.
 *
 * @param <T> The type of the value.
 */
public class AnimatedValue<T> {
  /**
   * Reused on every call; each call overwrites it with the latest start and end values.
   */
  public final ValuePair<T> valuePair;

  @Nullable
  public T value = null;

  public AnimatedValue(@Nullable T valueCompat) {
    valuePair = new ValuePair<>();
    this.value = valueCompat;
  }

  @Nullable @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final T interpolateValue(float startFrame, float endFrame, T startValueCompat,
      T endValueCompat, float linearKeyframeProgress, float interpolatedKeyframeProgress,
      float overallProgress) {
    // Frames and progress are ignored; only the two end values are recorded.
    valuePair.first = startValueCompat;
    valuePair.second = endValueCompat;
    // Always the fixed value given at construction or last assigned, whatever the progress.
    return value;
  }
}
