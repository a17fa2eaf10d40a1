package unnamed

/**
 * Keeps one ServiceLocator per name, each with its own LockedMap; getInstance creates it on first
 * request under a shared lock.
 */
class ServiceLocator private constructor() {
    val lockedMap: LockedMap = LockedMap()

    companion object {
        private val lock = Any()
        private val instances = mutableMapOf<String, ServiceLocator>()
        fun getInstance(instanceName: String): ServiceLocator = synchronized(lock) {
            val map = instances
            map.getOrPut(instanceName) { ServiceLocator() }
        }
    }
}
