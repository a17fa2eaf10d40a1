/*
 * Eases a float from f toward f2 over a clamped time window, scaling both constructor ints by
 * 1,000,000 into nanosecond bounds. valueAt maps the time to a 0..1 fraction, passes it through
 * the Easing2 and blends the two values. velocityAt differentiates valueAt numerically.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TimedEasing implements TimedFloatSpec {
    public final int delaySeconds;
    public final int durationSeconds;

    @NotNull
    public final Easing2 interpolator;

    public final long durationNanos;
    public final long startNanos;

    public TimedEasing(int i, int i2, @NotNull Easing2 easing2) {
        this.delaySeconds = i;
        this.durationSeconds = i2;
        this.interpolator = easing2;
        // The first int sets the window length and the second sets its start: TimedEasing(300,
        // 100, e) gives durationNanos 300,000,000 and startNanos 100,000,000. A negative first int
        // makes coerceIn throw.
        this.durationNanos = i * 1000000L;
        this.startNanos = i2 * 1000000L;
    }

    @Override
    public final float valueAt(long j, float f, float f2, float f3) {
        float fraction;
        long elapsed = kotlin.ranges.RangesKt.coerceIn(j - this.startNanos, 0L, this.durationNanos);
        // A zero first int means a zero-length window, so the fraction jumps to 1 rather than
        // dividing by zero. In the example above, time 250,000,000 gives 150,000,000 / 300,000,000
        // = 0.5.
        if (this.delaySeconds == 0) {
            fraction = 1.0f;
        } else {
            fraction = (float) elapsed / this.durationNanos;
        }
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        float eased = this.interpolator.transform(fraction);
        BidirectionalConverter converter = ElevationDefault.DEFAULT_CONVERTER;
        return (f2 * eased) + ((1 - eased) * f);
    }

    @Override
    public final float velocityAt(long j, float f, float f2, float f3) {
        long elapsed = kotlin.ranges.RangesKt.coerceIn(j - this.startNanos, 0L, this.durationNanos);
        if (elapsed < 0) {
            return 0.0f;
        }
        // At the clamped start, the supplied initial velocity f3 is returned. Otherwise the slope
        // is a backward difference of valueAt over 1,000,000, scaled by 1000.
        if (elapsed == 0) {
            return f3;
        }
        float previous = valueAt(elapsed - 1000000, f, f2, f3);
        return (valueAt(elapsed, f, f2, f3) - previous) * 1000.0f;
    }

    @Override
    public final long totalDurationNanos(float f, float f2, float f3) {
        // Example: first int 300 and second int 100 give (100 + 300) * 1,000,000 = 400,000,000.
        return (this.durationSeconds + this.delaySeconds) * 1000000L;
    }
}
