/*
 * Koin module that builds a new HB2 each time one is requested.
 */
package unnamed

import org.koin.dsl.module

val viewModelsModule = module {
    factory { HB2() }
}
