package unnamed

/**
 * The one-off events of the not-listed prompt, sent by PatientNotListedViewModel to its screen.
 */
sealed interface PatientNotListedEvent {
    data object OpenListingOffer : PatientNotListedEvent

    data object Continue : PatientNotListedEvent
}
