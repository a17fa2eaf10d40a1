package unnamed

/**
 * Identity of a user and a device, with custom user properties.
 */
data class Identity2 constructor(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any> = MapUtils.emptyMap(),
) {
    /**
     * Overridden to print the name Identity. userProperties are printed in full.
     */
    override fun toString(): String {
        return "Identity(userId=$userId, deviceId=$deviceId, userProperties=$userProperties)"
    }
}
