/*
 * Stateless Koin definition lambda, shared as INSTANCE, that looks up a ServiceClientImpl in the
 * scope and returns that client's session manager.
 */
package unnamed;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class KoinSingleResolver extends Lambda implements Function2 {
    public static final KoinSingleResolver INSTANCE = new KoinSingleResolver(2);

    public KoinSingleResolver(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        Scope scope = (Scope) receiver;
        // scope.get is called with no qualifier and no parameter supplier, and its result is cast
        // to ServiceClientImpl.
        return ((ServiceClientImpl) scope.get(ServiceDelegate.resolveClass(scope, "$this$single", (ParametersHolder) parameters, "it", ServiceClientImpl.class), null, null)).getSessionManager();
    }
}
