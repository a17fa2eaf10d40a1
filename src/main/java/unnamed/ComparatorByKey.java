/*
 * Orders OverviewItem objects by the sorting time that DoktorItemsProvider computes for each,
 * largest time first.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class ComparatorByKey implements Comparator {
    public final DoktorItemsProvider provider;

    public ComparatorByKey(DoktorItemsProvider provider) {
        this.provider = provider;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped, giving descending order.
        OverviewItem overviewItem = (OverviewItem) obj2;
        DoktorItemsProvider provider = this.provider;
        // compareValues ranks null below any value, so because of the swap an item whose sorting
        // time is null comes after every timed item. Both arguments must be OverviewItem
        // instances.
        return ComparisonsKt.compareValues(DoktorItemsProvider.getSortingTime(provider, overviewItem), DoktorItemsProvider.getSortingTime(provider, (OverviewItem) obj));
    }
}
