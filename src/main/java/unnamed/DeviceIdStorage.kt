/*
 * Returns the stored device id, or on first use a fresh random UUID that is written to preferences
 * with apply before being returned.
 */
package unnamed

import android.content.Context

import java.util.UUID

internal class DeviceIdStorage(
    context: Context
) : DeviceIdProvider {
    private val preferences by lazy { context.getPreferences() }

    override fun getDeviceId(): String = preferences.getString(KEY_DEVICE_ID, null) ?: UUID
        .randomUUID()
        .toString()
        .also {
            preferences.edit().putString(KEY_DEVICE_ID, it).apply()
        }

    private companion object {
        const val KEY_DEVICE_ID = "doktor.device_id"
    }
}
