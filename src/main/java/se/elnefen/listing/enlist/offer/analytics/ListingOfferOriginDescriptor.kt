package se.elnefen.listing.enlist.offer.analytics


// Builds the enum serializer for ListingOfferOrigin with its serial names
val ListingOfferOriginDescriptor = {
  ListingOfferOrigin.serializer()
}
