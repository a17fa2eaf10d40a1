/*
 * Map whose generic K and V are unchecked casts over a map from String keys to lists of strings.
 * Writes change that backing map directly, and entrySet, keySet and values return the backing
 * map's own views.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Every call goes to the headers map of the HeaderMaps.Headers subclass.
public abstract class DelegatingMap<K, V> extends BaseComponent implements java.util.Map<K, V> {
    public DelegatingMap(int n) {
        super(n);
    }

    /**
     * Casting this to HeaderMaps.Headers throws ClassCastException for any instance of another
     * subclass; every method here has the same precondition.
     */
    @Override
    public final void clear() {
        ((HeaderMaps.Headers) this).headers.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // The cast is unchecked, so entries come back typed as whatever K and V the subclass
        // declares.
        return (Set<Map.Entry<K, V>>) (Set) ((HeaderMaps.Headers) this).headers.entrySet();
    }

    @Override
    public boolean isEmpty() {
        return ((HeaderMaps.Headers) this).headers.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return (Set<K>) (Set) ((HeaderMaps.Headers) this).headers.keySet();
    }

    @Override
    public final V put(K k, V v) {
        // Goes through a raw Map so that any K and V compile; it returns the previous value for
        // the key, or null if there was none.
        return (V) ((Map) ((HeaderMaps.Headers) this).headers).put(k, v);
    }

    @Override
    public final void putAll(java.util.Map<? extends K, ? extends V> map) {
        ((HeaderMaps.Headers) this).headers.putAll((Map<? extends String, ? extends List<String>>) (Map) map);
    }

    @Override
    public final V remove(Object obj) {
        // Any object is accepted; a key that is not present returns null.
        return (V) ((HeaderMaps.Headers) this).headers.remove(obj);
    }

    @Override
    public int size() {
        return ((HeaderMaps.Headers) this).headers.size();
    }

    @Override
    public final Collection<V> values() {
        return (Collection<V>) (Collection) ((HeaderMaps.Headers) this).headers.values();
    }
}
