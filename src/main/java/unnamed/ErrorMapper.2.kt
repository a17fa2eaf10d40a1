/*
 * Maps a throwable to an ErrorDisplay with a title, a message and an optional number. Timeouts and
 * IOExceptions share one pair and are the only cases given id. A ServerError is mapped by its
 * errorCode. Several exception types and HTTP 500 get fixed messages, and anything else, null
 * included, gets the general title and message.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeoutException

class ErrorMapper {
    @JvmField
    val genericMessage: UiText.Resource = UiText.Resource(2131951840)

    fun map(error: Throwable?): ErrorDisplay {
        val errorDisplay: ErrorDisplay
        val id: Int? = 2131230862
        if (error is TimeoutException) {
            errorDisplay = ErrorDisplay(UiText.Resource(2131951845), UiText.Resource(2131951844), id)
        } else if (error is ServerError) {
            val code: String = error.errorCode
            // Only two error codes get their own title; every other code uses the general one.
            val title: UiText.Resource = if (code == "business_hours.closed") {
                UiText.Resource(2131951898)
            } else if (code == "error.calendar.late_urgent_care_booking_update") {
                UiText.Resource(2131951850)
            } else {
                UiText.Resource(2131951841)
            }
            val s: String = error.errorCode
            val num2: Int? = if (s == "business_hours.closed") 2131230879 else null
            // Codes not listed fall back to the server's message, then to genericMessage; for
            // example, business_hours.closed gets its own title and number above, but its text
            // comes from error.message.
            val ty2: UiText = when (s) {
                "error.calendar.late_booking_creation" -> UiText.Resource(2131951832)
                "error.calendar.no_slot_available" -> UiText.Resource(2131951834)
                "error.calendar.multiple_same_kind_booking" -> UiText.Resource(2131951833)
                "error.calendar.late_urgent_care_booking_update" -> UiText.Resource(2131951849)
                "error.calendar.booking_date_passed" -> UiText.Resource(2131951831)
                else -> {
                    val message = error.message
                    if (message != null) {
                        UiText.Dynamic.Companion.from(message)
                    } else {
                        this.genericMessage
                    }
                }
            }
            errorDisplay = ErrorDisplay(title, ty2, num2)
        } else {
            errorDisplay = if (error is IOException) {
                ErrorDisplay(UiText.Resource(2131951845), UiText.Resource(2131951844), id)
            } else if (error is BookingStateException) {
                ErrorDisplay(UiText.Resource(2131951841), UiText.Resource(2131951840))
            } else if (error is RequestRejectedException) {
                ErrorDisplay(UiText.Resource(2131951841), UiText.Resource(2131951853))
            } else if (error is UnexpectedResponseException) {
                ErrorDisplay(UiText.Resource(2131951841), UiText.Resource(2131951840))
            } else if (error is StateException) {
                ErrorDisplay(UiText.Resource(2131951841), UiText.Resource(2131951835))
            } else if (error is HttpStatusException) {
                // Only status 500 gets a distinct message; other statuses use the general message.
                if (error.statusCode == 500) {
                    ErrorDisplay(UiText.Resource(2131951841), UiText.Resource(2131951847))
                } else {
                    ErrorDisplay(UiText.Resource(2131951841), UiText.Resource(2131951840))
                }
            } else {
                // A null error reaches this branch, since every is-check fails on null.
                ErrorDisplay(UiText.Resource(2131951841), UiText.Resource(2131951840))
            }
        }
        return errorDisplay
    }
}
