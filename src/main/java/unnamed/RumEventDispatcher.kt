/*
 * Acts as the root of a chain of RUM scopes. Each incoming event may update the shared RumConfig,
 * may create a new child scope and may trigger a one-time synthesized app-start event, and is then
 * passed to every child. Children live in viewScopes and are removed as soon as their handleEvent
 * returns null. The dispatcher itself always reports active and returns itself. The last active
 * view seen through onViewChanged is replayed into a child created by an interaction.
 */
package unnamed

import com.datadog.android.rum.DdRumContentProvider
import java.util.concurrent.TimeUnit

class RumEventDispatcher(
    applicationId: String,
    val sdkCore: SdkCoreHandle,
    val sampleRate: Float,
    val backgroundTrackingEnabled: Boolean,
    val trackFrustrations: Boolean,
    val firstPartyHostHeaderTypeResolver: HostHeaderTypeResolver,
    val cpuVitalMonitor: VitalsMonitor,
    val memoryVitalMonitor: VitalsMonitor,
    val frameRateVitalMonitor: VitalsMonitor,
    listener: MultiListener?,
) :
    ResultChainStep,
    EventListener4 {

    /**
     * Last active view reported through onViewChanged, used to seed a child created by a
     * StartInteraction.
     */
    var initEvent: ActiveViewInfo? = null
    /**
     * Set once the app-start event has been sent, so that event is synthesized at most once per
     * dispatcher.
     */
    var trackGlobalAttributesScheduled: Boolean = false

    val notifyListener: ScopeListener? = listener
    var config = RumConfig(applicationId = applicationId)

    /**
     * Starts with one child built with a final false flag; children created later in handleEvent
     * pass true.
     */
    val viewScopes = arrayListOf<ResultChainStep>(
        ContextProvider2(
            this,
            sdkCore,
            sampleRate,
            backgroundTrackingEnabled,
            trackFrustrations,
            this,
            firstPartyHostHeaderTypeResolver,
            cpuVitalMonitor,
            memoryVitalMonitor,
            frameRateVitalMonitor,
            listener,
            false,
        )
    )

    override val rumContext: RumConfig
        get() = config

    override val isActive: Boolean
        get() = true

    override fun onViewChanged(viewInfo: ActiveViewInfo) {
        // Inactive views are ignored, so the last active one is kept.
        if (viewInfo.isActive) {
            this.initEvent = viewInfo
        }
    }

    override fun handleEvent(
        event: SdkConfig,
        writer: LogWriter<Any>
    ): ResultChainStep {
        if (event is SdkConfig.SetContextAttributes) {
            config = config.copy(
                param = event.param,
                session = event.session
            )
        }

        val isInit = event is SdkConfig.ViewStarted
        val isAppCycle = isInit || event is SdkConfig.StartInteraction

        // A new child is created only when no child is active and the event is a view start or an
        // interaction. Other events with no active child just go to the existing list.
        val activeScope = viewScopes.firstOrNull { it.isActive }
        if (activeScope == null && isAppCycle) {
            val oD1 = notifyListener
            ContextProvider2(
                this,
                sdkCore,
                sampleRate,
                backgroundTrackingEnabled,
                trackFrustrations,
                this,
                firstPartyHostHeaderTypeResolver,
                cpuVitalMonitor,
                memoryVitalMonitor,
                frameRateVitalMonitor,
                oD1,
                true,
            ).also { viewScopes.add(it) }.also { initiateOnStartApp ->
                if (!isInit) initEvent?.also {
                    // For a StartInteraction the new child has no view yet, so the remembered view
                    // is started first, using the interaction's own time. For a ViewStarted, the
                    // event itself, forwarded below, starts the view.
                    val timer = event.eventTime
                    initiateOnStartApp.handleEvent(
                        SdkConfig.ViewStarted(it.key, it.attributes, timer),
                        writer = writer
                    )
                }
            }
            // Counted after the add. The condition is only reported to telemetry, and all children
            // are kept.
            if (viewScopes.filter { it.isActive }.size > 1)
                sdkCore.logger.log(
                    SdkLogger.Level.ERROR,
                    SdkLogger.Target.TELEMETRY,
                    { "More than one active session scope detected." }
                )
        } else if (event is SdkConfig.RefreshContext) {
            // Copies the current config, including attributes set by SetContextAttributes, into
            // the shared "rum" feature context.
            sdkCore.updateFeatureContext(FEATURE_NAME) {
                it.putAll(config.toMap())
            }
        }

        // Report the application start once, when the process runs in the foreground (importance 100)
        if (event !is SdkConfig.Passive && !trackGlobalAttributesScheduled) {
            val originalEventTime = event.eventTime
            if (DdRumContentProvider.V == 100) {
                val processStartTimeNs = sdkCore.appStartTimeNs
                val eventTimeNs = TimeUnit.MILLISECONDS.toNanos(originalEventTime.timestamp)
                val eventNanoTime = originalEventTime.nanoTime
                // Shifts the event's wall-clock time back by its elapsed nanoTime since process
                // start. Example: timestamp 10,000 ms is 10,000,000,000 ns, nanoTime is
                // 5,000,000,000 and process start is 2,000,000,000, so the start is 7,000,000,000
                // ns, or 7,000 ms, and the duration is 3,000,000,000 ns.
                val startTimeMs = TimeUnit.NANOSECONDS.toMillis(eventTimeNs - eventNanoTime + processStartTimeNs)
                val startTimestamp = Timestamp(startTimeMs, processStartTimeNs)
                val appStartEvent = SdkConfig.AppStartDetected(startTimestamp, eventNanoTime - processStartTimeNs)

                // Sent to the children before the triggering event. The flag is set only inside
                // this branch, so the check repeats on later non-Passive events until the
                // condition holds.
                viewScopes.removeAll {
                    it.handleEvent(appStartEvent, writer = writer) == null
                }
                trackGlobalAttributesScheduled = true
            }
        }

        // Every event, including one that just created a child, goes to all children, and each
        // child that returns null is removed.
        viewScopes.removeAll {
            it.handleEvent(event, writer = writer) == null
        }
        return this
    }

    companion object {
        internal const val FEATURE_NAME: String = "rum"
    }
}
