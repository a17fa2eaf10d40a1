package unnamed

import com.datadog.android.event.EventMapper
import com.datadog.android.rum.model.ErrorEvent

/**
 * The app's RUM error event mapper: every error event is sent as it is.
 */
class DoktorRumEventMapper : EventMapper<ErrorEvent> {
    override fun map(event: ErrorEvent): ErrorEvent = event
}
