/*
 * Defines the closed set of analytics events the app reports, all subtypes of one sealed class
 * implementing AnalyticsEvent3. Events without data are singleton data objects, while events with
 * data are either data classes with value equality or plain classes compared by identity. A when
 * over Event must list every direct subtype.
 */
package unnamed

sealed class Event : AnalyticsEvent3 {
	data object BusinessHoursClosingSoonPopUpShowed : Event()
	data object BusinessHoursClosedPopUpShowed : Event()
	data object BusinessHoursReminderAsked : Event()
	/**
	 * A plain class, so two instances with equal locales are still unequal and print without their
	 * fields.
	 */
	class LocaleChanged(val deviceLocale: String, val appLocale: String) : Event()
	data class SignUpSucceeded(val region: String?) : Event()
	data object SignUpStarted : Event()
	data object SignUpClosed : Event()
	data class SignUpFailed(val region: String?) : Event()
	data class LoginSucceeded(val region: String?) : Event()

	// Notification Event
	data object NotificationSettingsOpened : Event()
	data object DisabledNotificationsShowed : Event()

	// Emergency Call Warning Event
	data object EmergencyCallWarningClicked : Event()
	data object EmergencyCallWarningDismissed : Event()

	// Email Verification Event
	data object EmailVerificationBannerShowed : Event()
	data object EmailVerificationSendEmailClicked : Event()
	data object EmailVerificationCloseBannerClicked : Event()
	data object EmailVerificationEditEmailClicked : Event()

	//profile tab buttons
	data object ProfilePrivacyClicked : Event()
	data object ProfileTermsClicked : Event()
	data object ProfileSupportClicked : Event()

    //app update
    data object ShowForceUpdate : Event()

    // In-App Review Event
    data object RatingShowInAppReview : Event()
    data object SupportEmailClicked : Event()

    /**
     * Extends the open BaseEvent declared just below, so it also matches any BaseEvent branch.
     */
    class BaseEventVariant : BaseEvent()
    open class BaseEvent : Event()
    class UnspecifiedEvent : Event()
    open class OpenEvent : Event()
    /**
     * These parameters are not properties, so the instance does not keep them.
     */
    class InfoDialogShown(buttonText: String, title: String, description: String) : Event()
    class FlagEvent(val value: Boolean) : Event()
    class BlankEvent : Event()
    class IdleEvent : Event()
    data object TutorialEnd : Event()
    data object BankdIDLoginFailed : Event()
    data class BookingEditClicked(val conversationId: String?) : Event()
    class EmptyEvent(val region: String? = null, val errorCode: Any? = null, val errorMessage: String? = null) : Event()
    /**
     * Also implements AbsenceEvent, so it fits wherever that type is expected.
     */
    data class AbsenceClicked(val eventName: String) : Event(), AbsenceEvent

    // Home screen events
    data object TurnOnNotifications : Event()
    data object EmergencyBannerDismissedEvent : Event()
    data object CategoryPressed : Event()
    data object EmailVerificationSent : Event()
    data class OngoingConversationPressed(val value: Boolean) : Event()
}
