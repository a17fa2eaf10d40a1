/*
 * Koin module. Context-backed providers and TokenProvider are singletons shared app-wide, while
 * the remaining bindings are factories that create a new instance on every request.
 */
package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dependencyModule = module {
    single<ApplicationInfoProvider> { AppInfo2(androidContext()) }
    single<HeadsetInfoProvider> { ContextHolder(androidContext()) }

    single<LoginStateHolder> { LoginStateHolderImpl(androidContext()) }

    single { TokenProvider(androidContext()) }

    factory<ChatStore> { ChatStore() }

    factory<TrackPlayerProvider> { TrackPlayerProvider() }

    // get() resolves the constructor argument from the loaded Koin definitions.
    factory<SystemSettingsProvider> { AndroidSystemSettingsProvider(get()) }

    factory<AudioFileProvider> { AndroidAudioFileProvider(get()) }

    factory<HandlerProvider> { AndroidHandlerProvider(get())}
}
