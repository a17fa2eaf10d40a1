/*
 * A one-argument Kotlin function that returns its argument as it is; INSTANCE is the shared
 * instance, built with arity 1.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class IdentityFunction extends Lambda<Object> implements Function1<Object, Object> {

    public static final IdentityFunction INSTANCE = new IdentityFunction(1);

    public IdentityFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(@NotNull Object obj) {
        return obj;
    }
}
