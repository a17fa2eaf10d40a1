/*
 * Wraps an Android ColorFilter as a Compose color filter whose 20-float color matrix is read from
 * the native filter on first need and then cached in colorMatrix. equals and hashCode both go
 * through that matrix, so two wrappers of different native filters with the same matrix compare
 * equal. toString shows only what is cached and never reads the native filter.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class ColorMatrixFilter extends androidx.compose.ui.graphics.ColorFilter
{
    /**
     * Cache for the matrix; it stays null until getColorMatrix or hashCode fills it from the
     * native filter.
     */
    public float[] colorMatrix;

    /**
     * Returns the cached matrix, or reads it once from the native filter and stores it, so later
     * calls reuse the same array.
     */
    public final float[] getColorMatrix() {
        float[] colorMatrix;
        final float[] array = colorMatrix = this.colorMatrix;
        if (array == null) {
            final ColorFilter filter = getNativeColorFilter$ui_graphics_release();
            if (!(filter instanceof ColorMatrixColorFilter)) {
                // Only a ColorMatrixColorFilter carries a matrix that can be read back; any other
                // native filter makes this method throw.
                throw new IllegalArgumentException("Unable to obtain ColorMatrix from Android ColorMatrixColorFilter. This method was invoked on an unsupported Android version");
            }
            colorMatrix = ColorMatrixReader.INSTANCE.read((ColorMatrixColorFilter)filter);
            this.colorMatrix = colorMatrix;
        }
        return colorMatrix;
    }

    public final boolean equals(final Object o) {
        // Compares matrices element by element, so it throws when either side wraps a native
        // filter that is not a ColorMatrixColorFilter.
        return this == o || (o instanceof ColorMatrixFilter && Arrays.equals(this.getColorMatrix(), ((ColorMatrixFilter)o).getColorMatrix()));
    }

    public final int hashCode() {
        // Reads and caches the matrix when the wrapped filter supports it, so equal filters
        // hash alike; it is 0 when no matrix can be obtained.
        float[] colorMatrix = this.colorMatrix;
        if (colorMatrix == null && getNativeColorFilter$ui_graphics_release() instanceof ColorMatrixColorFilter) {
            colorMatrix = getColorMatrix();
        }
        int hashCode;
        if (colorMatrix != null) {
            hashCode = Arrays.hashCode(colorMatrix);
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }

    @NotNull
    public final String toString() {
        final StringBuilder sb = new StringBuilder("ColorMatrixColorFilter(colorMatrix=");
        // Reads the field directly, so a filter whose matrix was never requested prints
        // "colorMatrix=null".
        final float[] colorMatrix = this.colorMatrix;
        String string;
        if (colorMatrix == null) {
            string = "null";
        }
        else {
            string = Arrays.toString(colorMatrix);
        }
        sb.append(string);
        sb.append(')');
        return sb.toString();
    }

    public ColorMatrixFilter(final ColorFilter colorFilter) {
        super(colorFilter);
    }
}
