/*
 * Shader that paints one solid color, stored as a packed long.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SolidColorBrush extends Shader2 {
    public final long value;

    public SolidColorBrush(long j) {
        this.value = j;
    }

    @Override
    public final void applyTo(float f, long j, @NotNull PaintWrapper paintWrapper) {
        // Opacity is carried in the color, so the paint alpha is reset to 1 and f scales the
        // color's own alpha. For example, a color alpha of 0.8 with f of 0.5 becomes 0.4.
        paintWrapper.setAlpha(1.0f);
        paintWrapper.setColor(f != 1.0f ? ColorValue.copyWithAlpha(this.value, ColorValue.alpha(this.value) * f) : this.value);
        // Clears any shader already on the paint so that the plain color is drawn.
        if (paintWrapper.getShader() != null) {
            paintWrapper.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolidColorBrush)) {
            return false;
        }
        // Equality goes through ColorValue.areEqual on the packed values, and hashCode uses the
        // same long.
        return ColorValue.areEqual(this.value, ((SolidColorBrush) obj).value);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    @NotNull
    public final String toString() {
        return "SolidColor(value=" + ((Object) ColorValue.asString(this.value)) + ')';
    }
}
