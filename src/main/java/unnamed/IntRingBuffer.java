/*
 * A growable int FIFO buffer in a power-of-two array, indexed with a bit mask instead of a modulo.
 * Values are written at head, and tail marks the oldest element. When a write makes head catch up
 * with tail, add doubles the array and unrolls the wrapped contents to index 0. The fields are
 * public and unsynchronized.
 */
package unnamed;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class IntRingBuffer {
    public int head;
    @NotNull
    public int[] elements;
    public int mask;
    public int tail;

    public IntRingBuffer() {
        // 8 is already a power of two, so the capacity starts at 8 and mask is 7.
        int i = 8;
        if (Integer.bitCount(8) != 1) {
            i = Integer.highestOneBit(7) << 1;
        }
        this.mask = i - 1;
        this.elements = new int[i];
    }

    public final void add(int i) {
        this.elements[this.head] = i;
        // Masking wraps the index: with mask 7, head 7 becomes 0.
        this.head = (this.head + 1) & this.mask;
        // When full, double the capacity and unroll the wrapped contents to the start.
        if (this.head == this.tail) {
            int length = this.elements.length;
            // Example: capacity 8 and tail 3. Elements 3..7 (i2 = 5 of them) move to positions
            // 0..4 of a 16-slot array, elements 0..2 go to 5..7, and then tail = 0, head = 8 and
            // mask = 15.
            int i2 = length - this.tail;
            int i3 = length << 1;
            // If doubling overflows int, i3 is negative, and the method throws instead of
            // allocating.
            if (i3 >= 0) {
                int[] iArr = new int[i3];
                ArraysKt.copyInto(this.elements, iArr, 0, this.tail, length);
                ArraysKt.copyInto(this.elements, iArr, i2, 0, this.tail);
                this.elements = iArr;
                this.tail = 0;
                this.head = length;
                this.mask = i3 - 1;
                return;
            }
            throw new RuntimeException("Max array capacity exceeded");
        }
    }
}
