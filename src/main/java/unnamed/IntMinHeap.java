/*
 * Binary max-heap of ints stored level by level in an ArrayList. The parent of slot i is (i + 1) /
 * 2 - 1 and its children are 2i + 1 and 2i + 2. offer sifts a new value up. poll repeatedly moves
 * the last element to the root and sifts it down until the root differs from the removed maximum.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Max-heap of ints backed by an ArrayList; poll() removes every copy of the largest value.
 */
public final class IntMinHeap {
    @NotNull
    public final List<Integer> values;

    public IntMinHeap(int max) {
        this.values = new ArrayList<>();
    }

    public final void offer(int value) {
        // skip a value equal to the current first or last element
        if (!values.isEmpty() && ((Number)values.get(0)).intValue() == value) {
            return;
        } else if (!values.isEmpty() && ((Number)values.get(values.size() - 1)).intValue() == value) {
            return;
        }

        int index = values.size();
        values.add(value);

        int i;
        while(index > 0) {
            // Parent slot: for index 4, (5 >>> 1) - 1 = 1; for index 1 or 2, it is 0.
            i = (index + 1 >>> 1) - 1;
            int cmp = ((Number)values.get(i)).intValue();
            // Stops once the parent is at least the value, keeping every parent >= its children.
            if (value <= cmp) {
                break;
            }

            // Moves the smaller parent down into the hole instead of swapping; value is written
            // once, after the loop.
            values.set(index, cmp);
            index = i;
        }

        values.set(index, value);
    }

    public final int poll() {
        if (!(values.size() > 0)) {
            throw new IllegalStateException("Set is empty");
        } else {
            int old = ((Number)values.get(0)).intValue();

            // Loops so every copy of old that reaches the root is removed. Copies can exist
            // because offer only rejects values equal to the first or last slot.
            while (!values.isEmpty() && ((Number)values.get(0)).intValue() == old) {

                // Overwrites the root with the last element, then drops the last slot; a
                // one-element list becomes empty and the loop ends.
                values.set(0, CollectionsKt.last(values));
                values.remove(values.size() - 1);
                int length = values.size();

                // sift the new root down
                int x;
                int next;
                // Only slots below length / 2 have a left child, so sifting stops at the leaves.
                for(x = 0; x < (length >>> 1); x = next) {
                    int current = ((Number)values.get(x)).intValue();
                    int right = 2 * (x + 1);
                    int left = right - 1;
                    int leftValue = ((Number)values.get(left)).intValue();
                    // Takes the right child only when it exists and is strictly larger than the
                    // left one.
                    if (right < length && ((Number)values.get(right)).intValue() > leftValue) {
                        int rightValue = ((Number)values.get(right)).intValue();
                        if (rightValue <= current) {
                            break;
                        }

                        values.set(x, rightValue);
                        values.set(right, current);
                        next = right;
                    } else {
                        if (leftValue <= current) {
                            break;
                        }

                        values.set(x, leftValue);
                        values.set(left, current);
                        next = left;
                    }
                }


            }
            return old;
        }
    }
}
