/*
 * StateResolver subclass whose createState wraps a value in a ProvidedEntry, passing true as the
 * third argument exactly when the value is null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ValueHolder3<T> extends StateResolver<T> {
    public ValueHolder3(Function0 function0) {
        super(function0);
    }

    @NotNull
    public final ProvidedEntry<T> createState(T t) {
        return new ProvidedEntry<>(this, t, t == null, null, false);
    }
}
