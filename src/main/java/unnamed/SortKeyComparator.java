/*
 * A comparator chosen by order: 0 compares CarealotConversation by getCreated descending, and any
 * other order compares DoctorProfile by getShouldList ascending, with compareValues ranking null
 * below non-null.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class SortKeyComparator implements Comparator {
    public final int order;

    @Override
    public final int compare(Object o1, Object o2) {
        switch (order) {
            case 0:
                // Reversed: the second argument's value is compared against the first's.
                return ComparisonsKt.compareValues(((CarealotConversation)o2).getCreated(), ((CarealotConversation)o1).getCreated());
            default:
                return ComparisonsKt.compareValues(((DoctorProfile)o1).getShouldList(), ((DoctorProfile)o2).getShouldList());
        }
    }


    public SortKeyComparator(int order) {
        super();
        this.order = order;
    }
}
