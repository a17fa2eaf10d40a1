/*
 * Forwards each building activation to the IndoorStateHandler that the provider returns, invoking
 * the provider anew for every event.
 */
package unnamed

class BuilderConfigurator(
    provider: IndoorHandlerProvider,
) : MapWrapper.OnCameraChangeListener {
    val provider: ValueProvider<IndoorStateHandler> = provider

    override fun onBuildingActivated(building: RemoteDelegateWrapper) {
        provider.invoke().handleBuilding(building)
    }

    override fun prepare() {
        // only resolves the handler
        provider.invoke()
    }
}
