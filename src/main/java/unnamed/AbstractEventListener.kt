/*
 * Amplitude observer plugin base whose execute returns null for every event; subclasses supply
 * onWarning and onInfo.
 */
package unnamed

import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin

abstract class AbstractEventListener : Plugin {

    final override val type: Plugin.Type = Plugin.Type.Observe

    abstract fun onWarning(message: String?)

    abstract fun onInfo(message: String?)

    final override fun execute(event: BaseEvent): BaseEvent? {
        return null
    }
}
