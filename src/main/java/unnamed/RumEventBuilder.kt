/*
 * Turns a raw event plus the current Datadog context into a RumEvent. invoke reads user, network,
 * device and source details from the context. It takes view, action, session and synthetics ids
 * from the raw event. It dates the event at its start by subtracting the measured duration from
 * the timestamp. Tags pass through unchanged as the event context.
 */
package unnamed

import java.util.concurrent.TimeUnit
import com.datadog.android.api.context.NetworkInfo

/**
 * Builds a [RumEvent] linked to a raw [EventData2].
 */
internal class RumEventBuilder(
    val sdkCore: SdkCore,
    val rawEvent: EventData2,
    val timestampMillis: Long,
    val startedAt: EventFactory.LongTask,
    val isActive: Boolean,
    val tags: Map<String, Any?>
) :
  Function1<DatadogContext, RumEvent> {

  override fun invoke(datadogContext: DatadogContext): RumEvent {
    val userInfo = datadogContext.userInfo
    val hasReplay = sdkCore.featuresResolver.hasReplay(datadogContext, rawEvent.viewId ?: "")

    val testId = rawEvent.syntheticsTestId
    val resultId = rawEvent.syntheticsResultId
    // Synthetics data is set only when both ids are present and not blank; if either is missing,
    // this is null and the session type is USER.
    val synthetics = if (testId != null && !testId.isBlank() && resultId != null && !resultId.isBlank()) {
      RumEvent.Session(testId, resultId, null)
    } else {
      null
    }

    val sessionType = if (synthetics == null) RumEvent.SessionType.USER else RumEvent.SessionType.SYNTHETICS

    // The timestamp marks the end, so for example 10_000 ms with a duration of 2_000_000_000 ns
    // gives a date of 8_000 ms.
    val date = timestampMillis - TimeUnit.NANOSECONDS.toMillis(startedAt.durationNs)
    val duration = RumEvent.Duration(startedAt.durationNs, isActive, null)
    val action = rawEvent.actionId?.let { RumEvent.View(listOf(it)) }
    val view = RumEvent.Url(rawEvent.viewId ?: "", null, rawEvent.viewUrl ?: "", rawEvent.viewName)
    // User data is attached only when the context reports some; otherwise usr is null.
    val usr = if (userInfo.hasUserData()) {
      RumEvent.Usr(userInfo.id, userInfo.name, userInfo.email, userInfo.additionalProperties.toMutableMap())
    } else {
      null
    }

    val networkInfo = datadogContext.networkInfo
    val status = if (networkInfo.isConnected()) RumEvent.Status.CONNECTED else RumEvent.Status.NOT_CONNECTED
    // All cellular generations collapse into one CELLULAR interface, while not connected gives an
    // empty list.
    val interfaces: List<RumEvent.Interface> = when (networkInfo.connectivity) {
      NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED -> emptyList()
      NetworkInfo.Connectivity.NETWORK_ETHERNET -> listOf(RumEvent.Interface.ETHERNET)
      NetworkInfo.Connectivity.NETWORK_WIFI -> listOf(RumEvent.Interface.WIFI)
      NetworkInfo.Connectivity.NETWORK_WIMAX -> listOf(RumEvent.Interface.WIMAX)
      NetworkInfo.Connectivity.NETWORK_BLUETOOTH -> listOf(RumEvent.Interface.BLUETOOTH)
      NetworkInfo.Connectivity.NETWORK_2G,
      NetworkInfo.Connectivity.NETWORK_3G,
      NetworkInfo.Connectivity.NETWORK_4G,
      NetworkInfo.Connectivity.NETWORK_5G,
      NetworkInfo.Connectivity.NETWORK_MOBILE_OTHER,
      NetworkInfo.Connectivity.NETWORK_CELLULAR -> listOf(RumEvent.Interface.CELLULAR)
      NetworkInfo.Connectivity.NETWORK_OTHER -> listOf(RumEvent.Interface.OTHER)
    }
    val cellularTechnology = networkInfo.cellularTechnology
    val carrierName = networkInfo.carrierName
    // A carrier is built when either the name or the technology is known, so one of its fields may
    // be null.
    val carrier = if (carrierName != null || cellularTechnology != null) {
      RumEvent.Carrier(carrierName, cellularTechnology)
    } else {
      null
    }
    val connectivity = RumEvent.Connectivity(status, interfaces, 0, carrier)

    val application = RumEvent.ViewInfo(rawEvent.applicationId)
    val session = RumEvent.SessionState(rawEvent.sessionId, sessionType, hasReplay)

    val internalLogger = sdkCore.core.internalLogger
    val source = datadogContext.source
    // A source with no matching kind is logged as an error and leaves kind null instead of failing
    // the whole event.
    val kind = try {
      RumEvent.Kind.values().first { it.jsonValue == source }
    } catch (e: NoSuchElementException) {
      internalLogger.log(Logger.Level.ERROR, Logger.Target.USER, UnknownSourceMessage(source), e)
      null
    }

    val deviceInfo = datadogContext.deviceInfo
    val os = RumEvent.Os(deviceInfo.osName, deviceInfo.osVersion, null, deviceInfo.osMajorVersion)
    // Device types other than the four listed map to OTHER.
    val device = RumEvent.Device(
      when (deviceInfo.deviceType) {
        DeviceType.MOBILE -> RumEvent.DeviceType.MOBILE
        DeviceType.TABLET -> RumEvent.DeviceType.TABLET
        DeviceType.TV -> RumEvent.DeviceType.TV
        DeviceType.DESKTOP -> RumEvent.DeviceType.DESKTOP
        else -> RumEvent.DeviceType.OTHER
      },
      deviceInfo.deviceName,
      deviceInfo.deviceModel,
      deviceInfo.deviceBrand,
      deviceInfo.architecture
    )

    val context = RumEvent.Context(tags)

    // The session start reason is sent as its 1-based position
    val startReason = when (rawEvent.sessionStartReason.ordinal) {
      0 -> 1
      1 -> 2
      2 -> 3
      3 -> 4
      4 -> 5
      5 -> 6
      6 -> 7
      else -> throw NoWhenBranchMatchedException()
    }
    // The configuration carries the SDK sample rate read from sdkCore.
    val dd = RumEvent.Dd(
      RumEvent.DdSession(startReason, 1),
      RumEvent.Configuration(sdkCore.sampleRate, null)
    )

    // Arguments are positional, so their order must follow the RumEvent constructor; the nulls
    // fill fields this builder does not supply.
    return RumEvent(
      date,
      application,
      datadogContext.service,
      datadogContext.version,
      null,
      null,
      session,
      kind,
      view,
      usr,
      connectivity,
      null,
      synthetics,
      null,
      os,
      device,
      dd,
      context,
      action,
      null,
      duration
    )
  }
}
