/*
 * Read-only list contract, plus a sublist view that reads through to its source with an index
 * offset.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.markers.KMappedMarker;

// Collections
public interface ReadOnlyList<E> extends List<E>, Collection<E>, KMappedMarker {

    public static final class SubList<E> extends AbstractReadOnlyList<E> implements ReadOnlyList<E> {

        public final int size;
        public final int _fromIndex;
        @NotNull
        public final ReadOnlyList<E> source;

        public SubList(@NotNull ReadOnlyList<? extends E> source, int fromIndex, int toIndex) {
            super();
            this.source = (ReadOnlyList<E>) source;
            _fromIndex = fromIndex;
            PluginRegistry.checkRangeIndices(fromIndex, toIndex, source.size());
            // The size is fixed at construction, so a later change in the source's length does not
            // change it.
            size = toIndex - fromIndex;
        }

        @Override
        public final int getSize() {
            return size;
        }

        @Override
        public final E get(int index) {
            PluginRegistry.checkElementIndex(index, size);
            // Example: on a source of size 10, SubList(3, 7) has size 4, and get(1) reads
            // source.get(4).
            return source.get(_fromIndex + index);
        }

        @Override
        public final java.util.List subList(int startIndex, int endIndex) {
            PluginRegistry.checkRangeIndices(startIndex, endIndex, size);
            // Nested sublists point at the original source with combined offsets instead of
            // wrapping this view; here subList(1, 3) gives SubList(source, 4, 6).
            return new SubList<>(source, _fromIndex + startIndex, _fromIndex + endIndex);
        }
    }
}
