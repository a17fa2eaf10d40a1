package unnamed

/**
 * Shared services are declared with single; the stores and providers declared with factory are
 * built anew on each lookup.
 */
val dependencyModule = buildModule {
    single<ApplicationInfoProvider> { ApplicationInfoProviderImpl(androidContext(), get()
    ) }
    single<HeadsetInfoProvider> { HeadsetInfoProviderImpl(androidContext()) }

    single<LoginStateHolder> { LoginStateHolderImpl(androidContext()) }

    // Each injection gets its own ChatStore, so state is not shared between users of it.
    factory<ChatStore> { ChatStoreImpl(get(), androidContext()) }

    factory<TrackPlayerProvider> { TrackPlayerProviderImpl(get(), get(), get()) }

    factory<SystemSettingsProvider> { AndroidSystemSettingsProvider(get()) }

    factory<AudioFileProvider> { AndroidAudioFileProvider(get()) }

    factory<HandlerProvider> { AndroidHandlerProvider(get())}
}
