/*
 * Analytics events for the listing offer screen, each with a fixed event name and optional
 * parameters. Data class cases build their map at construction from their fields. They turn the
 * origin into a lowercase place string through the private originPlace mapping and the listing
 * method into its enum name.
 */
package unnamed

import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

sealed class ListingOfferEvent2(
  val eventName: String,
  val params: Map<String, Any> = emptyMap()
) : AnalyticsEvent3 {

  /**
   * Object events keep the default empty params map.
   */
  data object ReadMore : ListingOfferEvent2("enlist.offer.read_more")
  data object HasNoChildrenSelected : ListingOfferEvent2("enlist.offer.has_no_children_selected")

  data object BackPressed : ListingOfferEvent2("enlist.offer.back_pressed")

  /**
   * Params hold the clinic id, the enum name of the listing method and the origin's place string;
   * for example, Signup gives a listing_place of signup.
   */
  data class OfferAccepted(
    val clinicId: String,
    val listingMethod: ListingMethod,
    val origin: ListingOfferOrigin
  ) : ListingOfferEvent2(
    eventName = "listing.main.cta_listing_pressed",
    params = mapOf(
      "clinic_id" to clinicId,
      "listing_method" to listingMethod.name,
      "listing_place" to origin.originPlace
    )
  )

  data class OfferDeclined(
    val clinicId: String,
    val origin: ListingOfferOrigin
  ) : ListingOfferEvent2(
    eventName = "listing.main.cta_declined",
    params = mapOf(
      "clinic_id" to clinicId,
      "listing_place" to origin.originPlace
    )
  )

  data class ListingClosed(
    val clinicId: String,
    val origin: ListingOfferOrigin
  ) : ListingOfferEvent2(
    eventName = "listing.main.closed",
    params = mapOf(
      "clinic_id" to clinicId,
      "listing_place" to origin.originPlace
    )
  )

  data class AddChildren(val origin: ListingOfferOrigin) : ListingOfferEvent2(
    eventName = "listing_main.add_more_children",
    params = mapOf("listing_place" to origin.originPlace)
  )

  data class ChangeClinic(val origin: ListingOfferOrigin) : ListingOfferEvent2(
    eventName = "enlist.offer.change_clinic",
    params = mapOf("listing_place" to origin.originPlace)
  )

  companion object {
    // The when has no else branch, so a new ListingOfferOrigin value must be mapped here before
    // the code compiles.
    private val ListingOfferOrigin.originPlace: String
      get() = when (this) {
        ListingOfferOrigin.Other -> "other"
        ListingOfferOrigin.Signup -> "signup"
        ListingOfferOrigin.Login -> "login"
        ListingOfferOrigin.BeforeConversation -> "before_conversation"
        ListingOfferOrigin.AfterConversation -> "after_conversation"
        ListingOfferOrigin.HomeUsps -> "home_usps"
        ListingOfferOrigin.MyClinicTab -> "my_clinic_tab"
      }
  }
}
