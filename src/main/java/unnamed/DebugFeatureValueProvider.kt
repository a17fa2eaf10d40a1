/*
 * Resolves feature values from the private "feature_flags" shared preferences and claims a feature
 * only when its key is stored there, always reporting priority 0.
 */
package unnamed

import android.content.Context

class DebugFeatureValueProvider(context: Context) : Resolver {
    private val preferences = context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE)

    override fun canResolve(feature: FeatureValue<*>): Boolean {
        return preferences.contains(feature.key)
    }

    override fun getPriority(): Int {
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> resolve(feature: FeatureValue<T>): T {
        // Picks the preference getter by the feature's declared type and casts the default to that
        // type; any type other than Boolean, Long or String throws IllegalArgumentException.
        return when (feature.type) {
            Boolean::class -> preferences.getBoolean(feature.key, feature.defaultValue as Boolean)
            Long::class -> preferences.getLong(feature.key, feature.defaultValue as Long)
            String::class -> preferences.getString(feature.key, feature.defaultValue as String)
            else -> throw IllegalArgumentException("Not supported value type ${feature.type}")
        } as T
    }
}
