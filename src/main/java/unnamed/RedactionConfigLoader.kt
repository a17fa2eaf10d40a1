/*
 * Reads the app settings fetched for the Facebook application id and rebuilds redactionMap from
 * their redactedEvents array, mapping each entry's "key" string to the set of strings in its
 * "value" array. The whole call runs under CrashShieldHandler: any Throwable is passed to it, and
 * once it marks this object as crashing, load returns at once.
 */
package unnamed

import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.HashMap
import java.util.HashSet
import org.json.JSONArray
import org.json.JSONObject

object RedactionConfigLoader {
    var redactionMap: HashMap<String, HashSet<String?>?> = HashMap<String, HashSet<String?>?>()
    var isLoaded: Boolean = false

    fun load() {
        // Skipped while the crash guard has disabled this object
        if (CrashShieldHandler.isObjectCrashing(this)) return

        try {
            val provider = FetchedAppSettingsManager
            val applicationId = FacebookSdk.getApplicationId()
            val config = provider.queryAppSettings(applicationId, false)

            // A null settings result returns before the map is touched, so earlier contents
            // survive.
            if (config == null) {
                return
            }

            try {
                // The map is replaced before parsing, so a missing or empty array leaves it empty,
                // and an entry that throws ends parsing silently with earlier entries kept.
                redactionMap = HashMap<String, HashSet<String?>?>()

                val jsonArray: JSONArray? = config.redactedEvents
                if (jsonArray == null || jsonArray.length() == 0) {
                    return
                }

                val size: Int = jsonArray.length()

                if (size <= 0) {
                    return
                }

                var i: Int = 0
                // The size checks above guarantee index 0 exists, so the loop reads first and
                // tests the bound after incrementing; size 3 reads indices 0, 1 and 2.
                while (true) {
                    val item: JSONObject = jsonArray.getJSONObject(i)
                    val hasKey: Boolean = item.has("key")
                    val hasValue: Boolean = item.has("value")

                    // Entries lacking either field are skipped; a "value" that is not an array
                    // makes getJSONArray throw, which stops parsing at that entry.
                    if (hasKey && hasValue) {
                        val key: String? = item.getString("key")
                        val list: JSONArray? = item.getJSONArray("value")

                        if (key != null) {
                            val value: HashSet<String?>? = Utility.convertJSONArrayToHashSet(list) as HashSet<String?>?

                            if (value != null) {
                                redactionMap.put(key, value)
                            }
                        }
                    }

                    i += 1

                    if (i >= size) {
                        break
                    }
                }
            } catch (e: Exception) {
            }
        } catch (ex: Throwable) {
            CrashShieldHandler.handleThrowable(ex, this)
        }
    }
}
