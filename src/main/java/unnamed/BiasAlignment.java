/*
 * Computes where content of a given size sits inside a larger space from a bias, where -1 puts it
 * at the start, 0 in the center and 1 at the end. It can do this for both axes at once or, through
 * the nested Horizontal and Vertical classes, for one axis at a time. Each align method takes half
 * the leftover space, scales it by one plus the bias and rounds to an int. Horizontal results flip
 * their bias in any layout direction other than left-to-right, so the start follows the reading
 * direction; vertical results never flip. Equality and hashing go by the bias floats only.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.LayoutDirection;

public final class BiasAlignment implements Measurement {
    public final float horizontalBias;
    public final float verticalBias;

    /**
     * Single-axis horizontal alignment whose bias is mirrored for layouts that are not
     * left-to-right.
     */
    public static final class Horizontal implements Measurement.IntMeasure {
        public final float bias;

        public Horizontal(float biasValue) {
            this.bias = biasValue;
        }

        /**
         * Here i is the content size and i2 the available space. Example: i=20, i2=100 and bias -1
         * in left-to-right give round(0*40)=0; the same bias in right-to-left becomes 1 and gives
         * round(2*40)=80. Content larger than the space yields a negative offset.
         */
        public final int align(int i, int i2, LayoutDirection layoutDirection) {
            LayoutDirection layoutDirection2 = LayoutDirection.Ltr;
            float f = this.bias;
            if (layoutDirection != layoutDirection2) {
                f *= -1;
            }
            return Math.round((1.0f + f) * (((float) (i2 - i)) / 2.0f));
        }

        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Horizontal)) {
                return false;
            }
            // Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, which
            // matches Float.hashCode.
            if (Float.compare(this.bias, ((Horizontal) object).bias) == 0) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return Float.hashCode(this.bias);
        }

        public final String toString() {
            return new StringBuilder("Horizontal(bias=").append(this.bias).append(')').toString();
        }
    }

    public static final class Vertical implements Measurement.IntPairMeasure {
        public final float bias;

        public Vertical(float biasValue) {
            this.bias = biasValue;
        }

        /**
         * Same formula as Horizontal.align but with no direction flip: i=10, i2=50 and bias 0.5
         * give round(1.5*20)=30.
         */
        public final int align(int i, int i2) {
            return Math.round((1.0f + this.bias) * (((float) (i2 - i)) / 2.0f));
        }

        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Vertical)) {
                return false;
            }
            if (Float.compare(this.bias, ((Vertical) object).bias) == 0) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return Float.hashCode(this.bias);
        }

        public final String toString() {
            return new StringBuilder("Vertical(bias=").append(this.bias).append(')').toString();
        }
    }

    public BiasAlignment(float horizontal, float vertical) {
        this.horizontalBias = horizontal;
        this.verticalBias = vertical;
    }

    /**
     * Both longs pack a width in the high 32 bits and a height in the low 32 bits, and the result
     * packs the x and y offsets the same way through IntOffset. Example: size 20x10, space 100x50,
     * horizontal bias 0 and vertical bias 1 give x=round(1*40)=40 and y=round(2*20)=40.
     */
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        int i = (int) (size >> 32);
        int i2 = (int) (space >> 32);
        float f = ((float) (i2 - i)) / 2.0f;
        // The mask keeps only the low 32 bits, that is, the height.
        int i3 = (int) (size & 4294967295L);
        int i4 = (int) (space & 4294967295L);
        float f2 = ((float) (i4 - i3)) / 2.0f;
        LayoutDirection layoutDirection2 = LayoutDirection.Ltr;
        float f3 = this.horizontalBias;
        if (layoutDirection != layoutDirection2) {
            f3 *= -1;
        }
        return IntOffsetKt.IntOffset(Math.round((f3 + 1.0f) * f), Math.round((1.0f + this.verticalBias) * f2));
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) object;
        if (Float.compare(this.horizontalBias, biasAlignment.horizontalBias) != 0) {
            return false;
        }
        if (Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the two biases as 31 times the horizontal hash plus the vertical hash, so equal
        // objects get equal hashes.
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("BiasAlignment(horizontalBias=");
        sb.append(this.horizontalBias);
        sb.append(", verticalBias=");
        return sb.append(this.verticalBias).append(')').toString();
    }
}
