/*
 * Each type pairs a fixed event name with a parameter map that it hands to NamedAttributes, while
 * the data objects pass the name alone. The map keys are snake_case strings that don't follow the
 * property names, so renaming a property changes nothing that is sent, but editing a key string
 * does.
 */
package unnamed

// Attributes of the clinic listing flow's events, as the Amplitude tracker sends them.

data class ListingPressed(val clinic: String, val numberOfPeople: Int) : NamedAttributes(
    "listing.clinic.pressed",
    mapOf("clinic" to clinic, "number_of_people" to numberOfPeople),
)

/**
 * Carries the same parameters as ListingPressed, so only the event name tells a detail press from
 * a list press.
 */
data class ListingDetailPressed(val clinic: String, val numberOfPeople: Int) : NamedAttributes(
    "listing.clinic.detail_pressed",
    mapOf("clinic" to clinic, "number_of_people" to numberOfPeople),
)

data class ListingShareActionPressed(val clinic: String, val numberOfPeople: Int) : NamedAttributes(
    "listing.clinic.share_pressed",
    mapOf("clinic" to clinic, "number_of_people" to numberOfPeople),
)

/**
 * Counts patients rather than people and adds withPatient, so its keys are number_of_patients and
 * with_patient, unlike the pressed events.
 */
data class ListingEventAttributes(val clinic: String, val numberOfPatients: Int, val withPatient: Boolean) : NamedAttributes(
    "listing.main.viewed",
    mapOf("clinic" to clinic, "number_of_patients" to numberOfPatients, "with_patient" to withPatient),
)

data class ListingShownAttributes(val clinic: String) : NamedAttributes(
    "listing.main.shown",
    mapOf("clinic" to clinic),
)

data class ListingSelectedAttributes(val clinic: String) : NamedAttributes(
    "listing.main.selected",
    mapOf("clinic" to clinic),
)

data object ListingCompletedAttributes : NamedAttributes("listing.main.completed")

/**
 * Shares its keys with PatientListingStatusEvent. The two differ only in their event names, and
 * this one's name ends in 1177.
 */
data class PatientListingStatus1177(val clinic: String, val success: Boolean) : NamedAttributes(
    "patient_listing_status_1177",
    mapOf("clinic" to clinic, "success" to success),
)

data class PatientListingStatusEvent(val clinic: String, val success: Boolean) : NamedAttributes(
    "patient_listing_status",
    mapOf("clinic" to clinic, "success" to success),
)

data class TermsAcceptedAttributes(val clinic: String, val listingMethod: String) : NamedAttributes(
    "listing.terms.accepted",
    mapOf("clinic" to clinic, "listing_method" to listingMethod),
)

data object ListingSelectionOpenedAttributes : NamedAttributes("listing.selection.opened")

data object ListingSelectionClosedAttributes : NamedAttributes("listing.selection.closed")

data object ListingSelectionSkippedAttributes : NamedAttributes("listing.selection.skipped")

data class ListingSelectionMadeAttributes(val clinic: String) : NamedAttributes(
    "listing.selection.made",
    mapOf("clinic" to clinic),
)

/**
 * reason goes into the map exactly as given, under the reason key.
 */
data class ListingSelectionFailedAttributes(val clinic: String, val reason: String) : NamedAttributes(
    "listing.selection.failed",
    mapOf("clinic" to clinic, "reason" to reason),
)

data class ListingSelectionConfirmedAttributes(val clinic: String) : NamedAttributes(
    "listing.selection.confirmed",
    mapOf("clinic" to clinic),
)

/**
 * A null previousClinic is still put in the map, as a null value under previous_clinic.
 */
data class ListingSelectionChangedAttributes(val clinic: String, val previousClinic: String?) : NamedAttributes(
    "listing.selection.changed",
    mapOf("clinic" to clinic, "previous_clinic" to previousClinic),
)

data object PatientSelectionShownAttributes : NamedAttributes("listing.patients_selection.shown")
