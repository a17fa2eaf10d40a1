package se.elnefen.listing.enlist.offer.analytics

import unnamed.Bz

// Builds the enum serializer for ListingOfferOrigin with its serial names
val ListingOfferOriginDescriptor = {
  Bz.F(
    "se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin",
    ListingOfferOrigin.values(),
    arrayOf(
      "other",
      "sign_up",
      "login",
      "pre_conversation",
      "post_conversation",
      "overview",
      "my_clinic",
    ),
    arrayOf<Array<Annotation>?>(null, null, null, null, null, null, null),
  )
}
