/*
 * Edits an identity's user properties: updateUserProperties rewrites a copy of the map, and commit
 * hands the store a new Identity2 holding it.
 */
package unnamed

class IdentityEditor(identity: Identity2, private val listener: IdentityStore) {
    private val userId: String? = identity.userId
    private val type: String? = identity.deviceId
    var properties: Map<String, Any> = identity.userProperties

    fun commit() {
        listener.setIdentity(Identity2(userId, type, properties))
    }

    fun updateUserProperties(actions: HashMap<String, Map<String, Any>>): IdentityEditor = apply {
        val map = MapUtils.copy(properties)
        // Actions run in HashMap order, so $clearAll may wipe a $set of the same call; any other
        // key does nothing.
        for ((method, value) in actions) {
            when (method) {
                "\$set" -> map.putAll(value)
                "\$clearAll" -> map.clear()
                "\$unset" -> value.forEach { (key, _) -> map.remove(key) }
            }
        }
        properties = map
    }
}
