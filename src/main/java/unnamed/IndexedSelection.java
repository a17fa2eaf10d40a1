/*
 * Immutable pairing of a TrackGroup with a list of indices into it, checked at construction. Two
 * selections are equal only if they have the exact same class, equal groups and equal lists in the
 * same order.
 */
package unnamed;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.Collections;
import java.util.List;

public final class IndexedSelection {

    static {
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
    }

    public IndexedSelection(TrackGroup group, List<Integer> list) {
        // An empty list is accepted. Otherwise every index must lie from 0 to group.length - 1, so
        // for a group of length 3 the list [0, 2] passes and [3] throws IndexOutOfBoundsException.
        // Duplicates are allowed, and a null element throws NullPointerException.
        if (!list.isEmpty() && (Collections.min(list).intValue() < 0 || Collections.max(list).intValue() >= group.length)) {
            throw new IndexOutOfBoundsException();
        }
        this.bounds = group;
        // Later changes to the caller's list do not affect this selection.
        this.indices = ImmutableList.copyOf(list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && IndexedSelection.class == obj.getClass()) {
            IndexedSelection indexedSelection = (IndexedSelection) obj;
            return this.bounds.equals(indexedSelection.bounds) && this.indices.equals(indexedSelection.indices);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.bounds.hashCode() + this.indices.hashCode() * 31;
    }

    public final TrackGroup bounds;

    public final ImmutableList<Integer> indices;
}
