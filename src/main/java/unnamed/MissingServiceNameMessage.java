/*
 * Stateless zero-argument lambda, shared through INSTANCE, that returns a fixed warning text about
 * a missing default service name.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MissingServiceNameMessage extends Lambda implements Function0 {
    public static final MissingServiceNameMessage INSTANCE = new MissingServiceNameMessage(0);

    @Override
    public final Object invoke() {
        return "Default service name is missing during AndroidTracer.Builder creation, did you initialize SDK?";
    }

    public MissingServiceNameMessage(int arity) {
        super(arity);
    }
}
