package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

/**
 * Orders CommonBooking items by sortingTime, largest first; other types fail the cast.
 */
public final class ReverseGroupComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped to sort in descending order
        return ComparisonsKt.compareValues(((CommonBooking) obj2).getSortingTime(), ((CommonBooking) obj).getSortingTime());
    }
}
