/*
 * Supplier that calls its delegate once and caches the result. It then replaces the delegate with
 * the shared SENTINEL, so later calls return the cached value without locking.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class MemoizingSupplier2<T> implements Supplier<T> {
   public static final UnavailableValue SENTINEL = new UnavailableValue();
   public T value;
   public volatile Supplier<T> delegate;

   @Override
   public final T get() {
      Supplier<T> current = this.delegate;
      UnavailableValue sentinel = SENTINEL;
      // The volatile read avoids locking after the first call, and the second check inside the
      // lock stops two racing threads from both calling the delegate; value is written before the
      // volatile delegate, so any thread that sees the sentinel also sees the value.
      if (current != sentinel) {
         synchronized (this) {
            if (this.delegate != sentinel) {
               Object computed = this.value = this.delegate.get();
               this.delegate = sentinel;
               return (T) computed;
            }
         }
      }
      return this.value;
   }

   @Override
   public final String toString() {
      Object current = this.delegate;
      return new StringBuilder("Suppliers.memoize(").append(current == SENTINEL ? "<supplier that returned " + this.value + ">" : current)
              .append(")").toString();
   }
}
