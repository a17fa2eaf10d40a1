package unnamed

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin injection - CallStateUseCase
 */
val CallStateDefinition = module {
    // One shared instance. The fifth dependency is the dispatcher registered as "MAIN_DISPATCHER".
    single { CallStateUseCase(get(), get(), get(), get(), get(named("MAIN_DISPATCHER"))) }
}
