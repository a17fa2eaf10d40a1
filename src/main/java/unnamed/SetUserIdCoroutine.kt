/*
 * Waits until the analytics instance is built, then replaces the user ID and keeps the current
 * device ID, reporting the change as an update.
 */
package unnamed

import com.amplitude.core.Amplitude
import com.amplitude.id.Identity
import com.amplitude.id.IdentityUpdateType

class SetUserIdCoroutine(
    private val amplitude: Amplitude,
    private val userId: String?,
) {

    suspend fun invokeSuspend() {
        // The identity is only changed once the instance has finished building.
        if (amplitude.isBuilt.await()) {
            val identityManager = amplitude.idContainer.identityManager
            val identity = identityManager.getIdentity()
            // A null userId is stored exactly as given.
            identityManager.setIdentity(
                Identity(userId, identity.deviceId),
                IdentityUpdateType.Updated,
            )
        }
    }
}
