/*
 * Builds a monitoring event describing a request from its configuration, identifiers, sampling
 * data and attributes once a DatadogContext is supplied. The class is itself a function from
 * context to event, so it can be passed wherever such a lambda is expected. Each invocation maps
 * the request method, host, network state, device and operating-system details into nested
 * RumEvent parts and combines them, in a fixed positional order, into one event.
 */
package unnamed

import java.net.MalformedURLException
import java.net.URL

@Suppress("LongParameterList")
class RequestEventBuilder(
    private val config: RequestConfig,
    private val eventData: RumConfig,
    private val errorSource: ErrorSource,
    private val timeoutMs: Long?,
    private val sourceName: String,
    private val traceId: String,
    private val spanId: String,
    private val parentId: String,
    private val sampling: ProductIdData,
    attributes: LinkedHashMap<String, Any?>,
    private val userInfo: SessionProvider,
) : (DatadogContext) -> RumEvent {

    /**
     * A fixed value passed as the retry count in every request details record.
     */
    private val retryCount: Int = 3
    /**
     * Exposes the constructor's map as a read-only Map, which becomes the event's context.
     */
    private val attributes: Map<String, Any?> = attributes

    /**
     * Reads config.scope.sessionState() on every call, so two calls can differ even with the same
     * context.
     */
    override fun invoke(datadogContext: DatadogContext): RumEvent {
        val networkInfo = datadogContext.networkInfo
        val source = eventData.source ?: ""
        val replay = Utils.hasReplay(datadogContext, source)
        val resourceType = mapErrorSource(errorSource)
        // The when covers all nine request types with no else branch. Adding a RequestType value
        // without a matching branch stops compilation.
        val httpMethod = when (this.config.method) {
            RequestType.POST -> RumEvent.Method.POST
            RequestType.GET -> RumEvent.Method.GET
            RequestType.HEAD -> RumEvent.Method.HEAD
            RequestType.PUT -> RumEvent.Method.PUT
            RequestType.DELETE -> RumEvent.Method.DELETE
            RequestType.PATCH -> RumEvent.Method.PATCH
            RequestType.TRACE -> RumEvent.Method.TRACE
            RequestType.OPTIONS -> RumEvent.Method.OPTIONS
            RequestType.CONNECT -> RumEvent.Method.CONNECT
        }
        // A null timeout becomes 0 and fills the resource's statusCode slot. For example,
        // timeoutMs 1500 gives statusCode 1500.
        val timeout = timeoutMs ?: 0L
        val config = this.config
        val url = config.url
        // The host is set only when the config's validator accepts the url. A rejected url leaves
        // host null, while the url itself is still recorded.
        val host = if (config.urlValidator.isValidUrl(url)) {
            // Falls back to the full url when it cannot be parsed
            val host = try {
                URL(url).host
            } catch (e: MalformedURLException) {
                url
            }
            RumEvent.Host(host)
        } else {
            null
        }
        val resource = RumEvent.Resource(
            method = httpMethod,
            statusCode = timeout,
            url = this.config.url,
            host = host,
        )
        val requestDetails = RumEvent.Details(
            sourceName, resourceType, traceId, false, spanId, parentId, retryCount, 1, resource, null, null
        )
        // A null message gives no call block, and a message gives a one-item list.
        val callData = eventData.message?.let { message -> RumEvent.Call(listOf(message)) }
        val error = RumEvent.Error(
            eventData.source ?: "",
            null,
            eventData.sourceDetail ?: "",
            eventData.type
        )
        // Network details are attached only when the connectivity check reports a connection.
        // Otherwise the session slot is null.
        val session = if (ConnectivityStatus.isConnected(networkInfo)) {
            run {
                // The extras are copied into a new mutable map, so later changes to
                // networkInfo.extras do not reach this event.
                RumEvent.Session(
                    networkInfo.signalStrength,
                    networkInfo.subtype,
                    networkInfo.carrier,
                    networkInfo.extras.toMutableMap()
                )
            }
        } else {
            null
        }
        val device = mapDevice(config.deviceKind)
        val metadata = RumEvent.Version(eventData.version)
        val productItem = RumEvent.Frame(eventData.frameId, sampling, replay)
        val view = config.scope.sessionState()
        val connectivity = mapConnectivity(datadogContext.appBuildId, view)
        val deviceInfo = datadogContext.deviceInfo
        val os = RumEvent.Os(deviceInfo.osName, deviceInfo.osVersion, null, deviceInfo.osBuild)
        val deviceType = mapDeviceType(deviceInfo.type)
        val deviceDetails = RumEvent.Device(
            deviceType,
            deviceInfo.name,
            deviceInfo.model,
            deviceInfo.brand,
            deviceInfo.architecture
        )
        val context = RumEvent.Context(attributes)
        val category = mapCategory(eventData.category)
        val categoryInfo = RumEvent.CategoryInfo(category, 1)
        val rate = RumEvent.Rate(config.sampleRate, null)
        val internal = RumEvent.Internal(categoryInfo, rate)
        // Arguments are positional and must match the RumEvent constructor order. The last slot is
        // always null.
        return RumEvent(
            config.timestamp,
            metadata,
            datadogContext.service,
            datadogContext.source,
            datadogContext.env,
            productItem,
            connectivity,
            error,
            session,
            device,
            userInfo,
            os,
            deviceDetails,
            internal,
            context,
            callData,
            requestDetails,
            null
        )
    }
}
