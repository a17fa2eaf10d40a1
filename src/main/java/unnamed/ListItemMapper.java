/*
 * A one-argument function that treats its argument as an index into the captured list and returns
 * the mapper's result for the item there. An index outside the list throws from List.get.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListItemMapper extends Lambda implements Function1 {
    public final Function1 mapper;
    public final List items;

    public ListItemMapper(Function1 mapper, List items) {
        super(1);
        this.mapper = mapper;
        this.items = items;
    }

    @Override
    public final Object invoke(Object it) {
        int index = ((Number) it).intValue();

        Object item = this.items.get(index);
        return mapper.invoke(item);
    }
}
