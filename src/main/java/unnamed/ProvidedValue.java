/*
 * resolve checks in a fixed order: a direct value yields null, a delegate state yields its current
 * value, and otherwise the stored value is returned. The only constructor leaves delegate and
 * transform null and sets pending, so a non-direct resolve on these instances returns value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.runtime.MutableState;

/**
 * Holds a provided value, given either as a plain value or through a state.
 */
public final class ProvidedValue<T> {
    public final Binding<T> binding;
    public boolean pending;
    public final boolean optional;
    public final MutableState<T> delegate;
    public final Function1<Scope3, T> transform;
    public final boolean isDirect;
    public final T value;
    @NotNull
    public final Resolver2<T> resolver;

    public ProvidedValue(
            @NotNull Resolver2<T> resolver,
            T value,
            boolean isDirect,
            Binding<T> binding,
            boolean optional) {
        this.resolver = resolver;
        this.isDirect = isDirect;
        this.binding = binding;
        delegate = null;
        transform = null;
        this.optional = optional;
        this.value = value;
        pending = true;
    }

    public final T resolve() {
        final T v;
        if (isDirect) {
            return null;
        } else if (delegate != null) {
            v = delegate.getValue();
        } else {
            if (value != null) {
                return value;
            } else {
                // A null value in this branch is logged first, then throw null raises a
                // NullPointerException.
                Logger2.error("Unexpected form of a provided value");
                throw null;
            }
        }
        return v;
    }
}
