package unnamed;

import com.google.common.base.Supplier;
import java.io.Serializable;

public final class MemoizingSupplier<T> implements Supplier<T>, Serializable {
  public final Supplier<T> delegate;
  /**
   * Transient, so after deserialization this is false and the delegate is called again on the next
   * get().
   */
  public transient volatile boolean initialized;

  // "cachedValue" does not need to be volatile; visibility piggy-backs
  // on volatile read of "initialized".
  public transient T cachedValue;

  public MemoizingSupplier(Supplier delegate) {
    this.delegate = delegate;
  }

  @Override
  public T get() {
    // A 2-field variant of Double Checked Locking.
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          T t = delegate.get();
          cachedValue = t;
          // Set only after cachedValue is written, so a reader that sees true also sees the value.
          initialized = true;
          return t;
        }
      }
    }
    return cachedValue;
  }

  @Override
  public String toString() {
    return "Suppliers.memoize("
        + (initialized ? "<supplier that returned " + cachedValue + ">" : delegate)
        + ")";
  }

  private static final long serialVersionUID = 0;
}
