/*
 * Reads and writes SignMode. Decoding goes through the enum's generated serializer and turns any
 * failure into Plain. Encoding writes the constant's name in lowercase.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SignModeSerializer : KSerializer<SignMode> {
    /**
     * Declared as a string primitive, matching the single string that serialize writes.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("SignMode", PrimitiveKind.STRING)

    // Falls back to Plain when the value can't be decoded.
    override fun deserialize(decoder: Decoder): SignMode = try {
        decoder.decodeSerializableValue(SignMode.serializer())
    } catch (e: Exception) {
        SignMode.Plain
    }

    override fun serialize(encoder: Encoder, value: SignMode) {
        encoder.encodeString(value.name.lowercase())
    }
}
