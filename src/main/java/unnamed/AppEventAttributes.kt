/*
 * Each declaration pairs one event name with the attributes it sends. The data objects carry only
 * a name. The data classes build their attribute map from their own fields, so the keys stay fixed
 * and the values come from the caller.
 */
package unnamed

// Attributes of the app's general events, as the Amplitude tracker sends them.

data object BusinessHoursReminderAskedAttributes : NamedAttributes("business_hours.reminder.asked")

data object BusinessHoursClosedPopUpShowedAttributes : NamedAttributes("business_hours.closed_popup.shown")

/**
 * conversationId may be null; mapOf keeps the "conversation_id" key with a null value rather than
 * dropping it.
 */
data class BookingEditClickedAttributes(val conversationId: String?) : NamedAttributes(
    "booking.edit_booking.clicked",
    mapOf("conversation_id" to conversationId),
)

/**
 * Both locales travel together, so each event records the app's chosen locale next to the
 * device's.
 */
data class LocaleChangedAttributes(val appLocale: String, val deviceLocale: String) : NamedAttributes(
    "session.locale.changed",
    mapOf("app_locale" to appLocale, "device_locale" to deviceLocale),
)

data object SignUpFailedAttributes : NamedAttributes("session.signup.failed")

data object EmptyEventAttributes : NamedAttributes("app.empty_event")

data object LoginSucceededAttributes : NamedAttributes("session.login.succeeded")

data object SupportEmailClickedAttributes : NamedAttributes("profile.support_email.pressed")

data object EmailVerificationBannerShowedAttributes : NamedAttributes("session.signup.email_verification_banner_shown")

data object SignUpSucceededAttributes : NamedAttributes("session.signup.succeeded")

data object SignUpClosedAttributes : NamedAttributes("session.signup.closed")
