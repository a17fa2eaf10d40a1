/*
 * Supplies feature values from Firebase Remote Config for a fixed set of features, acting as a
 * Resolver with priority 1. Construction sets a 5-second fetch timeout, registers each feature's
 * default under its key, and adds an update listener that only logs errors. Until initialize has
 * fetched and activated remote values, resolve returns the registered defaults or previously
 * activated values.
 */
package unnamed

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await

class FirebaseConfigFeatureValueProvider(
    private val features: Set<FeatureValue<*>>,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val featureChangeListener: ((FeatureValue<*>, Boolean) -> Unit)? = null,
) : Resolver {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    override fun getPriority(): Int = 1

    init {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setFetchTimeoutInSeconds(5)
                .build(),
        )

        // Defaults are keyed by feature key. If two features share a key, the later one's default
        // is kept.
        remoteConfig.setDefaultsAsync(features.associateBy({ it.key }, { it.defaultValue }))

        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.e("RemoteConfig", "Unable to retrieve feature values", error)
            }
        })
    }

    /**
     * Only features in the constructor set are claimed. Membership uses FeatureValue equality.
     */
    override fun canResolve(feature: FeatureValue<*>) = feature in features

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> resolve(feature: FeatureValue<T>): T {
        val key = feature.key
        // Only Boolean, String and Long feature types are read, and any other type throws. The
        // cast to T is unchecked, so a T that differs from feature.type only fails where the
        // caller uses the value.
        return when (feature.type) {
            Boolean::class -> remoteConfig.getBoolean(key)
            String::class -> remoteConfig.getString(key)
            Long::class -> remoteConfig.getLong(key)
            else -> throw IllegalArgumentException("Not supported value type ${feature.type}")
        } as T
    }

    /**
     * Returns the Boolean from fetchAndActivate, which is true when fetched values were activated.
     * A FirebaseRemoteConfigException becomes false, while other failures propagate to the caller.
     */
    suspend fun initialize(): Boolean = try {
        remoteConfig.fetchAndActivate().await()
    } catch (e: FirebaseRemoteConfigException) {
        false
    }
}
