/*
 * Mirrors an analytics instance's identity into a shared identity store, found by the instance
 * name. setup stores the scoped connector and seeds the store with the instance's user and device
 * ids. setUserId and setDeviceId each read the current identity under the store's read lock, then
 * write back a copy with one field replaced. setup must run before either setter, because
 * connector is lateinit and would throw if unset.
 */
package unnamed

class AmplitudeConnectorPlugin : AbstractEventListener() {
    lateinit var connector: ScopedInstances

    // The amplitude instance is not kept by this plugin.
    override fun setAmplitude(value: Amplitude2) {
    }

    override fun setUserId(userId: String?) {
        val identityStore = connector.identityStore
        val readLock = identityStore.lock.readLock()
        readLock.lock()
        // Takes a snapshot under the read lock so the fields that are not being changed, including
        // userProperties, are carried over.
        val identity = try {
            identityStore.identity
        } finally {
            readLock.unlock()
        }
        identityStore.updateIdentity(
            Identity2(
                userId = userId,
                deviceId = identity.deviceId,
                userProperties = identity.userProperties
            )
        )
    }

    override fun setDeviceId(deviceId: String?) {
        val identityStore = connector.identityStore
        val readLock = identityStore.lock.readLock()
        readLock.lock()
        val identity = try {
            identityStore.identity
        } finally {
            readLock.unlock()
        }
        identityStore.updateIdentity(
            Identity2(
                userId = identity.userId,
                deviceId = deviceId,
                userProperties = identity.userProperties
            )
        )
    }

    override fun setup(amplitude: Amplitude2) {
        super.setup(amplitude)
        val instanceName = amplitude.configuration.instanceName
        val connector = ScopedInstances.getInstance(instanceName)
        this.connector = connector
        val identity = amplitude.identity
        // Only the user and device ids are passed here; userProperties is not copied from the
        // instance.
        connector.identityStore.updateIdentity(Identity2(userId = identity.userId, deviceId = identity.deviceId))
    }
}
