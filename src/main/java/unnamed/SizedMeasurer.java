/*
 * Lets intrinsic sizes stand in for a real measurement. It wraps an IntrinsicMeasurable and
 * forwards parent data and all four intrinsic queries to it unchanged. measureConstrained answers
 * with a FixedBoundsNode sized from one intrinsic query: sizing picks which axis is computed, and
 * direction picks max or min.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.IntrinsicMeasurable;

public final class SizedMeasurer implements Measurable
{
    @NotNull
    public final IntrinsicMeasurable measurer;
    @NotNull
    public final IntrinsicBound direction;
    @NotNull
    public final IntrinsicSide sizing;

    public SizedMeasurer(@NotNull final IntrinsicMeasurable measurer, @NotNull final IntrinsicBound direction, @NotNull final IntrinsicSide sizing) {
        this.measurer = measurer;
        this.direction = direction;
        this.sizing = sizing;
    }

    @Override
    public final Object getParentData() {
        return this.measurer.getParentData();
    }

    @Override
    public final int maxIntrinsicWidth(final int n) {
        return this.measurer.maxIntrinsicWidth(n);
    }

    @Override
    public final int minIntrinsicWidth(final int n) {
        return this.measurer.minIntrinsicWidth(n);
    }

    @Override
    public final int minIntrinsicHeight(final int n) {
        return this.measurer.minIntrinsicHeight(n);
    }

    @Override
    public final int maxIntrinsicHeight(final int n) {
        return this.measurer.maxIntrinsicHeight(n);
    }

    @NotNull
    @Override
    public final BoundsNode measureConstrained(final long n) {
        // When sizing is Width, this asks for an intrinsic height at the constraint width and
        // passes it as FixedBoundsNode's first argument, with the width second. For any other
        // sizing, it asks for an intrinsic width at the constraint height and passes it second,
        // with the height first.
        final IntrinsicSide sizing = this.sizing;
        final IntrinsicSide width = IntrinsicSide.Width;
        // 32767 is used when the constraint is not fixed
        int n2 = 32767;
        if (sizing == width) {
            final IntrinsicMeasurable measurer = this.measurer;
            final IntrinsicBound direction = this.direction;
            final IntrinsicBound max = IntrinsicBound.Max;
            int height;
            // Only IntrinsicBound.Max selects the max query; any other direction uses the min
            // query.
            if (direction == max) {
                height = measurer.maxIntrinsicHeight(ConstraintsUtils.width(n));
            }
            else {
                height = measurer.minIntrinsicHeight(ConstraintsUtils.width(n));
            }
            // Example: a fixed width of 200 with direction Max gives
            // FixedBoundsNode(maxIntrinsicHeight(200), 200). When the width is not fixed, the
            // second argument stays 32767.
            if (ConstraintsUtils.hasFixedWidth(n)) {
                n2 = ConstraintsUtils.width(n);
            }
            return (BoundsNode)new FixedBoundsNode(height, n2);
        }
        final IntrinsicMeasurable measurer2 = this.measurer;
        final IntrinsicBound direction2 = this.direction;
        final IntrinsicBound max2 = IntrinsicBound.Max;
        int width2;
        if (direction2 == max2) {
            width2 = measurer2.maxIntrinsicWidth(ConstraintsUtils.height(n));
        }
        else {
            width2 = measurer2.minIntrinsicWidth(ConstraintsUtils.height(n));
        }
        // Mirrors the width branch: a fixed height of 120 gives FixedBoundsNode(120, intrinsic
        // width at 120), using the min or max query as direction decides.
        if (ConstraintsUtils.hasFixedHeight(n)) {
            n2 = ConstraintsUtils.height(n);
        }
        return (BoundsNode)new FixedBoundsNode(n2, width2);
    }
}
