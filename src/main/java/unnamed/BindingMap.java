package unnamed;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A map keyed by class, built from one keyed by class name: dagger's LazyClassKeyMap under the
 * name the components use.
 */
public final class BindingMap<V> extends AbstractMap<Class<?>, V> {
    public final Map<Class<?>, V> map;

    public BindingMap(Map<String, V> byName) {
        this.map = LazyClassKeyMap.of(byName);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        return map.entrySet();
    }
}
