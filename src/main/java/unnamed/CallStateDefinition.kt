package unnamed

import org.koin.dsl.module

/**
 * Koin injection - the call state use case (CallSessionFactory, which CallViewModel takes as its
 * callStateUseCase)
 */
val CallStateDefinition = module {
    // One shared instance, over the call state machine and the video session's state.
    single { CallSessionFactory(get(), get()) }
}
