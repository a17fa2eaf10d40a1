/*
 * Shared zero-argument Kotlin function that does nothing and returns Unit; INSTANCE, built in the
 * static initializer, is the one to reuse.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitNoOpFunction extends Lambda implements Function0
{
    public static final UnitNoOpFunction INSTANCE;

    public UnitNoOpFunction(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new UnitNoOpFunction(0);
    }
}
