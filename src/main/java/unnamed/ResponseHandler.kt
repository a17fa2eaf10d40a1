/*
 * Routes a response to the callback for its concrete type, and every callback gets the same events
 * and eventsString.
 */
package unnamed

import com.amplitude.core.utilities.BadRequestResponse
import com.amplitude.core.utilities.FailedResponse
import com.amplitude.core.utilities.PayloadTooLargeResponse
import com.amplitude.core.utilities.Response
import com.amplitude.core.utilities.SuccessResponse
import com.amplitude.core.utilities.TimeoutResponse
import com.amplitude.core.utilities.TooManyRequestsResponse

interface ResponseHandler {
    fun onBadRequestResponse(response: BadRequestResponse, events: Any, eventsString: String)
    fun onSuccessResponse(response: SuccessResponse, events: Any, eventsString: String)
    fun onSessionResponse(response: TimeoutResponse, events: Any, eventsString: String)
    fun onFailedResponse(response: FailedResponse, events: Any, eventsString: String)
    fun onPayloadTooLargeResponse(response: PayloadTooLargeResponse, events: Any, eventsString: String)
    fun onTooManyRequestsResponse(response: TooManyRequestsResponse, events: Any, eventsString: String)

    /**
     * Types are checked in the order listed and the first match wins. Timeouts go to
     * onSessionResponse, and any other response is cast to FailedResponse.
     */
    fun onResponse(response: Response, events: Any, eventsString: String) {
        when (response) {
            is SuccessResponse -> onSuccessResponse(response, events, eventsString)
            is BadRequestResponse -> onBadRequestResponse(response, events, eventsString)
            is PayloadTooLargeResponse -> onPayloadTooLargeResponse(response, events, eventsString)
            is TooManyRequestsResponse -> onTooManyRequestsResponse(response, events, eventsString)
            is TimeoutResponse -> onSessionResponse(response, events, eventsString)
            else -> onFailedResponse(response as FailedResponse, events, eventsString)
        }
    }
}
