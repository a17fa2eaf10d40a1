/*
 * Turns a duration-based vector animation into one that repeats forever. Play time is shifted by a
 * start offset and folded into a single cycle, and the result is handed to the wrapped spec. When
 * the mode is not Restart, every other cycle is mirrored so that it plays backwards.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public final class CyclicInterpolator<T extends AnimationVector> implements VectorizedAnimationSpec<T> {
   @NotNull
   public final VectorizedDurationBasedAnimationSpec<T> animation;
   @NotNull
   public final RepeatMode repeatMode;
   public final long durationNanos;
   public final long delayNanos;

  public CyclicInterpolator(VectorizedDurationBasedAnimationSpec<T> vec, RepeatMode playMode, long l) {
      this.animation = vec;
      this.repeatMode = playMode;
      // One cycle includes the wrapped spec's own delay, so a 300 ms animation with a 100 ms delay
      // gives a 400,000,000 ns cycle.
      this.durationNanos = (vec.getDelayMillis() + vec.getDurationMillis()) * 1_000_000L;
      // This offset is added to every play time, so a positive value starts the loop part-way
      // through a cycle.
      this.delayNanos = l * 1_000_000L;
   }

   @Override
   public final boolean isInfinite() {
      return true;
   }

   @Override
   public final long getDurationNanos(@NotNull T t, @NotNull T t2, @NotNull T t3) {
      return Long.MAX_VALUE;
   }

   @Override
   @NotNull
   public final T getValueFromNanos(long j, @NotNull T t, @NotNull T t2, @NotNull T t3) {
      long repeatTime = this.repetitionPlayTimeNanos(j);
      T velocity = this.repetitionStartVelocity(j, t, t3, t2);
      return this.animation.getValueFromNanos(repeatTime, t, t2, velocity);
   }

   public final long repetitionPlayTimeNanos(long j) {
      long j2 = this.delayNanos;
      // Play times at or before the shifted start are clamped to the first frame.
      if (j + j2 <= 0L) {
         return 0L;
      } else {
         // With a 300 ms cycle and play time 400 ms, j3 is 1. Restart gives 400 − 300 = 100 ms,
         // while Reverse gives 600 − 400 = 200 ms.
         long j3 = (j + j2) / this.durationNanos;
         // odd repetitions run backwards unless the mode restarts
         return this.repeatMode != RepeatMode.Restart && j3 % 2L != 0L ? ((j3 + 1L) * this.durationNanos) - (j + j2) : (j + j2) - (j3 * this.durationNanos);
      }
   }

   public final T repetitionStartVelocity(long j, T t, T t2, T t3) {
      long j2 = this.delayNanos;
      // After the first cycle, the initial velocity is replaced by the wrapped spec's velocity at
      // the end of that cycle. Before that, the caller's initial velocity is used unchanged.
      return j + j2 > this.durationNanos ? this.animation.getVelocityFromNanos(this.durationNanos - j2, t, t3, t2) : t2;
   }

   @Override
   @NotNull
   public final T getVelocityFromNanos(long j, @NotNull T t, @NotNull T t2, @NotNull T t3) {
      long repeatTime = this.repetitionPlayTimeNanos(j);
      T velocity = this.repetitionStartVelocity(j, t, t3, t2);
      return this.animation.getVelocityFromNanos(repeatTime, t, t2, velocity);
   }
}
