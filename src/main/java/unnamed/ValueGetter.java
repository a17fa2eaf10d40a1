package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * One object serves both KProperty and Function0 callers.
 */
public interface ValueGetter<V> extends KProperty<V>, Function0<V> {
    V get();
}
