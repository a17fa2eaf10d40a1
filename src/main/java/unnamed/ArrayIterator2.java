/*
 * Iterates forward and backward over an array, with the cursor and its bounds kept by
 * IndexedIterator; the constructor passes both ints and a 1 on to that class.
 */
package unnamed;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class ArrayIterator2<T> extends IndexedIterator {

    @NotNull
    public final T[] elements;

    public ArrayIterator2(int i, int i2, @NotNull Object[] objArr) {
        super(i, i2, 1);
        this.elements = (T[]) objArr;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.index = i + 1;
        return this.elements[i];
    }

    @Override
    public final T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Previous steps back first and then reads, so after next returns the element at 2 and
        // leaves the cursor at 3, previous returns that same element at 2.
        int i = this.index - 1;
        this.index = i;
        return this.elements[i];
    }
}
