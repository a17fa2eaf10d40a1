/*
 * Mutable pair of doubles for a complex number, with value equality and hashing over both parts.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ComplexDouble {

    /**
     * The fields are public and mutable, so changing them changes what equals and hashCode return.
     */
    public double real; // real
    public double imaginary; // imaginary

    // Constructor
    public ComplexDouble(double p0, double p1) {
        real = p0;
        imaginary = p1;
    }

    public final boolean equals(Object p0) {
        if (this == p0) return true;
        if (!(p0 instanceof ComplexDouble)) return false;

        ComplexDouble cDouble = (ComplexDouble) p0;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal values hash alike.
        if (Double.compare(real, cDouble.real) != 0) return false;
        return Double.compare(imaginary, cDouble.imaginary) == 0;
    }

    public final int hashCode() {
        int result = Double.hashCode(real);
        return Double.hashCode(imaginary) + result * 31;
    }

    @NotNull
    public final String toString() {
        return "ComplexDouble(_real=" + real + ", _imaginary=" + imaginary + ")";
    }
}
