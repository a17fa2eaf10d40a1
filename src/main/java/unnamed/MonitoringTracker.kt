/*
 * Declares the recording calls that a monitoring back end provides. Each call takes a name or key
 * together with a map of attributes, and several use the action, error source, resource kind and
 * method enums of Datadog's RUM SDK.
 */
package unnamed

import android.app.Activity
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.RumResourceKind
import com.datadog.android.rum.RumResourceMethod

/**
 * Records what the app does, for one SDK instance.
 */
interface MonitoringTracker {
    val globalAttributes: Map<String, Any?>

    /**
     * A null identifier is accepted.
     */
    fun setUserIdentifier(key: String, identifier: String?)

    fun recordInteraction(type: RumActionType, name: String, attributes: Map<String, Any?>)

    fun recordCustomEvent(type: RumActionType, name: String, attributes: LinkedHashMap<String, Any?>)

    fun recordScreenView(key: Activity, attributes: Map<String, Any?>)

    fun recordError(key: String, message: String, throwable: Throwable, attributes: Map<String, Any?>)

    /**
     * Unlike recordError, both the key and the throwable are optional here.
     */
    fun recordAnr(message: String, source: RumErrorSource, error: Throwable?, attributes: Map<String, Any?>)

    /**
     * Count and duration are both nullable, so a metric may carry either one, both or neither.
     */
    fun recordMetric(key: String, count: Int?, duration: Long?, kind: RumResourceKind, attributes: LinkedHashMap<String, Any?>)

    fun recordNetworkRequest(key: String, method: RumResourceMethod, url: String, attributes: Map<String, Any?>)

    fun recordUserAction(name: String, attributes: LinkedHashMap<String, Any?>)

    fun recordEvent(key: Any, name: String, attributes: Map<String, Any?>)
}
