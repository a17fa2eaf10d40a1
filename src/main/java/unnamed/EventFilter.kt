package unnamed

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONObject

/**
 * <p> Singleton class to find and remove already deprecated events. The event
 * deprecation will depend on the 'is_deprecated_event', or 'deprecated_param'
 * keys in the app settings.
 */
object EventFilter {
    @JvmField
    var enabled = false
    @JvmField
    val deprecatedEvents = ArrayList<DeprecatedEvent>()
    @JvmField
    val deprecatedEventNames = HashSet<String>()

    /**
     * Deprecated event can be either be an event which itself is deprecated,
     * or a parameter within the event that has been deprecated.
     */
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        // If this class has been flagged as crashing, filtering is skipped and the list is
        // returned unchanged.
        if (CrashShieldHandler.isObjectCrashing(EventFilter::class.java)) {
            return
        }
        try {
            // When disabled, every event passes through untouched.
            if (!enabled) {
                return
            }
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                // Only events deprecated as a whole are dropped here; the parameter rules in
                // deprecatedEvents are not applied by this method.
                if (deprecatedEventNames.contains(event.name)) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the list.
                    iterator.remove()
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, EventFilter::class.java)
        }
    }

    /**
     * Synchronized so two loads cannot interleave their clear and add steps on the shared
     * collections.
     */
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val settings: FetchedAppSettings? =
                FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
            if (settings == null) {
                return // no app settings available
            }
            val rules: String? = settings.restrictiveDataSetting
            if (rules != null && rules.length > 0) {
                val rulesJson = JSONObject(rules)
                // The parameter list is rebuilt from the current settings on each load.
                deprecatedEvents.clear()
                val keys = rulesJson.keys()
                while (keys.hasNext()) {
                    // Each top-level key is an event name. For example,
                    // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} adds "a"
                    // to the name set and b with ["x"] to the list.
                    val key: String = keys.next()
                    val json = rulesJson.getJSONObject(key) ?: continue

                    // If the complete event is deprecated, we add it in the set
                    // 'deprecatedEventNames'
                    if (json.optBoolean("is_deprecated_event")) {
                        deprecatedEventNames.add(key)
                        continue
                    }

                    // If only a parameter within an event is deprecated, we
                    // make a separate object and add in 'deprecatedEvents'
                    // list.
                    val array = json.optJSONArray("deprecated_param")
                    // An event with no "deprecated_param" array still gets an entry, with an empty
                    // parameter list.
                    var arrayList: List<String> = ArrayList<String>()
                    val obj = DeprecatedEvent(key, arrayList)
                    if (array != null) {
                        arrayList = Utility.convertJSONArrayToList(array)
                        obj.deprecateParams = arrayList
                    }
                    deprecatedEvents.add(obj)
                }
            }
        } catch (e: Exception) {
            // malformed settings are ignored
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }

    /**
     * It's a class to store deprecated events and the deprecated params within
     * those events if any.
     */
    class DeprecatedEvent(var eventName: String, var deprecateParams: List<String>)
}
