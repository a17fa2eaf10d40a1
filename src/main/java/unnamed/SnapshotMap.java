package unnamed;

import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A Map that also carries KMappedMarker and can return a snapshot object.
 */
public interface SnapshotMap<K extends Object, V extends Object> extends Map<K, V>, KMappedMarker {
    public abstract Object snapshot();
}
