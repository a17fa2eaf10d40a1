/*
 * Span lambda for a lazy grid that looks up the item at the given index, asks the owning Function3
 * for its span, and returns the packed long from the resulting GridItemSpan.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class IndexedItemMapper extends Lambda implements Function2 {
    public final Function3 owner;
    public final List items;

    public IndexedItemMapper(ItemKeyFactory factory, List items) {
        super(2);
        this.owner = factory;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scope, Object index) {
        // The untyped entry point boxes the packed value back into a GridItemSpan.
        return new GridItemSpan(this.invoke((LazyGridItemSpanScope) scope, ((Number) index).intValue()));
    }

    public final long invoke(@NotNull LazyGridItemSpanScope scope, int index) {
        // An index outside items throws IndexOutOfBoundsException, and a result that is not a
        // GridItemSpan fails the cast.
        return ((GridItemSpan) this.owner.invoke(scope, index, this.items.get(index))).packedValue;
    }
}
