package unnamed

// App events of the listing flow's clinic and patient selection. value is the clinic id.

data object ListingSelectionOpened : AnalyticsEvent3
data object ListingSelectionClosed : AnalyticsEvent3
data object ListingSelectionSkipped : AnalyticsEvent3
data class ListingSelectionMade(val value: String) : AnalyticsEvent3
/** other is the failure reason. */
data class ListingSelectionFailed(val value: String, val other: String) : AnalyticsEvent3
data class ListingSelectionConfirmed(val value: String) : AnalyticsEvent3
/** other is the clinic id selected before. */
data class ListingSelectionChanged(val value: String, val other: String?) : AnalyticsEvent3
data object PatientSelectionShown : AnalyticsEvent3
data object PatientSelectionAddChild : AnalyticsEvent3
data object PatientsSelectionCtaPressed : AnalyticsEvent3

// Listing status events. value is the clinic id.

data class FindNearestClinicEvent(val value: String) : AnalyticsEvent3
data class Listing1177StatusEvent(val value: String, val success: Boolean) : AnalyticsEvent3
data class Status1177PostFailed(val value: String, val other: String) : AnalyticsEvent3
/** other is the verification method. */
data class Status1177QueryFailed(val value: String, val other: String) : AnalyticsEvent3
data class ListingStatusEvent(val value: String, val success: Boolean) : AnalyticsEvent3
/** other is the listing method. */
data class TermsAcceptedEvent(val value: String, val other: String) : AnalyticsEvent3
