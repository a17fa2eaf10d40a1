package unnamed

import android.content.Context

/**
 * Gives the latest battery state until unregistered.
 */
internal interface BatteryStateProvider {
    fun getState(): BatteryState

    fun unregister(context: Context)
}
