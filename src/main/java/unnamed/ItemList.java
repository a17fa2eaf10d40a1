package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * Size always reflects getCount, and elements come from getItem.
 */
public abstract class ItemList<E> extends AbstractList<E> implements List<E>, ListMarker {
   public abstract int getCount();

   public abstract E getItem(int index);

   @Override
   public final E remove(int index) {
      return this.getItem(index);
   }

   @Override
   public final int size() {
      return this.getCount();
   }
}
