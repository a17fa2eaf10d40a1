/*
 * Decides whether type-ahead is on and reports that result to analytics. The session is fetched.
 * The feature counts only if the server enables it, the app's first locale language is in the
 * supported list, and either the user is in the A/B test variant or the general toggle is on. The
 * variant is drawn once and kept in preferences, so later calls agree. If a tracker exists, the
 * result is sent as a $set user property on an identify event, and the method returns it; a failed
 * session fetch yields false.
 */
package unnamed

import android.content.SharedPreferences
import com.amplitude.android.Amplitude
import java.util.Locale
import se.elnefen.models.SessionResponse
import se.elnefen.models.TypeAhead
import android.os.LocaleList
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.IdentifyEvent
import kotlin.jvm.internal.TypeIntrinsics
import kotlin.random.Random
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

class TypeAheadStateHandler(val doktorSeRepository: SessionApi, val dataStorage: ChildRegistrationPreferences, val amplitudeAnalytics: AnalyticsTracker4) {
    suspend fun isTypeAheadEnabled(): Boolean {
        // A failed fetch gives a null response, which leaves enabled false; that false is still
        // reported to analytics.
        val response: SessionResponse? = when (val result = doktorSeRepository.getSession()) {
            is Result2.Failure -> null
            is Result2.Success -> result.value as SessionResponse
        }

        var enabled = false
        if (response != null) {
            var typeAheadEnabled = true
            val typeAhead: TypeAhead = response.features.typeAhead
            if (typeAhead.enabled) {
                val supportedLanguages: List<String> = typeAhead.supportedLanguages
                val appLocales: LocaleListCompat = AppCompatDelegate.getApplicationLocales()
                val locale: Locale
                if (!appLocales.isEmpty) {
                    // Locales chosen by the application take priority; the system default list is
                    // used only when none are set.
                    locale = appLocales.get(0)!!
                } else {
                    locale = LocaleListCompat.wrap(LocaleList.getDefault()).get(0)!!
                }

                // Only the language part of the locale is matched, so en-GB and en-US both check
                // against "en".
                val language: String = locale.language!!
                if (supportedLanguages.contains(language)) {
                    var inTestVariant = false
                    // The A/B test takes part only when its own flag is on; otherwise
                    // inTestVariant stays false and the general toggle alone decides.
                    if (FeatureFlags.get(FeatureToggles.typeAheadAbTest) as Boolean) {
                        var variant: String? = dataStorage.preferences.getString("type_ahead_ab_test_variant", null)
                        // The variant is drawn only on first use and then persisted, so a user
                        // stays in the same group across calls.
                        if (variant == null) {
                            // nextLong(100) yields 0 to 99, so the setting works as a percentage:
                            // with 30, the draws 0 to 29 (30 of 100) become "test".
                            if (Random.Default.nextLong(100) < (FeatureFlags.get(ConfigSettings.LONG_SETTING) as Number).toLong()) {
                                variant = "test"
                            } else {
                                variant = "default"
                            }

                            val editor: SharedPreferences.Editor = dataStorage.preferences.edit()
                            editor.putString("type_ahead_ab_test_variant", variant)
                            // apply writes in the background; this call already holds the variant
                            // locally.
                            editor.apply()
                        }

                        inTestVariant = variant == "test"
                    }

                    // Users in the test variant get type-ahead regardless of the general toggle
                    if (!inTestVariant && !(FeatureFlags.get(FeatureToggles.typeAhead) as Boolean)) {
                        typeAheadEnabled = false
                    }
                } else {
                    typeAheadEnabled = false
                }
            } else {
                typeAheadEnabled = false
            }
            enabled = typeAheadEnabled
        }

        val analytics: AnalyticsTracker4 = this.amplitudeAnalytics
        val property: String = FeatureToggles.typeAhead.key
        val tracker: Amplitude? = analytics.tracker
        if (tracker != null) {
            val identify: OrderedStore = OrderedStore()
            val propertyValue: Boolean = enabled
            synchronized(identify) {
                // The builder ignores an empty property name, an existing $clearAll or a property
                // already used, and logs a warning instead of changing anything.
                if (property.length == 0) {
                    ConsoleLogger.log(EventLogger.Level.WARN, "Attempting to perform operation \$set with a null or empty string property, ignoring")
                } else if (identify.orderedMap.containsKey("\$clearAll")) {
                    ConsoleLogger.log(EventLogger.Level.WARN, "This Identify already contains a \$clearAll operation, ignoring operation %s")
                } else if (identify.orderedSet.contains(property)) {
                    val message: String = "Already used property " + property + " in previous operation, ignoring operation \$set"
                    ConsoleLogger.log(EventLogger.Level.WARN, message)
                } else {
                    // The $set entry is created on first use and then filled with
                    // property-to-value pairs.
                    if (!identify.orderedMap.containsKey("\$set")) {
                        identify.orderedMap.put("\$set", LinkedHashMap<String, Any>())
                    }

                    val setOperations: Any? = identify.orderedMap.get("\$set")
                    if (setOperations == null) {
                        throw NullPointerException("null cannot be cast to non-null type kotlin.collections.MutableMap<kotlin.String, kotlin.Any>")
                    }
                    TypeIntrinsics.asMutableMap(setOperations).put(property, propertyValue)
                    identify.orderedSet.add(property)
                }
            }

            val event: BaseEvent = IdentifyEvent()
            // Under the same lock as the writes, nested map values in the copy are replaced with
            // MapUtils.copyOf results before they become the event's user properties.
            val properties = synchronized(identify) {
                val copy = MapUtils.copyOf(identify.orderedMap)
                for (entry in copy.entries) {
                    val key = entry.key
                    val entryValue = entry.value
                    if (entryValue is Map<*, *>) {
                        copy.put(key, MapUtils.copyOf(entryValue))
                    }
                }
                copy
            }

            @Suppress("UNCHECKED_CAST")
            event.userProperties = properties as MutableMap<String, Any?>
            // Nothing is sent when the tracker is null, but the result is still returned.
            tracker.track(event)
        }

        return enabled
    }
}
