/*
 * Resolver that passes DefaultProvider3.INSTANCE to its parent and builds one KeyedStateHolder
 * from the given key resolver.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StoreStateResolver<T> extends StateResolver<T> {

    @NotNull
    public final KeyedStateHolder<T> eslesme;

    public StoreStateResolver(@NotNull KeyResolvers.KeyResolver keyResolver) {
        super(DefaultProvider3.INSTANCE);
        this.eslesme = new KeyedStateHolder<>(keyResolver);
    }

    @Override // unnamed.StateResolver
    public final StateHolder holder() {
        // Returns the same holder on every call, so all its state is shared.
        return this.eslesme;
    }
}
