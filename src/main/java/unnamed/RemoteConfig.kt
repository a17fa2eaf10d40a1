package unnamed

/**
 * Resolves feature values through the registered providers. Of the providers that can resolve a
 * feature, the one with the highest priority answers; on equal priority the one added first.
 */
object RemoteConfig {
    val providers = mutableListOf<Resolver>()

    /**
     * Null when no provider can resolve the feature.
     */
    fun get(feature: FeatureValue<*>): Any? =
        providers.filter { it.canResolve(feature) }.maxByOrNull { it.priority }?.resolve(feature)
}
