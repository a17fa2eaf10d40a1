package unnamed;

import java.util.Comparator;

/**
 * Orders {@link EntryIndex.Entry} objects by the rank of their item, ascending.
 */
public final class CodeComparator implements Comparator {

    /**
     * Integer.compare avoids the overflow that subtracting ranks can cause.
     */
    @Override
    public final int compare(Object left, Object right) {
        EntryIndex.Entry first = (EntryIndex.Entry) left;
        EntryIndex.Entry second = (EntryIndex.Entry) right;
        return Integer.compare(first.item.rank, second.item.rank);
    }
}
