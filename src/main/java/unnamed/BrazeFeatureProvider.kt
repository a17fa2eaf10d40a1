/*
 * Answers feature values from Braze feature flags for a fixed set of features. resolve reads the
 * flag's "value" property according to the feature's declared type and falls back to the feature's
 * default when the flag or property is missing.
 */
package unnamed

import android.content.Context
import com.braze.Braze

class BrazeFeatureProvider(context: Context, private val features: Set<FeatureValue<*>>) : Resolver {

    private val braze = Braze.getInstance(context)

    override fun getPriority() = 1

    override fun canResolve(feature: FeatureValue<*>): Boolean = features.contains(feature)

    override fun <T : Any> resolve(feature: FeatureValue<T>): T {
        val featureFlag = braze.getFeatureFlag(feature.key)
        // An impression is logged on every resolve, even when no flag exists and the default is
        // returned.
        braze.logFeatureFlagImpression(feature.key)

        @Suppress("UNCHECKED_CAST")
        return when (feature.type) {
            String::class -> featureFlag?.getStringProperty("value") ?: feature.defaultValue
            Long::class -> featureFlag?.getNumberProperty("value") ?: feature.defaultValue
            Boolean::class -> featureFlag?.getBooleanProperty("value") ?: feature.defaultValue
            else -> throw IllegalArgumentException("Not supported value type ${feature.type}")
        } as T
    }
}
