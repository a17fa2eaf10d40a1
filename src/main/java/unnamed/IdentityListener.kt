/*
 * Mirrors Amplitude identity changes into the shared State and forwards each change to every
 * plugin in state.plugins. Single-field callbacks update one id; an Initialized update sets the
 * user id and then the device id, notifying plugins after each.
 */
package unnamed

import com.amplitude.core.State
import com.amplitude.id.Identity
import com.amplitude.id.IdentityListener as IdentityChangeListener
import com.amplitude.id.IdentityUpdateType

class IdentityListener(val state: State) : IdentityChangeListener {
    override fun onDeviceIdChange(deviceId: String?) {
        state.deviceId = deviceId
        state.plugins.forEach { it.onDeviceIdChanged(deviceId) }
    }

    override fun onUserIdChange(userId: String?) {
        state.userId = userId
        state.plugins.forEach { it.onUserIdChanged(userId) }
    }

    override fun onIdentityChanged(identity: Identity, updateType: IdentityUpdateType) {
        // Any update type other than Initialized is ignored by this method.
        if (updateType == IdentityUpdateType.Initialized) {
            val userId = identity.userId
            state.userId = userId
            val listeners = state.plugins
            listeners.forEach { it.onUserIdChanged(userId) }
            val deviceId = identity.deviceId
            state.deviceId = deviceId
            listeners.forEach { it.onDeviceIdChanged(deviceId) }
        }
    }
}
