/*
 * Comparator over PriorityGroup entries; it throws ClassCastException for any other object.
 */
package unnamed;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    // Orders entries by descending priority.
    @Override
    public final int compare(Object obj, Object obj2) {
        PriorityGroup.Entry entry = (PriorityGroup.Entry) obj;
        // The arguments are swapped, so priority 5 sorts before 2, and equal priorities compare as
        // 0.
        return Integer.compare(((PriorityGroup.Entry) obj2).priority, entry.priority);
    }
}
