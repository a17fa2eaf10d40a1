/*
 * Returns read-only copies of lists and maps, choosing a shared empty object, a single-element
 * wrapper, or a full copy by size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class ImmutableCollections {
    @NotNull
    public static final <T> List<T> copyList(@NotNull final List<? extends T> list) {
        final int size = list.size();
        List<T> emptyList;
        if (size != 0) {
            if (size != 1) {
                // The ArrayList copy means later changes to the source list do not show through.
                emptyList = Collections.unmodifiableList(new ArrayList<T>((Collection) list));
            }
            else {
                emptyList = Collections.singletonList(CollectionsKt.first(list));
            }
        }
        else {
            // Empty input returns the shared Kotlin EmptyList rather than a new list.
            emptyList = (List<T>) EmptyList.INSTANCE;
        }
        return emptyList;
    }
    
    @NotNull
    public static final <K, V> Map<K, V> copyMap(@NotNull final Map<K, ? extends V> map) {
        final int size = map.size();
        Map<K, V> emptyMap;
        if (size != 0) {
            if (size != 1) {
                // LinkedHashMap keeps the source map's iteration order in the copy.
                emptyMap = Collections.unmodifiableMap(new LinkedHashMap<K, V>(map));
            }
            else {
                // For size one the single entry's key and value go into an immutable singleton
                // map.
                final Map.Entry<K, V> entry = (Map.Entry<K, V>) CollectionsKt.first((Iterable) map.entrySet());
                emptyMap = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        }
        else {
            emptyMap = (Map<K, V>)MapUtils.emptyMap();
        }
        return emptyMap;
    }
}
