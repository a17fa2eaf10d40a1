package unnamed;

import java.util.Comparator;

public final class ValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be FileEntry, and the order follows their sortKey values.
        return ValueComparisons.compareValues(((FileEntry) first).sortKey, ((FileEntry) second).sortKey);
    }
}
