package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.Dispatchers

object EmptyFactoryLambda2 : (Scope, ParametersHolder) -> Dispatchers {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Dispatchers {
        // Ignores both scope and parameters and always returns the Dispatchers object.
        return Dispatchers
    }
}
