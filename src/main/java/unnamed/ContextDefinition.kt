/*
 * Koin module providing one ViewLoadingIndicatorUseCase from the Android context and
 * MAIN_DISPATCHER.
 */
package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val ContextDefinition = module {
    single { ViewLoadingIndicatorUseCase(androidContext(), get(), get(named("MAIN_DISPATCHER"))) }
}
