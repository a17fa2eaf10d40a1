package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.Dispatchers as AppProvider

object EmptyFactoryLambda2 : (Scope, ParametersHolder) -> AppProvider {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppProvider {
        // Ignores both scope and parameters and always returns the AppProvider object.
        return AppProvider
    }
}
