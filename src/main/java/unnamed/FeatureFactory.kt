/*
 * Supplies a CoroutineDispatcher as a Koin definition. The object is a function of Scope and
 * ParametersHolder, which is the shape Koin definitions take.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeatureFactory : Function2<Scope, ParametersHolder, CoroutineDispatcher> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): CoroutineDispatcher {
        // Ignores scope and parameters; every call returns Dispatchers.IO.
        return Dispatchers.IO
    }
}
