package unnamed

// Provider that creates a new instance on every request.
class FactoryProvider<T>(definition: Definition) : InstanceProvider<T>(definition) {
    /**
     * Nothing is stored, so callers never share an instance returned here.
     */
    override fun get(context: ProvisionContext): T = create(context)
}
