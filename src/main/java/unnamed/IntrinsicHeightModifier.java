/*
 * Sizes content to its intrinsic height. sizeMode chooses the content's min intrinsic height when
 * it is Min and the max intrinsic height otherwise, measured at the incoming maximum width.
 * Content constraints fix the height at that value and leave the width open from 0 to
 * Integer.MAX_VALUE. Both intrinsic-height queries on this node answer with the chosen mode's
 * height.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;
import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.internal.InlineClassHelperKt;

public final class IntrinsicHeightModifier extends IntrinsicSizeModifier
{
    @NotNull
    public IntrinsicSize sizeMode;
    public boolean enforceIncoming;

    @Override
    public final long calculateContentConstraints(@NotNull final MeasurableNode measurable, final long n) {
        final int n2 = 0;
        int i;
        if (this.sizeMode == IntrinsicSize.Min) {
            i = measurable.minIntrinsicHeight(ConstraintsUtils.getMaxWidth(n));
        }
        else {
            i = measurable.maxIntrinsicHeight(ConstraintsUtils.getMaxWidth(n));
        }
        final int n3 = n2;
        int j = i;
        // A negative intrinsic height is clamped to 0, so j is never below 0 when it reaches the
        // check.
        if (i < 0) {
            j = n3;
        }
        if (j >= 0) {
            return ConstraintsKt.Constraints(0, Integer.MAX_VALUE, j, j);
        }
        InlineClassHelperKt.throwIllegalArgumentException("height(" + j + ") must be >= 0");
        throw null;
    }

    @Override
    public final boolean getEnforceIncoming() {
        return this.enforceIncoming;
    }

    @Override
    public final int maxIntrinsicHeight(@NotNull final IntrinsicScope measureScope, @NotNull final IntrinsicMeasurable intrinsicMeasurable, final int n) {
        int n2;
        if (this.sizeMode == IntrinsicSize.Min) {
            n2 = intrinsicMeasurable.minIntrinsicHeight(n);
        }
        else {
            n2 = intrinsicMeasurable.maxIntrinsicHeight(n);
        }
        return n2;
    }

    @Override
    public final int minIntrinsicHeight(@NotNull final IntrinsicScope measureScope, @NotNull final IntrinsicMeasurable intrinsicMeasurable, final int n) {
        int n2;
        if (this.sizeMode == IntrinsicSize.Min) {
            n2 = intrinsicMeasurable.minIntrinsicHeight(n);
        }
        else {
            n2 = intrinsicMeasurable.maxIntrinsicHeight(n);
        }
        return n2;
    }
}
