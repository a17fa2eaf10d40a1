package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * One object serves both ValueSupplier and Function0 callers.
 */
public interface ValueGetter<V> extends ValueSupplier<V>, Function0<V> {
    V get();
}
