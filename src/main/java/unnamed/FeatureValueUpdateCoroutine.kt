/*
 * Activates fetched remote config, then passes each provider value whose key is in keys, with its
 * resolved value, to the change listener if one is set.
 */
package unnamed

internal class FeatureValueUpdateCoroutine(
    private val provider: FirebaseFeatureValueProvider,
    private val keys: Set<String>,
) {
    
    suspend fun invokeSuspend() {
        with(provider) {
            remoteConfig.activate().await()

            values
                .filter { keys.contains(it.key()) }
                .forEach { featureChangeListener?.invoke(it, remoteConfig.resolve(it.key())) }
        }
    }
}
