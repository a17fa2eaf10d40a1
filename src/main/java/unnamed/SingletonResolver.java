/*
 * A Koin definition function of two arguments. It takes the scope and its ParametersHolder,
 * fetches the ConfigHolder from that scope and returns only its config field.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;

public final class SingletonResolver
extends Lambda implements Function2 {
    /**
     * The 2 passed to Lambda is the function's arity.
     */
    public static final SingletonResolver INSTANCE = new SingletonResolver(2);

    public SingletonResolver(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final DependencyScope scope = (DependencyScope) obj;
        return ((ConfigHolder) scope.get(DefinitionHelpers.checkedClass(scope, "$this$single", (ParametersHolder) obj2, "it", ConfigHolder.class), null, null)).config;
    }
}
