/*
 * Singleton no-argument function whose invoke returns the result of StateFactory.create(0).
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultProvider2 extends Lambda implements Function0 {
    /**
     * Shared instance; the class keeps no fields, so callers reuse this one.
     */
    public static final DefaultProvider2 INSTANCE = new DefaultProvider2(0);

    public DefaultProvider2(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return StateFactory.create(0);
    }
}
