/*
 * Comparator base whose asSubtype wraps this comparator in fB1 for use with any subtype S.
 */
package unnamed;

import java.util.Comparator;

public abstract class BaseComparator<T> implements Comparator<T> {
    public <S extends T> BaseComparator<S> asSubtype() {
        return new fB1<>(this);
    }
}
