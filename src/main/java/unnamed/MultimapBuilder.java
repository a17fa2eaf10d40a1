/*
 * Builder pieces for multimaps: a serializable supplier of ArrayLists presized to the expected
 * number of values per key, an abstract list-multimap builder, and a key-side builder whose build
 * step wraps itself in a BuilderFromSource.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public abstract class MultimapBuilder<K0, V0> {
    public static final class ArrayListSupplier<V> implements Supplier, Serializable {
        public final int expectedValuesPerKey;

        public ArrayListSupplier(int i) {
            // A negative count is rejected once, when the supplier is built, rather than on each
            // get.
            Preconditions.checkNonnegative(i, "expectedValuesPerKey");
            this.expectedValuesPerKey = i;
        }

        @Override
        public final Object get() {
            // Each get returns a fresh, empty list, so keys never share a value list.
            return new ArrayList(this.expectedValuesPerKey);
        }
    }

    public static abstract class ListMultimapBuilder<K0, V0> extends MultimapBuilder<K0, V0> {
    }

    public static abstract class MultimapBuilderWithKeys<K0> {
        public final BuilderFromSource build() {
            Preconditions.checkNonnegative(2, "expectedValuesPerKey");
            return new BuilderFromSource(this);
        }

        public abstract <K extends K0, V> Map<K, Collection<V>> createMap();
    }
}
