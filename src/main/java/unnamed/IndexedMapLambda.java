/*
 * Turns an index into a mapped element: invoke reads items at that position and applies mapper. An
 * out-of-range index fails in the list's get.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Collections
public final class IndexedMapLambda extends Lambda implements Function1 {
    public final Function1 mapper;
    public final List items;

    public IndexedMapLambda(Function1 p0, List p1) {
        super(1);
        mapper = p0;
        items = p1;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = ((Number) p0).intValue();
        return mapper.invoke(items.get(i));
    }
}
