package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.Dispatchers as AppProvider

object UnitFactoryLambda : Function2<Scope, ParametersHolder, AppProvider> {
	/**
	 * Every resolution returns the same AppProvider object and ignores scope and parameters.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = AppProvider
}
