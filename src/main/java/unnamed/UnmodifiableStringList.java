/*
 * Read-only view over a LazyStringList: reads, iteration and raw access go straight to the
 * delegate, and every mutator throws UnsupportedOperationException. Nothing is copied, so later
 * changes made through the delegate show through the view.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An implementation of {@link LazyStringList} that wraps another {@link LazyStringList} such that
 * it cannot be modified via the wrapper.
 */
public final class UnmodifiableStringList extends AbstractList<String> implements LazyStringList, RandomAccess {
  /**
   * The only state; every read consults it live.
   */
  public final LazyStringList delegate;
  
  public UnmodifiableStringList(LazyStringList list) {
    delegate = list;
  }
  
  /**
   * Inherited AbstractList mutators such as add(String), set and remove(int) are not overridden
   * and throw UnsupportedOperationException by default, so only reads reach the delegate.
   */
  @Override
  public String get(int index) {
    return delegate.get(index);
  }
  
  @Override
  public int size() {
    return delegate.size();
  }
  
  @Override
  public Iterator<String> iterator() {
    return new Iterator<String>() {
      // Created once per iterator, so each call to iterator starts a fresh pass over the delegate.
      Iterator<String> iter = delegate.iterator();
      
      @Override
      public boolean hasNext() {
        return iter.hasNext();
      }
      
      @Override
      public String next() {
        return iter.next();
      }
      
      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }
  
  @Override
  public ListIterator<String> listIterator(final int index) {
    return new ListIterator<String>() {
      ListIterator<String> iter = delegate.listIterator(index);
      
      @Override
      public boolean hasNext() {
        return iter.hasNext();
      }
      
      @Override
      public String next() {
        return iter.next();
      }
      
      @Override
      public boolean hasPrevious() {
        return iter.hasPrevious();
      }
      
      @Override
      public String previous() {
        return iter.previous();
      }
      
      @Override
      public int nextIndex() {
        return iter.nextIndex();
      }
      
      @Override
      public int previousIndex() {
        return iter.previousIndex();
      }
      
      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
      
      // Navigation is forwarded, but set, add and remove all refuse changes.
      @Override
      public void set(String o) {
        throw new UnsupportedOperationException();
      }
      
      @Override
      public void add(String o) {
        throw new UnsupportedOperationException();
      }
    };
  }
  
  /**
   * Adding a ByteString is refused just as adding a String is.
   */
  @Override
  public void add(ByteString element) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public Object getRawItem(int index) {
    return delegate.getRawItem(index);
  }
  
  /**
   * Returns the wrapper itself, so the list handed out stays read-only.
   */
  @Override
  public LazyStringList asList() {
    return this;
  }
  
  /**
   * Forwarded directly, without wrapping.
   */
  @Override
  public List<?> getChildren() {
    return delegate.getChildren();
  }
}
