/*
 * Memoizing wrapper: get caches the delegate's first result under a lock for all later callers,
 * and the static helpers avoid wrapping a holder twice.
 */
package unnamed;

import java.util.Objects;

public final class DoubleCheck<T> implements TypedStateHolder<T>, Provider4<T> {
    /**
     * Sentinel for no cached value, so a delegate result of null is still cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile TypedStateHolder<T> delegate;
    public volatile Object instance;

    public DoubleCheck(final TypedStateHolder<T> delegate) {
        this.instance = DoubleCheck.UNINITIALIZED;
        this.delegate = delegate;
    }

    public static <P extends TypedStateHolder<T>, T> Provider4<T> lazy(final P p) {
        if (p instanceof Provider4) {
            return (Provider4<T>)p;
        }
        return new DoubleCheck<T>(Objects.requireNonNull(p));
    }

    public static <P extends TypedStateHolder<T>, T> TypedStateHolder<T> provider(final P p) {
        Objects.requireNonNull(p);
        if (p instanceof DoubleCheck) {
            return p;
        }
        return new DoubleCheck<T>(p);
    }
    
    @Override
    public final T get() {
        T instance = (T)this.instance;
        if (instance == DoubleCheck.UNINITIALIZED) {
            synchronized (this) {
                instance = (T)this.instance;
                if (instance == DoubleCheck.UNINITIALIZED) {
                    instance = this.delegate.get();
                    // A recursive get from inside the delegate may already have stored a value; a
                    // different result throws, the same one is kept.
                    final Object instance2 = this.instance;
                    if (instance2 != DoubleCheck.UNINITIALIZED && instance2 != instance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance2 + " & " + instance + ". This is likely due to a circular dependency.");
                    }
                    this.instance = instance;
                    // Once a value is stored the delegate is never called again, so its reference
                    // is dropped.
                    this.delegate = null;
                }
            }
        }
        return instance;
    }
}
