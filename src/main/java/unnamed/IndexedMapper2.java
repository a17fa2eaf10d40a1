/*
 * Maps an index to mapper applied to items at that index. The Number argument becomes an int,
 * which reads the list, and the element goes to mapper; an out-of-range index throws from
 * List.get.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedMapper2 extends Lambda implements Function1 {
    public final Function1 mapper;
    public final List items;

    public IndexedMapper2(Function1 mapper, List items) {
        super(1);
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o) {
        int i = ((Number) o).intValue();
        Object item = this.items.get(i);
        return mapper.invoke(item);
    }
}
