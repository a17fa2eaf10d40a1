/*
 * Implements MonitoringTracker with empty bodies, so code can report screens, errors, ANRs,
 * metrics, requests and actions without any monitoring backend; nothing is stored or forwarded,
 * and calls may come in any order.
 */
package unnamed

import android.app.Activity
import com.datadog.android.rum.RumActionType
import com.datadog.android.rum.RumErrorSource
import com.datadog.android.rum.RumResourceKind
import com.datadog.android.rum.RumResourceMethod

/**
 * A tracker that does nothing.
 */
internal class NoOpMonitoringTracker: MonitoringTracker {
    /**
     * Always empty, since no method here stores attributes.
     */
    override val globalAttributes: Map<String, Any?>
        get() = mapOf()

    /**
     * The identifier is ignored even when null, so clearing a user has no effect.
     */
    override fun setUserIdentifier(key: String, identifier: String?) { return }

    override fun recordInteraction(
        type: RumActionType,
        name: String,
        attributes: Map<String, Any?>
    ) { return }

    override fun recordCustomEvent(type: RumActionType, name: String, attributes: LinkedHashMap<String, Any?>) { return }

    override fun recordScreenView(key: Activity, attributes: Map<String, Any?>) { return }

    override fun recordError(
        key: String,
        message: String,
        throwable: Throwable,
        attributes: Map<String, Any?>
    ) { return }

    /**
     * The error may be null; the call is still accepted and dropped.
     */
    override fun recordAnr(
        message: String,
        source: RumErrorSource,
        error: Throwable?,
        attributes: Map<String, Any?>
    ) { return }

    override fun recordMetric(
        key: String,
        count: Int?,
        duration: Long?,
        kind: RumResourceKind,
        attributes: LinkedHashMap<String, Any?>
    ) { return }

    override fun recordNetworkRequest(
        key: String,
        method: RumResourceMethod,
        url: String,
        attributes: Map<String, Any?>
    ) { return }

    override fun recordUserAction(name: String, attributes: LinkedHashMap<String, Any?>) { return }

    /**
     * The key accepts any type, and like every other method here it discards all of its arguments.
     */
    override fun recordEvent(key: Any, name: String, attributes: Map<String, Any?>) { return }
}
