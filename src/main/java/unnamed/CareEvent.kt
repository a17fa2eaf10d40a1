package unnamed

/**
 * App events of the care screens: home, my clinic, my health, vaccines, listing and urgent care.
 */
sealed class CareEvent : AnalyticsEvent3 {
    /** value is the vaccine id. */
    data class VaccineAddDose(val value: String) : CareEvent()
    data class VaccineAddDoseSecond(val value: String) : CareEvent()
    data class VaccineItem(val value: String) : CareEvent()

    data object UrgentCareCtaFirst : CareEvent()
    data object UrgentCareCtaSecond : CareEvent()
    data object UrgentCareCtaThird : CareEvent()
    data object UrgentCareInfoShown : CareEvent()
    data object UrgentCareInfoClosed : CareEvent()
    /** value tells whether the user is listed. */
    data class NightUrgentCareClicked(val value: Boolean) : CareEvent()
    data class UrgentCareAppointmentClicked(val value: Boolean) : CareEvent()
    data object UrgentCareNoClinicAvailable : CareEvent()
    data object UrgentCareListedClinicShown : CareEvent()
    data object UrgentCareAppointmentConfirmed : CareEvent()
    data object UrgentCareAppointmentOpened : CareEvent()
    data object UrgentCareAppointmentShown : CareEvent()
    data object UrgentCareAppointmentCalled : CareEvent()

    data class ListingClicked(val clinic: String, val numberOfPeople: Int) : CareEvent()
    data class ListingDetailClicked(val clinic: String, val numberOfPeople: Int) : CareEvent()
    data class ListingShareClicked(val clinic: String, val numberOfPeople: Int) : CareEvent()
    /** value is the listing method, other the clinic. */
    data class ListingCtaClicked(val value: String, val other: String) : CareEvent()

    /** value is the selected language, other where the change came from. */
    data class SessionLanguageChangedEvent(val value: String, val other: String) : CareEvent()
    data class SettingToggled(val value: Boolean) : CareEvent()

    data object MyClinicProfileToggled : CareEvent()
    data object MyHealthPrescriptionClicked : CareEvent()
    data object MyHealthVaccinationClicked : CareEvent()
    data object MyHealthRecordsPressed : CareEvent()

    data object SettingsPressed : CareEvent()
    data object SeekCareCtaPressed : CareEvent()
    data object RenewPrescriptionPressed : CareEvent()
    data object ShortcutPressed : CareEvent()
    data object LatestArticleCtaPressed : CareEvent()
    data object DiseasesAndSymptomsPressed : CareEvent()
    data object UnlistedUspCtaPressed : CareEvent()
    /** value tells whether the booking is upcoming. */
    data class BookingsBookingPressed(val value: Boolean) : CareEvent()
    /** value is the category id the partner sent the user to. */
    data class RedirectFromPartnerEvent(val value: Int) : CareEvent()

    data object NavigateHome : CareEvent()
    data object NavigateMyClinic : CareEvent()
    data object NavigateMyHealth : CareEvent()
}
