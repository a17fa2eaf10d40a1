/*
 * Reads and writes SDK state in lazily obtained SharedPreferences. It saves the latest started
 * call id asynchronously with apply. It reports the SDK version as disabled only when a stored
 * version code equals the app's current one.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class SdkPreferences(val context: Context, val applicationInfoProvider: ApplicationInfoProvider) {
    private val sharedPreferences: SharedPreferences by lazy {
        context.getPreferences()
    }

    fun saveLatestStartedCallId(callId: String?) {
        getPreferences().edit().apply {
            putString("latest_started_call_id", callId)
            apply()
        }
    }

    fun isSdkVersionDisabled(): Boolean {
        val sdkVersionAbandoned = getPreferences().getLong("sdk_version_disabled", -1L)
        return sdkVersionAbandoned != -1L && sdkVersionAbandoned == applicationInfoProvider.getVersionCode()
    }

    fun getPreferences(): SharedPreferences = sharedPreferences
}
