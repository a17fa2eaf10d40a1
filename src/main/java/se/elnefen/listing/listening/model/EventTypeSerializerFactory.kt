package se.elnefen.listing.listening.model


// Builds the serializer for the EventType enum with its serial names.
object EventTypeSerializerFactory : () -> Any {
    override operator fun invoke(): Any {
        // The serial names are the @SerialName values on EventType.
        return EventType.serializer()
    }
}
