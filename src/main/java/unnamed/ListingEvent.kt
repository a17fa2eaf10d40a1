package unnamed

/**
 * What the listing clinic information screen asks of ListingClinicInformationViewModel.
 */
sealed interface ListingEvent {
    /** The listing was confirmed: the listing is fetched again and the screen closes back to its origin. */
    data object Load : ListingEvent

    /** The user starts listing at the clinic. */
    data object Start : ListingEvent

    data class Call(val phoneNumber: String) : ListingEvent

    data object Back : ListingEvent

    /** The BankID signing returned; the listing is verified. */
    data object BankIdFinished : ListingEvent

    /** The error dialog was dismissed: the screen closes. */
    data object Dismiss : ListingEvent
}
