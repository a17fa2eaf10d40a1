/*
 * Factory lambda, shared as INSTANCE, that creates a fresh StateHolder around the shared
 * IntGreaterEqualPredicate on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateFactory extends Lambda implements Function0 {
    public static final StateFactory INSTANCE = new StateFactory(0);

    public StateFactory(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new StateHolder(IntGreaterEqualPredicate.INSTANCE);
    }
}
