package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class ItemComparator implements Comparator {
    /**
     * Used to compare items.
     */
    public final DoktorItemsProvider strategy;

    /**
     * Constructs a comparator for {@link OverviewItem}s.
     *
     * @param strategy strategy to use for sorting items
     */
    public ItemComparator(DoktorItemsProvider strategy) {
        this.strategy = strategy;
    }

    @Override
    public final int compare(Object thisItem2, Object that2) {
        OverviewItem thisItem = (OverviewItem) thisItem2;
        OverviewItem that = (OverviewItem) that2;
        return ComparisonsKt.compareValues(DoktorItemsProvider.getSortingTime(strategy, thisItem),
                DoktorItemsProvider.getSortingTime(strategy, that));
    }
}
