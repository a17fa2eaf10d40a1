/*
 * Polynomial over a Galois field, with coefficients stored from the highest degree down to the
 * constant term. It supports degree, addition (which is the same as subtraction) and printing in
 * powers of the field's generator "a".
 */
package unnamed;

public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    public GenericGFPoly(GenericGF genericGF, int[] iArr) {
        // An empty coefficient array is rejected. The zero polynomial is {0}.
        if (iArr.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = genericGF;
        int length = iArr.length;
        // A single coefficient, or a nonzero leading one, is stored as given. The caller's array
        // is kept, not copied.
        if (length <= 1 || iArr[0] != 0) {
            this.coefficients = iArr;
            return;
        }
        int i = 1;
        // Leading zeros are skipped. For example, {0,0,3,5} starts at index 2 and becomes {3,5}.
        while (i < length && iArr[i] == 0) {
            i++;
        }
        // All zeros, such as {0,0,0}, collapse to {0}.
        if (i == length) {
            this.coefficients = new int[]{0};
            return;
        }
        int[] iArr2 = new int[(length - i)];
        this.coefficients = iArr2;
        System.arraycopy(iArr, i, iArr2, 0, iArr2.length);
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly genericGFPoly) {
        GenericGFPoly genericGFPoly2 = genericGFPoly;
        if (!this.field.equals(genericGFPoly2.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (this.coefficients[0] == 0) {
            return genericGFPoly2;
        } else {
            if (genericGFPoly2.coefficients[0] == 0) {
                return this;
            }
            int[] iArr = this.coefficients;
            int[] iArr2 = genericGFPoly2.coefficients;
            // Swaps so that iArr is the longer array. The unmatched high-order terms of the longer
            // array are copied as they are.
            if (iArr.length <= iArr2.length) {
                iArr = genericGFPoly2.coefficients;
                iArr2 = this.coefficients;
            }
            int[] iArr3 = new int[iArr.length];
            int length = iArr.length - iArr2.length;
            System.arraycopy(iArr, 0, iArr3, 0, length);
            for (int i = length; i < iArr.length; i++) {
                // In a characteristic-2 field, adding and subtracting coefficients are both XOR.
                // For example, {1,2,3}+{4,5} gives {1,2^4,3^5} = {1,6,6}.
                iArr3[i] = iArr2[i - length] ^ iArr[i];
            }
            // The constructor strips any leading terms that cancelled to zero.
            return new GenericGFPoly(this.field, iArr3);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int[] iArr = this.coefficients;
            // Maps a degree to its array index. For degree 2 in {1,6,6} this reads index 0.
            int i = iArr[(iArr.length - 1) - degree];
            if (i != 0) {
                if (i < 0) {
                    sb.append(" - ");
                    i = -i;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // The coefficient is printed through the field's logTable lookup. A coefficient of
                // 1 is omitted except on the constant term.
                if (degree == 0 || i != 1) {
                    GenericGF genericGF = this.field;
                    if (i == 0) {
                        genericGF.getClass();
                        throw new IllegalArgumentException();
                    }
                    int i2 = genericGF.logTable[i];
                    if (i2 == 0) {
                        sb.append('1');
                    } else if (i2 == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(i2);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
