/*
 * A shared Koin definition body that wraps the CarealotAuthenticator resolved from the scope in a
 * new TokenRefreshAuthenticator.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class SingleInstanceProvider extends Lambda implements Function2 {

    public static final SingleInstanceProvider INSTANCE = new SingleInstanceProvider(2);

    public SingleInstanceProvider(int arity) {
        super(arity);
    }

    /**
     * Each call builds a new TokenRefreshAuthenticator around the CarealotAuthenticator the scope
     * resolves; factoryArgs only feeds the class lookup.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder factoryArgs = (ParametersHolder) obj2;
        // scope.get is given null for both the qualifier and the parameters, so the authenticator
        // is resolved without the caller's arguments; the cast needs the resolved object to be a
        // CarealotAuthenticator.
        return new TokenRefreshAuthenticator((CarealotAuthenticator) scope.get(
            KoinScopeHelper.resolveClass(scope, "$this$single", factoryArgs, "it", CarealotAuthenticator.class),
            null,
            null
        ));
    }
}
