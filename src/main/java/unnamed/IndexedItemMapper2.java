/*
 * Turns an index into a call of transform with that index and the element of items at it,
 * returning transform's result.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedItemMapper2 extends Lambda implements Function1 {
    public final Function2 transform;
    public final List items;

    public IndexedItemMapper2(Function2 itemIdMapper, List list) {
        super(1);
        this.transform = itemIdMapper;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number; an index outside items throws from List.get.
        int intValue = ((Number) obj).intValue();
        return this.transform.invoke(Integer.valueOf(intValue), this.items.get(intValue));
    }
}
