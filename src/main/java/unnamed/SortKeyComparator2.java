package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * Orders Message2 items by id, their sort key; any other argument type throws ClassCastException.
 */
public final class SortKeyComparator2<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Message2) obj).getId(), ((Message2) obj2).getId());
    }
}
