/*
 * Builds the data Koin module once from the shared definition.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

internal object DataModules {
    val dataModule: Module = module(moduleDeclaration = DataModuleDefinition.instance)
}
