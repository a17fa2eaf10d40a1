package unnamed

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.GroupIdentifyEvent
import com.amplitude.core.events.IdentifyEvent
import com.amplitude.core.events.RevenueEvent
import com.amplitude.core.platform.EventPlugin
import com.amplitude.core.platform.Plugin
import com.amplitude.core.platform.Timeline

abstract class AmplitudeBasePlugin : EventPlugin {

    /**
     * Amplitude instance this plugin is attached to.
     */
    final override lateinit var amplitude: Amplitude

    final override val type: Plugin.Type = Plugin.Type.Destination

    val timeline: Timeline = Timeline()

    val enabled: Boolean = true

    /**
     * Setup the plugin and its timeline.
     */
    override fun setup(amplitude: Amplitude) {
        super.setup(amplitude)
        // Gives the timeline the same instance this plugin was set up with.
        timeline.amplitude = amplitude
    }

    /**
     * Runs the event through the before and enrichment plugins and hands the result to the matching handler.
     */
    fun process(event: BaseEvent?) {
        if (!enabled) return
        val beforeResult = timeline.applyPlugins(Plugin.Type.Before, event)
        val enrichmentResult = timeline.applyPlugins(Plugin.Type.Enrichment, beforeResult)
        // If a before or enrichment plugin returns null, the event is dropped and no handler runs.
        enrichmentResult?.let {
            when (it) {
                is IdentifyEvent -> identify(it)
                is GroupIdentifyEvent -> groupIdentify(it)
                is RevenueEvent -> revenue(it)
                else -> track(it)
            }
        }
    }

    /**
     * Always returns null; handling happens in process instead.
     */
    final override fun execute(event: BaseEvent): BaseEvent? = null

}
