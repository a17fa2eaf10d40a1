/*
 * Immutable holder of five nullable strings with value equality.
 */
package unnamed;
import androidx.media3.common.util.Util;

public final class StringQuintuple {
    public final String firstValue;
    public final String secondValue;
    public final String thirdValue;
    public final String fourthValue;
    public final String fifthValue;

    public StringQuintuple(String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringQuintuple)) {
            return false;
        }
        StringQuintuple sqt = (StringQuintuple)other;
        // Util.areEqual treats two nulls as equal, so instances with the same fields null still
        // compare equal.
        return Util.areEqual(firstValue, sqt.firstValue) && Util.areEqual(secondValue, sqt.secondValue) && Util.areEqual(thirdValue, sqt.thirdValue) && Util.areEqual(fourthValue, sqt.fourthValue) && Util.areEqual(fifthValue, sqt.fifthValue);
    }

    @Override
    public final int hashCode() {
        // The hash starts at 527, which is 17 times 31, and folds in each field with factor 31,
        // using 0 for null. Five null fields hash to 486695567.
        int value = 527 + (firstValue != null ? firstValue.hashCode() : 0);
        value = 31 * value + (secondValue != null ? secondValue.hashCode() : 0);
        value = 31 * value + (thirdValue != null ? thirdValue.hashCode() : 0);
        value = 31 * value + (fourthValue != null ? fourthValue.hashCode() : 0);
        return 31 * value + (fifthValue != null ? fifthValue.hashCode() : 0);
    }
}
