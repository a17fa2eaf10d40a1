package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be FileEntry, and the order follows their canonical paths.
        return ComparisonsKt.compareValues(((FileEntry) first).getCanonicalPath(), ((FileEntry) second).getCanonicalPath());
    }
}
