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

    /**
     * True unless the debug settings switch BankID to its test service; the login flow sends
     * use_test_bankid as the inverse.
     */
    val hasScopedBankID: Boolean get() = preferences.getBoolean("has_scoped_bankid", true)

    /**
     * Keeps the user name of the last debug password login.
     */
    fun onStart(username: String) {
        preferences.edit().putString("debug_username", username).apply()
    }

    /**
     * Keeps the password of the last debug password login.
     */
    fun onFinish(password: String) {
        preferences.edit().putString("debug_password", password).apply()
    }

    enum class Option(val key: String, val value: String) {
        DEFAULT("manifest_url", System.getProperty("doktor.api.url", "http://localhost:8080/") + "manifest.json"),
    }
}
