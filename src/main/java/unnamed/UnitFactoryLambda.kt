package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlinx.coroutines.Dispatchers

object UnitFactoryLambda : Function2<Scope, ParametersHolder, Dispatchers> {
	/**
	 * Every resolution returns the same Dispatchers object and ignores scope and parameters.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder) = Dispatchers
}
