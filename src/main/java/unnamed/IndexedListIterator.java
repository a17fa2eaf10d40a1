/*
 * Read-only list iterator over positions 0 to size - 1, where subclasses supply each element
 * through get. index is a cursor between elements: next reads get(index) and then moves right,
 * while previous moves left and then reads get(index). With size 3 and index 3, hasNext is false
 * and previous returns get(2). set and add always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends AbstractReadOnlyIterator<Object> implements ListIterator<Object> {

  public final int size;

  /**
   * next calls this with the cursor before it moves, and previous calls it with the cursor after
   * it moves back.
   */
  public abstract E get(int index);

  /**
   * nextIndex returns this value and previousIndex one less, so at position 0 previousIndex is -1,
   * as ListIterator requires.
   */
  public int index;

  public IndexedListIterator(int size, int initialIndex) {
    MapUtils2.checkIndex(initialIndex, size);
    this.size = size;
    this.index = initialIndex;
  }

  @Override
  public final boolean hasNext() {
    return index < size;
  }

  @Override
  public final E next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return get(index++);
  }

  @Override
  public final int nextIndex() {
    return index;
  }

  @Override
  public final boolean hasPrevious() {
    return index > 0;
  }

  @Override
  public final E previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return get(--index);
  }

  @Override
  public final int previousIndex() {
    return index - 1;
  }

  @Deprecated
  @Override
  public final void set(Object e) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @Override
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }
}
