/*
 * Adapts a three-argument span function taking scope, index and item into a two-argument one
 * taking scope and index. It looks the item up in the stored list by that index.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class IndexedValueMapper extends Lambda implements Function2 {
    public final Function3 mapper;
    public final List items;

    public IndexedValueMapper(SpanLambda functionN, List list) {
        super(2);
        this.mapper = functionN;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object index) {
        // An index outside the list makes List.get throw.
        return new GridItemSpan(((GridItemSpan) this.mapper.invoke((LazyItemScope) scope, (Integer) ((Number) index).intValue(), this.items.get(((Number) index).intValue())))._packedValue);
    }
}
