/*
 * Stateless zero-argument lambda, shared through INSTANCE, that returns ViewFactory.newUi1(0) on
 * every call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EmptyListSupplier extends Lambda implements Function0 {
    public static final EmptyListSupplier INSTANCE = new EmptyListSupplier(0);

    public EmptyListSupplier(int $arity) {
        super($arity);
    }

    @Override
    public final Object invoke() {
        return ViewFactory.newUi1(0);
    }
}
