package se.elnefen.clinic.service.models


// Builds the SignType enum serializer with its serial names.
class SignTypeSerializerFactory : () -> Any {

    override fun invoke(): Any {
        // The serial names are the @SerialName values on SignType.
        return SignType.serializer()
    }
}
