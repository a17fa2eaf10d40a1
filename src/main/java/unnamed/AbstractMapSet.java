package unnamed;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMutableSet;

/**
 * Base class for sets that are views of a {@link BP1} map.
 *
 * @param <K> key type of the map
 * @param <V> value type of the map
 * @param <E> element type of the set
 */
public abstract class AbstractMapSet<K, V, E> implements Set<E>, KMutableSet {
    /**
     * Size, emptiness and clear all go straight to this map, so clearing the set empties the map.
     */
    @NotNull
    public final BP1<K, V> delegate;

    @Override
    public final Object[] toArray() {
        return uy.L(this);
    }

    @Override
    public final <T> T[] toArray(T[] array) {
        return (T[]) uy.a(this, array);
    }

    public AbstractMapSet(@NotNull BP1<K, V> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final int size() {
        return delegate.size();
    }
}
