/*
 * Interpolator3 that stores a time value and a size. It hands all interpolation and sampling to a
 * VectorInterpolator built over a TimedEasing with the same time, size and easing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.animation.core.AnimationVector;

public final class SizedInterpolator<V extends AnimationVector> implements Interpolator3<V> {
    public final int capacity;

    public final int size;

    @NotNull
    public final VectorInterpolator<V> delegate;

    public SizedInterpolator(int time, int size, @NotNull Easing2 easing) {
        // getCapacity reports the time argument given to the constructor.
        this.capacity = time;
        this.size = size;
        this.delegate = new VectorInterpolator<V>(new TimedEasing(time, size, easing));
    }

    @Override
    public final int getCapacity() {
        return this.capacity;
    }

    @Override
    @NotNull
    public final V interpolate(long time, @NotNull V start, @NotNull V end, @NotNull V out) {
        return delegate.interpolate(time, start, end, out);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    @NotNull
    public final V sample(long time, @NotNull V start, @NotNull V end, @NotNull V out) {
        return delegate.sample(time, start, end, out);
    }
}
