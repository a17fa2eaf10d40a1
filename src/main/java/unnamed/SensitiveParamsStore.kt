/*
 * Loads sensitive parameter names from the app settings fetched for the current application id. It
 * keeps them as one default set plus a set for each other key. Malformed JSON or parsing errors
 * are swallowed by the inner catch. Other throwables go to CrashShieldHandler, which also turns
 * load into a no-op while it flags this object.
 */
package unnamed

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

internal object SensitiveParamsStore {
    private var initialized = false
    private var defaultSensitiveParams = HashSet<String>()
    private var scopedSensitiveParams = HashMap<String, HashSet<String>>()
    fun load() {
        // Does nothing while CrashShieldHandler flags this object as crashing.
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val applicationId = FacebookSdk.getApplicationId()
            val appSettings =
                FetchedAppSettingsManager.queryAppSettings(applicationId, false)
            if (appSettings == null) {
                return
            }
            try {
                // Both collections are reset only after settings are found. A null settings result
                // keeps the earlier values, while an empty or missing params list clears them.
                defaultSensitiveParams = HashSet()
                scopedSensitiveParams = HashMap()
                val params = appSettings.sensitiveParams
                if (params == null || params.length() == 0) {
                    return
                }
                val numOfParams = params.length()
                if (numOfParams <= 0) {
                    return
                }
                for (i in 0 until numOfParams) {
                    val item = params.getJSONObject(i)
                    val hasKey = item.has("key")
                    val hasValue = item.has("value")
                    // Entries missing either field are skipped; the remaining entries are still
                    // read.
                    if (!hasKey || !hasValue) {
                        continue
                    }
                    val key = item.getString("key")
                    val paramArray2 = item.getJSONArray("value")
                    val parsedParams = Utility.convertJSONArrayToHashSet(paramArray2)
                    if (parsedParams != null) {
                        // The reserved key replaces the default set; any other key gets its own
                        // set. If a key repeats, the later entry overwrites the earlier one.
                        if (key == "_MTSDK_Default_") {
                            defaultSensitiveParams = parsedParams
                        } else {
                            scopedSensitiveParams[key] = parsedParams
                        }
                    }
                }
            } catch (ex: Exception) {
                // ignore
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }
}
