/*
 * Dagger factory whose get builds a new ProvidedValue on each call, while Holder keeps one shared
 * factory instance.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidedValueFactory implements Factory {
    @Override
    public final Object get() {
        return new ProvidedValue();
    }

    public static final class Holder {
        public static final ProvidedValueFactory INSTANCE = new ProvidedValueFactory();
    }
}
