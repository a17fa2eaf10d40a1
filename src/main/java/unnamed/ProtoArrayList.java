/*
 * Array-backed random-access list whose elements live in array[0, size); the array may be longer
 * than size to leave room for growth. Mutators call ensureMutable first and increment modCount
 * after changing contents. Reads check the index against size, not against the array length. EMPTY
 * is a shared zero-length instance frozen by clearing mutable, and mutableCopyWithCapacity gives a
 * new list backed by its own copied array.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ProtoArrayList<E> extends AbstractProtoList<E> implements RandomAccess {
    public static final ProtoArrayList<Object> EMPTY;

    static {
        ProtoArrayList<Object> protoArrayList = new ProtoArrayList<>(0, new Object[0]);
        EMPTY = protoArrayList;
        // Marked immutable once built, because every user of EMPTY shares this one instance.
        protoArrayList.mutable = false;
    }

    public E[] array;
    public int size;

    /**
     * The given array is stored as passed, not copied; size must not exceed elements.length,
     * because add relies on that to detect a full array.
     */
    public ProtoArrayList(int size, Object[] elements) {
        this.array = (E[]) elements;
        this.size = size;
    }

    @Override
    public final ProtoInternal.ProtoList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements, so it is rejected; Arrays.copyOf pads any
        // extra slots with null.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new ProtoArrayList(this.size, Arrays.copyOf(this.array, capacity));
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(FlacExtractorFactory.concatWithNumber(index, "Index:", ", Size:").append(this.size).toString());
        }
    }

    @Override
    public final E get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public final E remove(int index) {
        ensureMutable();
        checkIndex(index);
        E displacedData = this.array[index];
        int length = this.size;
        // Shifts the tail left by one slot; removing the last element needs no copy.
        if (index < length - 1) {
            System.arraycopy(this.array, index + 1, this.array, index, (length - index) - 1);
        }
        this.size--;
        modCount++;
        return displacedData;
    }

    @Override
    public final E set(int index, E element) {
        ensureMutable();
        checkIndex(index);
        E e = this.array[index];
        this.array[index] = element;
        modCount++;
        return e;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(E element) {
        ensureMutable();
        int currentSize = this.size;
        E[] elements = this.array;
        if (currentSize == elements.length) {
            // Grows to size*3/2 + 1, so a full array of 4 becomes 7. The +1 lets a zero-length
            // array grow to 1.
            this.array = Arrays.copyOf(elements, ((currentSize * 3) / 2) + 1);
        }
        E[] target = this.array;
        int position = this.size;
        this.size = position + 1;
        target[position] = element;
        modCount++;
        return true;
    }

    @Override
    public final void add(int index, E element) {
        ensureMutable();
        // index may equal size, which appends at the end.
        if (index < 0 || index > this.size) {
            throw new IndexOutOfBoundsException(FlacExtractorFactory.concatWithNumber(index, "Index:", ", Size:").append(this.size).toString());
        }
        E[] elements = this.array;
        // With spare room the tail shifts right in place; otherwise a larger array is built and
        // both halves are copied around the gap at index.
        if (this.size < elements.length) {
            System.arraycopy(elements, index, elements, index + 1, this.size - index);
        } else {
            Object[] grown = new Object[MathUtil.scaled(this.size, 3, 2, 1)];
            System.arraycopy(this.array, 0, grown, 0, index);
            System.arraycopy(this.array, index, grown, index + 1, this.size - index);
            this.array = (E[]) grown;
        }
        this.array[index] = element;
        this.size++;
        modCount++;
    }
}
