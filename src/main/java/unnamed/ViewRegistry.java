/*
 * Holder of four collections, empty at creation, that index views by metadata, numeric id, set
 * membership and tag; each instance owns its own, and this class has no code keeping them
 * consistent with one another.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

public final class ViewRegistry {

    public final SimpleArrayMap<View, ViewMetadata> viewMetadata = new SimpleArrayMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final ArraySet<View> viewSet = new ArraySet<>();
    public final SimpleArrayMap<String, View> viewsByTag = new SimpleArrayMap<>();
}
