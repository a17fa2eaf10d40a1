/*
 * Resolves features from a fixed map built from the constructor pairs. When a key repeats, the
 * later pair wins.
 */
package unnamed

class ReleaseFeatureValueProvider(vararg pairs: Pair<FeatureValue<*>, Any?>) : Resolver {

    private val featureToggleValues = mapOf(*pairs)

    override fun <T : Any> resolve(feature: FeatureValue<T>): T = featureToggleValues[feature] as T

    override fun canResolve(feature: FeatureValue<*>): Boolean = feature in featureToggleValues

    override fun getPriority() = 2

}
