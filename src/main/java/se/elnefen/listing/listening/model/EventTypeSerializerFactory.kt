package se.elnefen.listing.listening.model

import unnamed.createMarkedEnumSerializer

// Builds the serializer for the EventType enum with its serial names.
object EventTypeSerializerFactory : () -> Any {
    override operator fun invoke(): Any {
        // Serial names pair with EventType.values() by position. Reordering or inserting enum
        // constants without updating this array changes their encoded names.
        return createMarkedEnumSerializer("se.elnefen.listing.listening.model.EventType", EventType.values(), arrayOf<String?>("XHR Request", "listingRequestSent", "listingResponseSuccessful", "currentListingStatus", "error"), arrayOf<Array<Annotation>?>(null, null, null, null, null))
    }
}
