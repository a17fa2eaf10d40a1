package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Comparator whose ordering is chosen by kind. Kind 0 compares prioritized items, and any other
 * kind compares files.
 */
public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PrioritizedItem first = (PrioritizedItem) obj;
                PrioritizedItem second = (PrioritizedItem) obj2;
                // Lower priority sorts first. Equal priorities are ordered by key.
                int result = Integer.compare(first.priority, second.priority);
                return result == 0 ? first.key.compareTo(second.key) : result;
            default:
                // Orders files by the fixed-length prefix of their names.
                return ((File) obj).getName().substring(0, SessionFiles.NAME_PREFIX_LENGTH).compareTo(((File) obj2).getName().substring(0, SessionFiles.NAME_PREFIX_LENGTH));
        }
    }
}
