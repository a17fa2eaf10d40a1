/*
 * Holds, as one immutable value, the configuration and runtime state of a Datadog SDK context:
 * site and client token, service, environment, version, variant and source names, time, process,
 * network, device and user information, tracking consent, an optional build id and string-keyed
 * per-feature context maps.
 */
package unnamed

import com.datadog.android.DatadogSite
import com.datadog.android.api.context.DeviceInfo
import com.datadog.android.api.context.NetworkInfo
import com.datadog.android.api.context.TimeInfo
import com.datadog.android.api.context.UserInfo
import com.datadog.android.privacy.TrackingConsent

data class DatadogContext(
    val site: DatadogSite,
    val clientToken: String,
    val service: String,
    val env: String,
    val version: String,
    val variant: String,
    val source: String,
    val sdkVersion: String,
    val time: TimeInfo,
    val processInfo: ProcessInfo,
    val networkInfo: NetworkInfo,
    val deviceInfo: DeviceInfo,
    val userInfo: UserInfo,
    val trackingConsent: TrackingConsent,
    val appBuildId: String?,
    val featuresContext: Map<String, Map<String, Any?>>
)
