/*
 * A measure scope that reports its own layout direction while forwarding every density and unit
 * conversion to a wrapped scope, and that builds measure results from a size. Callers get the
 * wrapped scope's density, font scale and lookahead state unchanged; only getLayoutDirection and
 * createSurface differ from the wrapped scope.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.LayoutDirection;

public final class DensityScopeDelegate implements SurfaceFactory, MeasureScope2 {

    @NotNull
    public final LayoutDirection layoutDirection;
    /**
     * The wrapped scope that every conversion method delegates to.
     */
    public final MeasureScope2 density;

    public DensityScopeDelegate(@NotNull MeasureScope2 measureScope, @NotNull LayoutDirection layoutDirection) {
        this.layoutDirection = layoutDirection;
        this.density = measureScope;
    }

    /**
     * Density queries and conversions return exactly what the wrapped scope returns, so rounding
     * and font scaling follow its rules.
     */
    @Override // unnamed.MeasureScope2
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override // unnamed.MeasureScope2
    public final long dpToSp(float value) {
        return this.density.dpToSp(value);
    }

    @Override // unnamed.MeasureScope2
    public final boolean isLookingAhead() {
        return this.density.isLookingAhead();
    }

    @Override // unnamed.MeasureScope2
    public final float dpToPx(float value) {
        return this.density.dpToPx(value);
    }

    @Override // unnamed.SurfaceFactory
    @NotNull
    public final MeasureResult createSurface(int width, int height, @NotNull Map alignmentLines, @NotNull Function1 placementBlock) {
        // Negative sizes are clamped to zero rather than rejected, so a width of -5 becomes 0.
        if (width < 0) {
            width = 0;
        }
        if (height < 0) {
            height = 0;
        }
        // Each dimension must fit in 24 bits: masking with the complement of 0xffffff leaves bits
        // set only for values above 16777215, so 16777215 passes and 16777216 (0x1000000) fails.
        if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
            AndroidFontResolver.throwIllegalState("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
            throw null;
        }
        // SizedMeasureResult takes width, then alignment lines, then height, so the argument order
        // here differs from this method's.
        return new SizedMeasureResult(width, alignmentLines, height);
    }

    @Override // unnamed.MeasureScope2
    public final int roundSpToPx(long value) {
        return this.density.roundSpToPx(value);
    }

    @Override // unnamed.MeasureScope2
    public final float spToPx(long value) {
        return this.density.spToPx(value);
    }

    @Override // unnamed.MeasureScope2
    public final int roundDpToPx(float value) {
        return this.density.roundDpToPx(value);
    }

    @Override // unnamed.MeasureScope2
    public final long dpSizeToSize(long value) {
        return this.density.dpSizeToSize(value);
    }

    @Override // unnamed.MeasureScope2
    public final float getDensity() {
        return this.density.getDensity();
    }

    /**
     * The only MeasureScope2 value not taken from the wrapped scope.
     */
    @Override // unnamed.MeasureScope2
    @NotNull
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override // unnamed.MeasureScope2
    public final float pxToDp(int value) {
        return this.density.pxToDp(value);
    }

    @Override // unnamed.MeasureScope2
    public final float floatPxToDp(float value) {
        return this.density.floatPxToDp(value);
    }

    @Override // unnamed.MeasureScope2
    public final long sizeToDpSize(long value) {
        return this.density.sizeToDpSize(value);
    }

    @Override // unnamed.MeasureScope2
    public final long pxToSp(int value) {
        return this.density.pxToSp(value);
    }

    @Override // unnamed.MeasureScope2
    public final float spToDp(long value) {
        return this.density.spToDp(value);
    }

    @Override // unnamed.MeasureScope2
    public final long floatPxToSp(float value) {
        return this.density.floatPxToSp(value);
    }
}
