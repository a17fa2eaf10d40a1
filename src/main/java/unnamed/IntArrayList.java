/*
 * Growable list of primitive ints, backed by the array values whose first size slots are live. The
 * Object-based List methods box and unbox Integer values. Every mutating method calls
 * ensureMutable first. equals, addAll and hashCode work directly on the arrays when both sides are
 * IntArrayList; other collections fall back to the superclass.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractMutableList implements RandomAccess, IntList {
    /**
     * Invariant: 0 <= size <= values.length. Slots at and beyond size hold stale or zero values
     * and are never read.
     */
    public int size;
    public int[] values;

    static {
        new IntArrayList(new int[0], 0).isMutable = false;
    }

    public IntArrayList() {
        this(new int[10], 0);
    }

    /**
     * The array is adopted as is, without a copy, so the caller must pass size <= result.length
     * and not keep writing to the array.
     */
    public IntArrayList(int[] result, int size2) {
        this.values = result;
        this.size = size2;
    }

    @Override
    public final void add(int i, Object t) {
        // The unboxing happens before ensureMutable, so a non-Integer argument throws
        // ClassCastException even on an immutable list.
        int value = ((Integer) t).intValue();
        ensureMutable();
        // i == size is allowed and appends at the end.
        if (i < 0 || i > this.size) {
            throw new IndexOutOfBoundsException(FlacExtractorFactory.concatWithNumber(i, "Index:", ", Size:").append(this.size).toString());
        }
        int[] array = this.values;
        if (this.size < array.length) {
            // Room is left, so the tail shifts right in place. For example, with size 4 and i = 1,
            // the elements at 1..3 move to 2..4.
            System.arraycopy(array, i, array, i + 1, (this.size - i));
        } else {
            // When full, the head and tail are copied separately into a larger array, leaving the
            // gap at i for the new value.
            int saveValues[] = new int[GrowthPolicy.newCapacity(this.size, 3, 2, 1)];
            System.arraycopy(this.values, 0, saveValues, 0, i);
            System.arraycopy(this.values, i, saveValues, i + 1, this.size - i);
            this.values = saveValues;
        }
        this.values[i] = value;
        this.size++;
        ++modCount;
    }

    @Override
    public final boolean add(Object value) {
        addInt((Integer) value);
        return true;
    }

    @Override
    public final Internal.ProtobufList mutableCopyWithCapacity(int capacity) {
        // The copy keeps the first size values and pads with zeros up to capacity. A capacity
        // below size is rejected.
        if (capacity >= this.size) {
            return new IntArrayList(Arrays.copyOf(this.values, capacity), this.size);
        }
        throw new IllegalArgumentException();
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(FlacExtractorFactory.concatWithNumber(index, "Index:", ", Size:").append(this.size).toString());
        }
    }

    public final void addInt(int i) {
        ensureMutable();
        int i2 = this.size;
        int[] array = this.values;
        // Grows only when the array is exactly full. With the default capacity of 10, the eleventh
        // addInt triggers the reallocation.
        if (i2 == array.length) {
            int[] newArray = new int[GrowthPolicy.newCapacity(i2, 3, 2, 1)];
            System.arraycopy(array, 0, newArray, 0, i2);
            this.values = newArray;
        }
        this.values[this.size++] = i;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = Internal.UTF_8;
        // getClass makes a null collection fail here with NullPointerException before any work is
        // done.
        collection.getClass();
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int i = intArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards against int overflow: with size Integer.MAX_VALUE - 1, adding 2 elements throws
        // instead of wrapping to a negative size.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        int[] array = this.values;
        // The array grows to exactly the combined size, with no spare headroom, so the next single
        // add reallocates again.
        if (i3 > array.length) {
            this.values = Arrays.copyOf(array, i3);
        }
        // Only the other list's live prefix is copied, never its stale slots.
        System.arraycopy(intArrayList.values, 0, this.values, this.size, intArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntArrayList)) {
            // For any other list type, the superclass compares elements one by one.
            return super.equals(o);
        }
        IntArrayList intArrayList = (IntArrayList) o;
        if (this.size != intArrayList.size) {
            return false;
        }
        int[] otherValues = intArrayList.values;
        for (int i = 0; i < this.size; i++) {
            if (this.values[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Integer.valueOf(this.values[i]);
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // This matches the java.util.List hash of the same Integer values. For [1, 2]: 31*1+1
            // = 32, then 32*31+2 = 994.
            i = (i * 31) + this.values[i2];
        }
        return i;
    }

    @Override
    public final int indexOf(Object o) {
        // Any non-Integer argument, including a Long of equal value, is never found.
        if (!(o instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) o).intValue();
        int size2 = size();
        for (int i = 0; i < size2; i++) {
            if (this.values[i] == intValue) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        int[] array = this.values;
        int i2 = array[i];
        int i3 = this.size;
        // Removing the last element needs no shift. Its old value stays in the array past size.
        if (i < i3 - 1) {
            System.arraycopy(array, i + 1, array, i, (i3 - i) - 1);
        }
        this.size--;
        this.modCount++;
        return Integer.valueOf(i2);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        int[] array = this.values;
        // Moves the tail left over the removed span. For example, with size 6, removeRange(1, 3)
        // copies indices 3..5 to 1..3 and leaves size 4. Only toIndex < fromIndex is rejected
        // here.
        System.arraycopy(array, i2, array, i, this.size - i2);
        this.size -= i2 - i;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        checkIndex(i);
        int[] array = this.values;
        // The old value is returned. set does not bump modCount, since the structure is unchanged.
        int saveRange = array[i];
        array[i] = intValue;
        return Integer.valueOf(saveRange);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
