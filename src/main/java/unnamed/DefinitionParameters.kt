package unnamed

/** Koin's definition parameters under the older name some module files use. */
typealias DefinitionParameters = org.koin.core.parameter.ParametersHolder
