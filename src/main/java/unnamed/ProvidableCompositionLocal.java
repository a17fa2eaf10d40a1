/*
 * Composition-local key whose default value comes from the function handed to StateResolver.
 * provides pairs this key and its binding with a value and flags whether that value is null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ProvidableCompositionLocal<T> extends StateResolver<T> {
    @NotNull
    public final Binding<T> binding;

    public ProvidableCompositionLocal(@NotNull Binding<T> binding, @NotNull Function0<? extends T> function) {
        super(function);
        this.binding = binding;
    }

    @NotNull
    public final ProvidedValue<T> provides(T t) {
        return new ProvidedValue<>(this, t, t == null, this.binding, true);
    }
}
