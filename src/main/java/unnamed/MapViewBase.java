/*
 * Map base whose only required member is entrySetImpl. keySet, values and size are final and
 * forward to the super* methods, which by default return the AbstractMap versions built on
 * entrySet.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class MapViewBase<K, V> extends AbstractMap<K, V> implements Map<K, V>, KMappedMarker {
    public MapViewBase() {
    }

    @Override
    public final Set<K> keySet() {
        return (Set<K>) superKeySet();
    }

    @Override
    public final Collection<V> values() {
        return (Collection<V>) superValues();
    }

    @Override
    public final int size() {
        return superSize();
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        return entrySetImpl();
    }

    public abstract Set entrySetImpl();

    /**
     * A subclass replaces the default views by overriding these helpers, since the public methods
     * are final.
     */
    public Set<Object> superKeySet() {
        return (Set<Object>) super.keySet();
    }

    public int superSize() {
        return super.size();
    }

    public Collection<Object> superValues() {
        return (Collection<Object>) super.values();
    }

    /**
     * The int argument is ignored.
     */
    public MapViewBase(int i) {
    }
}
