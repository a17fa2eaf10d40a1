package unnamed

import org.koin.core.parameter.ParametersHolder

/**
 * The parameters a Koin definition is called with, under the names the module files use.
 */
typealias BeanParameters = ParametersHolder
typealias FactoryArgs = ParametersHolder
typealias FactoryParameters = ParametersHolder
