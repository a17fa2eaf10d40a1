package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

/**
 * Size always reflects getCount, and elements come from getItem.
 */
public abstract class ItemList<E> extends AbstractList<E> implements List<E>, KMutableList {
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
