package unnamed

import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin as EventPlugin

abstract class AbstractEventListener : EventPlugin {

    final override val type: EventPlugin.Type = EventPlugin.Type.Observe

    abstract fun onWarning(message: String?)

    abstract fun onInfo(message: String?)

    /**
     * Always returns null; subclasses cannot override this or the Observe type.
     */
    final override fun execute(event: BaseEvent): BaseEvent? {
        return null
    }
}
