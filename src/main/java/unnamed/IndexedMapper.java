/*
 * Maps an index to transform(index, items[index]); an index outside the list throws
 * IndexOutOfBoundsException as List.get specifies.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexedMapper extends Lambda implements Function1 {
    public final Function2 transform;
    public final List items;

    public IndexedMapper(Function2 transform, List items) {
        super(1);
        this.transform = transform;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        Integer index = intValue;
        // For example, index 2 on the list [a, b, c] makes transform receive (2, c).
        Object item = this.items.get(intValue);
        return this.transform.invoke(index, item);
    }
}
