package unnamed

internal object ServiceFactory6 : (Scope2, FactoryParameters) -> Any? {
    /**
     * Ignores scope and parameters; every call builds a new service from DEFAULT.
     */
    override fun invoke(scope: Scope2, parameters: FactoryParameters): Any? =
        buildService(ServiceSource.DEFAULT)
}
