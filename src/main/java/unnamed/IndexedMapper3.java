/*
 * Turns a position into a mapped value by looking the item up in the list and passing it to
 * mapper.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedMapper3 extends Lambda implements Function1 {
   public final Function1 mapper;
   public final List items;

   public IndexedMapper3(Function1 mapper, ItemList items) {
      super(1);
      this.mapper = mapper;
      this.items = items;
   }

   @Override
   public final Object invoke(Object index) {
      int position = ((Number) index).intValue();
      // The index must be a Number within the list's bounds, since List.get rejects a position out
      // of range.
      Object item = this.items.get(position);
      return this.mapper.invoke(item);
   }
}
