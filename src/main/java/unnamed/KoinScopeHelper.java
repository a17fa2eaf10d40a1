package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * The first step of a Koin definition: the scope and the parameters must not be null (the names
 * are those the failure reports), then the class of the dependency to look up.
 */
public final class KoinScopeHelper {
    private KoinScopeHelper() {
    }

    public static KClass resolveClass(Scope scope, String scopeName, ParametersHolder parameters, String parametersName, Class cls) {
        Intrinsics.checkNotNullParameter(scope, scopeName);
        Intrinsics.checkNotNullParameter(parameters, parametersName);
        return Reflection.getOrCreateKotlinClass(cls);
    }
}
