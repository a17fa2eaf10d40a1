/*
 * Comparator whose arguments are cast to Integer, so a non-Integer argument throws
 * ClassCastException before any result is returned.
 */
package unnamed;

import java.util.Comparator;

public final class IntegerComparator implements Comparator {
    // Every pair of values compares as equal.
    @Override
    public final int compare(Object obj, Object obj2) {
        Integer first = (Integer) obj;
        Integer second = (Integer) obj2;
        ValueOrder<Integer> order = SortOrders.integerOrder;
        return 0;
    }
}
