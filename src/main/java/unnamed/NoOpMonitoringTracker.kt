package unnamed

import android.app.Activity
import com.datadog.android.rum.RumActionType as InteractionType
import com.datadog.android.rum.RumErrorSource as ErrorSource
import com.datadog.android.rum.RumResourceKind as MetricKind
import com.datadog.android.rum.RumResourceMethod as HttpMethod

/**
 * A tracker that does nothing.
 */
internal class NoOpMonitoringTracker: MonitoringTracker {
    /**
     * Each read returns a new empty map, so callers may not rely on attributes persisting between
     * reads.
     */
    override val globalAttributes: Map<String, Any?>
        get() = mapOf()

    /**
     * A null identifier is accepted and ignored like any other.
     */
    override fun setUserIdentifier(key: String, identifier: String?) { return }

    /**
     * Every record method discards its input and never throws, so callers can pass any attributes.
     */
    override fun recordInteraction(
        type: InteractionType,
        name: String,
        attributes: Map<String, Any?>
    ) { return }

    override fun recordCustomEvent(type: InteractionType, name: String, attributes: LinkedHashMap<String, Any?>) { return }

    override fun recordScreenView(key: Activity, attributes: Map<String, Any?>) { return }

    override fun recordError(
        key: String,
        message: String,
        throwable: Throwable,
        attributes: Map<String, Any?>
    ) { return }

    override fun recordAnr(
        message: String,
        source: ErrorSource,
        error: Throwable?,
        attributes: Map<String, Any?>
    ) { return }

    override fun recordMetric(
        key: String,
        count: Int?,
        duration: Long?,
        kind: MetricKind,
        attributes: LinkedHashMap<String, Any?>
    ) { return }

    override fun recordNetworkRequest(
        key: String,
        method: HttpMethod,
        url: String,
        attributes: Map<String, Any?>
    ) { return }

    override fun recordUserAction(name: String, attributes: LinkedHashMap<String, Any?>) { return }

    override fun recordEvent(key: Any, name: String, attributes: Map<String, Any?>) { return }
}
