/*
 * A growable list of primitive ints that presents boxed Integer values through the standard List
 * API. The live values sit in the first count slots of elements, and slots past count are ignored
 * by every read. Each method that changes the list calls ensureMutable before writing, and growth
 * goes through CapacityUtil.newCapacity. A bulk add whose source is another IntArrayList2 copies
 * array to array, while any other collection is handled by the superclass.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList2 extends ProtoListBase implements RandomAccess, IntProtoList {
    public int[] elements;
    public int count;

    static {
        new IntArrayList2(new int[0], 0).mutable = false;
    }

    /**
     * Starts with room for ten values and no elements.
     */
    public IntArrayList2() {
        this(new int[10], 0);
    }

    @Override // java.util.AbstractList
    public final void add(int index, Object obj) {
        // The cast runs before ensureMutable, so a non-Integer argument throws ClassCastException
        // even on a list that rejects writes.
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        // An index equal to count is allowed and appends at the end.
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException(FlacExtractorFactory.concatWithNumber(index, "Index:", ", Size:").append(this.count).toString());
        }
        int size = this.count;
        int[] iArr = this.elements;
        // With spare room the tail shifts right by one in place: for count 3 and index 1, slots
        // 1..2 move to 2..3.
        if (size < iArr.length) {
            System.arraycopy(iArr, index, iArr, index + 1, size - index);
        } else {
            // When the array is full, the new array is filled in two copies that leave a gap at
            // index, so the tail is not shifted a second time.
            int[] iArr2 = new int[CapacityUtil.newCapacity(size, 3, 2, 1)];
            System.arraycopy(iArr, 0, iArr2, 0, index);
            System.arraycopy(this.elements, index, iArr2, index + 1, this.count - index);
            this.elements = iArr2;
        }
        this.elements[index] = intValue;
        this.count++;
        this.modCount++;
    }

    @Override // unnamed.ProtoListBase, java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean add(Object obj) {
        addInt(((Integer) obj).intValue());
        return true;
    }

    @Override // unnamed.ProtoUtil.ProtoList
    public final ProtoUtil.ProtoList mutableCopyWithCapacity(int capacity) {
        // A capacity below count would cut off live values.
        if (capacity < this.count) {
            throw new IllegalArgumentException();
        }
        // The copy gets its own array, padded with zeros past count, so writes to it do not reach
        // this list.
        return new IntArrayList2(Arrays.copyOf(this.elements, capacity), this.count);
    }

    /**
     * Valid indexes run from 0 to count - 1, one fewer than add(int, Object) accepts.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= this.count) {
            throw new IndexOutOfBoundsException(FlacExtractorFactory.concatWithNumber(index, "Index:", ", Size:").append(this.count).toString());
        }
    }

    public final void addInt(int value) {
        ensureMutable();
        int size = this.count;
        int[] iArr = this.elements;
        // The array is replaced only when every slot is taken.
        if (size == iArr.length) {
            int[] iArr2 = new int[CapacityUtil.newCapacity(size, 3, 2, 1)];
            System.arraycopy(iArr, 0, iArr2, 0, size);
            this.elements = iArr2;
        }
        int[] iArr3 = this.elements;
        int position = this.count;
        this.count = position + 1;
        iArr3[position] = value;
    }

    @Override // unnamed.ProtoListBase, java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoUtil.charset;
        // Throws NullPointerException on a null collection before any work is done.
        collection.getClass();
        if (!(collection instanceof IntArrayList2)) {
            return super.addAll(collection);
        }
        IntArrayList2 intArrayList2 = (IntArrayList2) collection;
        int otherSize = intArrayList2.count;
        if (otherSize == 0) {
            return false;
        }
        int size = this.count;
        // Rejects a total that would overflow int: for size Integer.MAX_VALUE - 5 and otherSize 10
        // this throws rather than wrapping to a negative size.
        if (Integer.MAX_VALUE - size < otherSize) {
            throw new OutOfMemoryError();
        }
        int newSize = otherSize + size;
        int[] iArr = this.elements;
        // Grows to exactly the needed length, with no spare slots.
        if (newSize > iArr.length) {
            this.elements = Arrays.copyOf(iArr, newSize);
        }
        System.arraycopy(intArrayList2.elements, 0, this.elements, this.count, intArrayList2.count);
        this.count = newSize;
        this.modCount++;
        return true;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override // unnamed.ProtoListBase, java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other kinds of list are compared element by element by the superclass.
        if (!(obj instanceof IntArrayList2)) {
            return super.equals(obj);
        }
        IntArrayList2 intArrayList2 = (IntArrayList2) obj;
        if (this.count != intArrayList2.count) {
            return false;
        }
        int[] iArr = intArrayList2.elements;
        // Stops at count, so stale values past the end never affect equality.
        for (int i = 0; i < this.count; i++) {
            if (this.elements[i] != iArr[i]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int index) {
        checkIndex(index);
        return Integer.valueOf(this.elements[index]);
    }

    @Override // unnamed.ProtoListBase, java.util.AbstractList, java.util.Collection, java.util.List
    public final int hashCode() {
        // Follows the List.hashCode formula, and Integer.hashCode is the value itself, so an equal
        // list of Integers of any kind gets the same hash.
        int hash = 1;
        for (int i = 0; i < this.count; i++) {
            hash = (hash * 31) + this.elements[i];
        }
        return hash;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        // A null or non-Integer argument is never found.
        if (!(obj instanceof Integer)) {
            return -1;
        }
        int intValue = ((Integer) obj).intValue();
        int size = this.count;
        for (int i = 0; i < size; i++) {
            if (this.elements[i] == intValue) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        int[] iArr = this.elements;
        int removed = iArr[index];
        int size = this.count;
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(iArr, index + 1, iArr, index, (size - index) - 1);
        }
        this.count--;
        this.modCount++;
        return Integer.valueOf(removed);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Moves the tail down over the range: with count 5, fromIndex 1 and toIndex 3, slots 3..4
        // move to 1..2 and count becomes 3.
        if (toIndex >= fromIndex) {
            int[] iArr = this.elements;
            System.arraycopy(iArr, toIndex, iArr, fromIndex, this.count - toIndex);
            this.count -= toIndex - fromIndex;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int index, Object obj) {
        // Replacing a value leaves the size unchanged, so modCount is not increased.
        int intValue = ((Integer) obj).intValue();
        ensureMutable();
        checkIndex(index);
        int[] iArr = this.elements;
        int previous = iArr[index];
        iArr[index] = intValue;
        return Integer.valueOf(previous);
    }

    @Override // unnamed.ProtoListBase, java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.count;
    }

    /**
     * Takes the given array as storage without copying it, so size must not exceed its length.
     */
    public IntArrayList2(int[] iArr, int size) {
        this.elements = iArr;
        this.count = size;
    }
}
