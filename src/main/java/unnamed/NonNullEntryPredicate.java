/*
 * Accepts a map entry only if its key is not null; an argument that is not a Map.Entry throws
 * ClassCastException.
 */
package unnamed;

import java.util.Map;

public final class NonNullEntryPredicate implements ObjectPredicate {
    @Override // unnamed.ObjectPredicate
    public final boolean test(Object obj) {
        return ((Map.Entry) obj).getKey() != null;
    }
}
