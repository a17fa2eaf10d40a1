package unnamed;

import java.util.Map;

/**
 * A Map that also carries ReadOnlyMarker and can return a snapshot object.
 */
public interface SnapshotMap<K extends Object, V extends Object> extends Map<K, V>, ReadOnlyMarker {
    public abstract Object snapshot();
}
