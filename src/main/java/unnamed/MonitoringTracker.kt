package unnamed

import android.app.Activity
import com.datadog.android.rum.RumActionType as InteractionType
import com.datadog.android.rum.RumErrorSource as ErrorSource
import com.datadog.android.rum.RumResourceKind as MetricKind
import com.datadog.android.rum.RumResourceMethod as HttpMethod

/**
 * Records what the app does, for one SDK instance.
 */
interface MonitoringTracker {
    val globalAttributes: Map<String, Any?>

    fun setUserIdentifier(key: String, identifier: String?)

    fun recordInteraction(type: InteractionType, name: String, attributes: Map<String, Any?>)

    fun recordCustomEvent(type: InteractionType, name: String, attributes: LinkedHashMap<String, Any?>)

    fun recordScreenView(key: Activity, attributes: Map<String, Any?>)

    fun recordError(key: String, message: String, throwable: Throwable, attributes: Map<String, Any?>)

    fun recordAnr(message: String, source: ErrorSource, error: Throwable?, attributes: Map<String, Any?>)

    fun recordMetric(key: String, count: Int?, duration: Long?, kind: MetricKind, attributes: LinkedHashMap<String, Any?>)

    fun recordNetworkRequest(key: String, method: HttpMethod, url: String, attributes: Map<String, Any?>)

    fun recordUserAction(name: String, attributes: LinkedHashMap<String, Any?>)

    fun recordEvent(key: Any, name: String, attributes: Map<String, Any?>)
}
