/*
 * Base for MultiMap implementations that derives equality, hashing, string form and value lookup
 * from asMap(). The Values inner collection is a live view whose clear, size and iterator call
 * back into the enclosing multimap.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMultimap<K, V> implements MultiMap<K, V> {

    /**
     * Scans each key's collection in turn, so the cost grows with the number of keys; an empty map
     * returns false.
     */
    public boolean containsValue(Object obj) {
        for(Collection<V> collection: this.asMap().values()) {
            if(collection.contains(obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        // Any MultiMap whose asMap is equal counts as equal, whatever its concrete class.
        return obj instanceof MultiMap ? this.asMap().equals(((MultiMap)obj).asMap()) : false;
    }

    @Override
    public final int hashCode() {
        // Derived from the same asMap as equals, so equal multimaps hash alike.
        return this.asMap().hashCode();
    }

    public abstract Iterator<V> valueIterator();

    @Override
    public final String toString() {
        return this.asMap().toString();
    }

   
    public final class Values extends AbstractCollection<V> {
        @Override
        public final void clear() {
            AbstractMultimap.this.clear();
        }

        @Override
        public final boolean contains(Object obj) {
            return AbstractMultimap.this.containsValue(obj);
        }

        @Override
        public final Iterator<V> iterator() {
            return AbstractMultimap.this.valueIterator();
        }

        @Override
        public final int size() {
            return AbstractMultimap.this.size();
        }
    }


    /**
     * These fields are transient, so Java serialization leaves them out.
     */
    public transient Collection<V> values;
    public transient Set<K> keySet;
    public transient Map<K, Collection<V>> map;
}
