package unnamed

/**
 * The chat SDK's global entry: the feature toggles it reads and its component.
 */
object Carealot {
    private var togglesProvider: FeatureTogglesProvider? = null
    private val component = Component()

    fun setFeatureTogglesProvider(provider: FeatureTogglesProvider) {
        togglesProvider = provider
    }

    fun component(): Component = component

    class Component {
        private val httpOptionsHolder = HttpOptionsHolder()

        fun httpOptionsHolder(): HttpOptionsHolder = httpOptionsHolder
    }

    /**
     * Holds where the SDK's HTTP client reads its options from.
     */
    class HttpOptionsHolder {
        var optionsProvider: HttpOptionsProvider? = null
    }

    interface HttpOptionsProvider {
        val httpOptions: CarealotHttpNetworkOptions?
    }
}
