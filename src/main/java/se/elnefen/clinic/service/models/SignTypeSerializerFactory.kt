package se.elnefen.clinic.service.models

import unnamed.SaverFactory

// Builds the SignType enum serializer with its serial names.
class SignTypeSerializerFactory : () -> Any {

    override fun invoke(): Any {
        // Serial names follow SignType.values() order, so reordering constants shifts which name
        // each gets.
        return SaverFactory.createEnumDescriptor(
            "se.elnefen.clinic.service.models.SignType",
            SignType.values(),
            arrayOf("bankid", "1177"),
            arrayOf(null, null)
        )
    }
}
