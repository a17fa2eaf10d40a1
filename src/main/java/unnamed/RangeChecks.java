/*
 * checkToIndex throws IndexOutOfBoundsException, naming both values, only when toIndex exceeds
 * size, so 5 with size 5 passes. Both constructors do nothing.
 */
package unnamed;

public class RangeChecks {
    public RangeChecks() {
    }

    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public RangeChecks(int i) {
    }
}
