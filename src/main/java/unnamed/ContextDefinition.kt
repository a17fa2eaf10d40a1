package unnamed

import unnamed.CrashlyticsLogger.Companion.module

val ContextDefinition = module {
    // One shared instance, built from the Android context and "MAIN_DISPATCHER".
    single { ViewLoadingIndicatorUseCase(androidContext(), get(), get(named("MAIN_DISPATCHER"))) }
}
