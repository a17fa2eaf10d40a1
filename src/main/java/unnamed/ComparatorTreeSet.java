/*
 * TreeSet ordered, and deduplicated, solely by the comparator given at construction.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class ComparatorTreeSet<E> extends TreeSet<E> {

    public ComparatorTreeSet(Comparator comparator) {
        super(comparator);
    }


}
