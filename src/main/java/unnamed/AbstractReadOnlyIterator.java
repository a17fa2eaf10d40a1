/*
 * Iterator base whose final remove always throws UnsupportedOperationException, so subclasses
 * supply only hasNext and next.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractReadOnlyIterator<E> implements Iterator<E> {

    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
