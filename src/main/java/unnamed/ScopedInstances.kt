/*
 * Registry that hands out one ScopedInstances per name, each with its own identity and session
 * stores.
 */
package unnamed

/**
 * Keeps a single instance per instance name.
 */
class ScopedInstances {

    val identityStore: IdentityStore = IdentityStore()

    val sessionStore: SessionStore = SessionStore()

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        val instances = mutableMapOf<String, ScopedInstances>()

        fun getInstance(instanceName: String): ScopedInstances {
            // Lookup and creation share one lock, so concurrent first requests for a name get the
            // same object; this class never removes entries.
            synchronized(lock) {
                return instances.getOrPut(instanceName) {
                    ScopedInstances()
                }
            }
        }
    }
}
