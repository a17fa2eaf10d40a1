/*
 * Immutable pair of an int and a boolean with value equality; EMPTY is the (0, false) pair.
 */
package unnamed;

public final class IntBoolPair {
    public static final IntBoolPair EMPTY = new IntBoolPair(0, false);
    public final int first;
    public final boolean second;

    public IntBoolPair(int first, boolean second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || IntBoolPair.class != other.getClass()) return false;
        IntBoolPair that = (IntBoolPair) other;
        return this.first == that.first && this.second == that.second;
    }

    @Override
    public final int hashCode() {
        // The hash is first doubled, plus one for true: (3, true) gives 7 and (3, false) gives 6;
        // the shift drops the top bit of first.
        return (this.first << 1) + (this.second ? 1 : 0);
    }
}
