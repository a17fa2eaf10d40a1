/*
 * Holds an insertion-ordered set and an insertion-ordered map, both created empty and never
 * replaced because the fields are final.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;

public final class OrderedStore {
    @NotNull
    public final LinkedHashSet orderedSet = new LinkedHashSet<>();
    @NotNull
    public final LinkedHashMap orderedMap = new LinkedHashMap<>();
}
