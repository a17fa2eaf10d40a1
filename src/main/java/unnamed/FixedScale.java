/*
 * Scale strategy that returns the same factor for both axes, ignoring the source and destination
 * sizes passed to computeScaleFactor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class FixedScale implements ScaleStrategy {
    public final float value;

    /**
     * The only constructor sets the factor to 1, so every instance scales by 1 on both axes.
     */
    public FixedScale() {
        this.value = 1.0f;
    }

    @Override
    public final long computeScaleFactor(long srcSize, long dstSize) {
        return ScaleFactors.pack(this.value, this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedScale)) {
            return false;
        }
        // Float.compare counts NaN as equal to itself and 0.0 as different from -0.0, unlike the
        // == operator.
        return Float.compare(this.value, ((FixedScale) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    @NotNull
    public final String toString() {
        return ComposeHashHelper.appendFloatAndChar(new StringBuilder("FixedScale(value="), this.value, ')');
    }
}
