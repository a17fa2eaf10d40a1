package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Debug settings kept on the device. Option.DEFAULT holds the default resource manifest URL.
 */
class DebugOptionsStorage(context: Context) : Carealot.HttpOptionsProvider {
    val preferences: SharedPreferences = context.getSharedPreferences("debug_options", Context.MODE_PRIVATE)

    /**
     * Null when the option was never stored.
     */
    fun read(key: String): String? = preferences.getString(key, null)

    /**
     * The chat SDK's HTTP options, set at start.
     */
    override var httpOptions: CarealotHttpNetworkOptions? = null

    fun getUseMockApiEnabled(): Boolean = preferences.getBoolean("use_mock_api", false)

    enum class Option(val key: String, val value: String) {
        DEFAULT("manifest_url", "https://app-static.web.clinicapi.example/manifest.json"),
    }
}
