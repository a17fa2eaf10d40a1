/*
 * Turns a throwable into DialogData2 dialog content with title, description, icon and buttons. The
 * when branches are tested in order by exception type, and the first match wins. For ServerError,
 * the title, icon, message and both button texts are each chosen by errorCode in separate lookups.
 * HTTP errors are split into 500 and all other codes. buildDefaultError gives the generic dialog
 * with an explicit confirmation button.
 */
package unnamed

import java.io.IOException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException
import unnamed.UiText.ResourceText

open class ErrorMapper {

    /**
     * Used only as the ServerError fallback when the error has no message; the other branches
     * build their own generic ResourceText.
     */
    val genericMessage = ResourceText(R.string.generic_error_message)

    open fun map(e: Throwable): DialogData2 = when (e) {
        is TimeoutException -> DialogData2(
            title = ResourceText(R.string.no_connection_title),
            description = ResourceText(R.string.no_connection_content),
            icon = R.drawable.ic_error_fail
        )
        is ServerError -> {
            // Because each dialog part is looked up separately, one code can change several parts
            // or only one. "error.validation.duplicate.phone_number" sets a custom title, the
            // warning icon, an action message and OK/cancel buttons, while
            // "error.calendar.no_slot_available" changes only the message.
            val customTitle = when (e.errorCode) {
                "business_hours.closed" -> ResourceText(R.string.closed_message_title_check_failed)

                "error.validation.duplicate.phone_number" -> ResourceText(R.string.signup_phone_field_duplicated_error)

                "error.calendar.late_urgent_care_booking_update" -> ResourceText(R.string.booking_late_urgent_care_update_title)

                else -> ResourceText(R.string.service_error_title)
            }

            // Pick icon based on the error code
            val customIcon = when (e.errorCode) {
                "business_hours.closed" -> R.drawable.ic_closed
                "error.login.account_blocked", "error.validation.duplicate.phone_number" -> R.drawable.ic_warning
                else -> null
            }

            // Pick message based on the error code
            val customMessage = when (e.errorCode) {
                "error.validation.phone_number_code" -> ResourceText(R.string.unable_to_confirm_some_error)

                "error.login.account_blocked" -> ResourceText(R.string.login_error_account_blocked_contact_support)

                "error.validation.duplicate.phone_number" -> ResourceText(R.string.signup_phone_field_duplicated_error_action)

                "error.calendar.late_booking_creation" -> ResourceText(R.string.booking_late_creation_error)
                "error.calendar.no_slot_available" -> ResourceText(R.string.booking_no_slot_available_error)
                "error.calendar.multiple_same_kind_booking" -> ResourceText(R.string.booking_multiple_same_kind_error)
                "error.calendar.late_urgent_care_booking_update" -> ResourceText(R.string.booking_late_urgent_care_update_error)
                "error.calendar.booking_date_passed" -> ResourceText(R.string.booking_date_passed_error)

                else -> e.message?.let { UiText.PlainText(it) } ?: genericMessage
            }

            // Set confirmation text
            val confirmationText =
                when (e.errorCode) {
                    "error.validation.duplicate.phone_number" -> ResourceText(
                        R.string.common_ok
                    )

                    else -> ResourceText(R.string.dialog_confirmation)
                }

            // Set cancellation text
            val cancellation =
                when (e.errorCode) {
                    "error.validation.duplicate.phone_number" -> ResourceText(
                        R.string.signup_phone_field_duplicated_error_cancel
                    )

                    else -> null
                }

            // Codes without a match leave the icon and the negative button null and use the
            // server's own message as plain text when it has one.
            DialogData2(
                title = customTitle,
                description = customMessage,
                icon = customIcon,
                positiveButtonText = confirmationText,
                negativeButtonText = cancellation
            )
        }
        is IOException -> DialogData2(
            title = ResourceText(R.string.no_connection_title),
            description = ResourceText(R.string.no_connection_content),
            icon = R.drawable.ic_error_fail
        )
        is HttpException -> {
            // Only status 500 gets the retry wording; every other status code gets the generic
            // message.
            when (e.code()) {
                500 -> DialogData2(
                    title = ResourceText(R.string.service_error_title),
                    description = ResourceText(R.string.sync_something_went_wrong_retry)
                )
                else -> DialogData2(
                    title = ResourceText(R.string.service_error_title),
                    description = ResourceText(R.string.generic_error_message)
                )
            }
        }
        else -> DialogData2(
            title = ResourceText(R.string.service_error_title),
            description = ResourceText(R.string.generic_error_message)
        )
    }

    /**
     * Same title and description as the fallback branch of map, plus the dialog_confirmation
     * positive button.
     */
    fun buildDefaultError() = DialogData2(
        title = ResourceText(R.string.service_error_title),
        description = ResourceText(R.string.generic_error_message),
        positiveButtonText = ResourceText(R.string.dialog_confirmation)
    )

}
