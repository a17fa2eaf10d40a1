package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMutableList;

/**
 * Size always reflects getCount, and remove at an index takes the element out through removeAt.
 */
public abstract class ItemList<E> extends AbstractList<E> implements List<E>, KMutableList {
   public abstract int getCount();

   public abstract E removeAt(int index);

   @Override
   public final E remove(int index) {
      return this.removeAt(index);
   }

   @Override
   public final int size() {
      return this.getCount();
   }
}
