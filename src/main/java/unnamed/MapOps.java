/*
 * Operations on a map object passed as an untyped self argument. They cover MapData builders,
 * entry metadata, emptiness checks and value access.
 */
package unnamed;

public interface MapOps {

    MapData toBuilder(Object self);

    int putAndGet(Object self, int key, Object value);

    MapData put(Object self, Object config);

    MapData toEntries(Object self);

    MapEntrySpec.Metadata<?, ?> getEntry(Object self);

    boolean isEmpty(Object self);

    Object getValue(Object self);

    MapData newBuilder();

}
