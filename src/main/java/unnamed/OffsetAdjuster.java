/*
 * Picks the offset a swipe settles on. adjust either returns the upper bound or keeps the lower
 * one, deciding by the sign of the velocity for fast releases and by the fractional position for
 * slow ones. The test is flipped for reversed layouts and for right-to-left horizontal ones.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class OffsetAdjuster extends Lambda implements Function3 {
    public final float $threshold;
    public final LayoutDirection $layoutDirection;
    public final DrawState $state;

    public OffsetAdjuster(DrawState drawState, LayoutDirection layoutDirection, float f) {
        super(3);
        this.$state = drawState;
        this.$layoutDirection = layoutDirection;
        this.$threshold = f;
    }

    @Override
    public final Object invoke(Object f, Object f2, Object f3) {
        return adjust(f, f2, f3);
    }

    public final Object adjust(Object f, Object f2, Object f3) {
        float velocity = ((Number) f).floatValue();
        float lowerBound = ((Number) f2).floatValue();
        float upperBound = ((Number) f3).floatValue();
        final DrawState state = this.$state;
        Orientation orientation = state.getLayout().getOrientation();
        // 0: below the velocity threshold, 1: positive velocity, 2: negative velocity
        int direction = 0;
        // Right-to-left horizontal layouts invert the stored reversed flag; vertical and
        // left-to-right layouts use it as is.
        boolean reversed;
        if (orientation == Orientation.Vertical) {
            reversed = ParallelismHolder.isReversed(state);
        } else if (this.$layoutDirection == LayoutDirection.Ltr) {
            reversed = ParallelismHolder.isReversed(state);
        } else if (!ParallelismHolder.isReversed(state)) {
            reversed = true;
        } else {
            reversed = false;
        }
        float extentFraction2 = ParallelismHolder.getSize(state) / state.getLayout().getScale();
        // Fractional part of the position; the int cast truncates toward zero, so 2.7 gives 0.7
        // and -1.3 gives -0.3.
        float extra = extentFraction2 - (int) extentFraction2;
        final Density density2 = state.density;
        // Below the density-converted velocity threshold, direction stays 0; otherwise positive
        // velocity sets 1 (upper bound returned) and negative sets 2 (lower bound kept).
        if (!(Math.abs(velocity) < density2.toPx(SwipeThresholds.VelocityThreshold))) {
            if (velocity > 0.0f) {
                direction = 1;
            } else {
                direction = 2;
            }
        }
        if (direction == 0) {
            // The tests run in order. A fraction above $threshold picks upper when reversed.
            // Otherwise a position of at least the minimum distance (capped at half the extent)
            // over the extent picks upper when not reversed. Otherwise the bound with the smaller
            // magnitude wins, and ties go to upper.
            if (Math.abs(extra) > this.$threshold ? reversed
                    : Math.abs(extentFraction2) >= Math.abs(Math.min(state.density.toPx(SwipeDefaults.MIN_DISTANCE_FRACTION), state.getExtent() / 2.0f) / state.getExtent()) ? !reversed
                    : !(Math.abs(lowerBound) < Math.abs(upperBound))) {
                lowerBound = upperBound;
            }
        } else if (direction != 1) {
            if (direction != 2) {
                lowerBound = 0.0f;
            }
        } else {
            lowerBound = upperBound;
        }
        return lowerBound;
    }
}
