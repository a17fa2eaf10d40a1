/*
 * Waits until Amplitude is built, keeps the current user ID while setting the device ID to null,
 * then has the Android context plugin initialize a new device ID.
 */
package unnamed

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.plugins.AndroidContextPlugin
import com.amplitude.id.Identity
import com.amplitude.id.IdentityUpdateType

class AmplitudeResetAction(
    private val amplitude: Amplitude
) {
    suspend fun reset() {
        amplitude.isBuilt.await()

        val identityState = amplitude.idContainer.identityManager
        identityState.setIdentity(
            Identity(identityState.getIdentity().userId, null),
            IdentityUpdateType.Updated
        )

        // The safe cast lets the closure skip every timeline plugin that is not an
        // AndroidContextPlugin.
        amplitude.timeline.applyClosure { (it as? AndroidContextPlugin)?.initializeDeviceId(amplitude.configuration as Configuration) }
    }
}
