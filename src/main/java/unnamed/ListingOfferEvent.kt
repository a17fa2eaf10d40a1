/*
 * Closed set of listing offer events: the no-thanks, get-listed and back-press cases carry a
 * ListingOfferOrigin, while ProcessBankIdResult, the dialog dismissals and the clinic detail case
 * are data objects without data.
 */
package unnamed

import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

sealed interface ListingOfferEvent {
    data class UserPressedNoThanks(val origin: ListingOfferOrigin) : ListingOfferEvent

    data class UserPressedGetListed(val origin: ListingOfferOrigin) : ListingOfferEvent

    data object ProcessBankIdResult : ListingOfferEvent

    data class BackPressed(val origin: ListingOfferOrigin) : ListingOfferEvent

    data object ErrorDialogDismissed : ListingOfferEvent

    data object UserPressedClinicDetail : ListingOfferEvent

    data object OnSuccessDialogDismissed : ListingOfferEvent
}
