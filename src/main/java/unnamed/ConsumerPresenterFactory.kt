package unnamed

/**
 * Lambda that builds a ServiceConfigProvider from the value resolved by sf.get().
 */
internal val ConsumerPresenterFactory = { sf: SuspendScope, oi: ProviderArgs ->
    ServiceConfigProvider(sf.get())
}
