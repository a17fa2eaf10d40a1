package unnamed

// The PDF form listing's actions and tracking, as ClinicListingFormViewModel and its host
// BankIdFragment3 use them.

/** What the PDF form listing screen asks of ClinicListingFormViewModel. */
sealed interface ListingAction {
    data object FetchPdfAction : ListingAction

    data object SignAction : ListingAction

    /** The BankID signing returned with status (0 when it went through). */
    data class VerifyAction(val status: Int) : ListingAction

    data class ErrorAction(val dialogData: CommonDialogData) : ListingAction

    data object RefreshAction : ListingAction

    data object Continue : ListingAction
}

/** The form listing's failures, and the web form's success, as analytics events. */
sealed class ListingAnalyticsEvent(val eventName: String) : AnalyticsEvent3 {
    data object FailedToVerifyListing : ListingAnalyticsEvent("listing.form.verify_failed")

    data object FailedToGetForm : ListingAnalyticsEvent("listing.form.get_form_failed")

    data object FailedToInitiateSigning : ListingAnalyticsEvent("listing.form.initiate_signing_failed")

    data class WebFormSucceeded(val listingId: String, val index: Int) : ListingAnalyticsEvent("listing.web_form.succeeded")
}

/** The web form listing's page loads and failures, as ListingWebViewClient tracks them. */
sealed class ListingWebEvent(val eventName: String) : AnalyticsEvent3 {
    data class PageFinished(val listingId: String) : ListingWebEvent("listing.web_form.page_finished")

    data class Failure(val listingId: String, val index: Int) : ListingWebEvent("listing.web_form.failed")
}

fun Analytics.trackSignStarted() = trackEvent("listing.form.sign_started", emptyMap())

fun Analytics.trackVerifyStarted() = trackEvent("listing.form.verify_started", emptyMap())

fun Analytics.trackPdfLoaded() = trackEvent("listing.form.pdf_loaded", emptyMap())

fun Analytics.trackFailure(clinicId: String, patientIds: List<String>) =
    trackEvent("listing.form.failed", mapOf("clinic_id" to clinicId, "patient_ids" to patientIds))

fun Analytics.trackConsent(clinicId: String, patientIds: List<String>, consentType: ConsentType) =
    trackEvent("listing.form.consent", mapOf("clinic_id" to clinicId, "patient_ids" to patientIds, "consent_type" to consentType.name))

fun Analytics.trackEvent(clinicId: String, patientIds: List<String>, event: ListingAnalyticsEvent) =
    trackEvent(event.eventName, mapOf("clinic_id" to clinicId, "patient_ids" to patientIds))
