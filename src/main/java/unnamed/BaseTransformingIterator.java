/*
 * Presents a backing iterator as a read-only ListIterator: previous maps each element through
 * transform, while hasPrevious and the index methods return the backing iterator's answers
 * unchanged. These calls cast backing to ListIterator, so the backing iterator must be one or they
 * throw ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class BaseTransformingIterator<F, T> extends TransformingIteratorBase<F, T> implements ListIterator<T> {

    public BaseTransformingIterator(Iterator<? extends F> backingIterator) {
        super(backingIterator);
    }

    /**
     * @throws UnsupportedOperationException always
     */
    @Override
    public final void add(T obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator<? extends F>) this.backing).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator<? extends F>) this.backing).nextIndex();
    }

    @Override
    public final T previous() {
        // The backing cursor moves before transform runs, so if transform throws, the cursor has
        // already stepped back.
        return this.transform(((ListIterator<? extends F>) this.backing).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator<? extends F>) this.backing).previousIndex();
    }

    /**
     * @throws UnsupportedOperationException always
     */
    @Override
    public final void set(T obj) {
        throw new UnsupportedOperationException();
    }
}
