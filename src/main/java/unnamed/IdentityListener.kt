package unnamed

class IdentityListener(val state: StateHolder) : IdentityChangeListener {
    override fun onDeviceIdChange(deviceId: String?) {
        state.deviceId = deviceId
        state.listeners.forEach { it.setDeviceId(deviceId) }
    }

    override fun onUserIdChange(userId: String?) {
        state.userId = userId
        state.listeners.forEach { it.setUserId(userId) }
    }

    /**
     * Only Initialized updates are applied here. State is set before listeners are notified, and
     * the user id is handled before the device id.
     */
    override fun onIdentityChanged(identity: UserIdentity, updateType: IdentityUpdateType) {
        if (updateType == IdentityUpdateType.Initialized) {
            val userId = identity.userId
            state.userId = userId
            val listeners = state.listeners
            listeners.forEach { it.setUserId(userId) }
            val deviceId = identity.deviceId
            state.deviceId = deviceId
            listeners.forEach { it.setDeviceId(deviceId) }
        }
    }
}
