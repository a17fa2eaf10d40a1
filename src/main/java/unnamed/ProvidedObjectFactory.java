/*
 * Dagger factory, shared through Holder.INSTANCE, whose get returns CacheConfig.DEFAULT and throws
 * NullPointerException rather than returning null.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidedObjectFactory implements Factory {
    public static final class Holder {
        public static final ProvidedObjectFactory INSTANCE = new ProvidedObjectFactory();
    }

    @Override
    public final Object get() {
        Object obj = CacheConfig.DEFAULT;
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
