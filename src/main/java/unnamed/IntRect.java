/*
 * Immutable integer rectangle given by its left, top, right and bottom edges, with value equality
 * over all four edges and a shared ZERO instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class IntRect {

    @NotNull
    public static final IntRect ZERO = new IntRect(0, 0, 0, 0);

    public final int left;

    public final int top;

    public final int right;

    public final int bottom;

    /**
     * Edges are stored as given, with no check that left is at most right or that top is at most
     * bottom.
     */
    public IntRect(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntRect)) {
            return false;
        }
        IntRect intRect = (IntRect) obj;
        return this.left == intRect.left && this.top == intRect.top && this.right == intRect.right && this.bottom == intRect.bottom;
    }

    @Override
    public final int hashCode() {
        // Starts from left's hash times 31, feeds in top and then right through
        // IntHashUtils.combine with multiplier 31, and adds bottom's hash last.
        return Integer.hashCode(this.bottom) + IntHashUtils.combine(this.right, IntHashUtils.combine(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    @NotNull
    public final String toString() {
        // Output is "IntRect.fromLTRB(" with left, top, right and bottom, then ')'.
        return new StringBuilder("IntRect.fromLTRB(").append(this.left).append(", ").append(this.top).append(", ").append(this.right).append(", ").append(this.bottom).append(')').toString();
    }
}
