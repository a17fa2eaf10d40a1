/*
 * Records whether a patient is listed, optionally with the patient id, the clinic id and the time
 * of the last change, and serializes it through the companion object. isListed is the only
 * required element. The other three are nullable, default to null, and are left out of the output
 * while null unless the format asks for defaults. The timestamp has no fixed serializer and is
 * resolved at runtime from the format's serializers module.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package se.elnefen.clinic.service.models

import java.time.ZonedDateTime
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.BooleanSerializer
import unnamed.GeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import unnamed.StringSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ProfileListing.Companion::class)
data class ProfileListing(
  val patientId: String? = null,
  val updatedAt: ZonedDateTime? = null,
  val isListed: Boolean,
  val clinicId: String? = null,
) {
  companion object : GeneratedSerializer<ProfileListing> {
    override val descriptor: SerialDescriptor = GeneratedSerialDescriptor("se.elnefen.clinic.service.models.ProfileListing", this, 4).apply {
      addElement("patientId", true)
      addElement("updatedAt", true)
      addElement("isListed", false)
      addElement("clinicId", true)
    }

    override fun deserialize(decoder: Decoder): ProfileListing  {
      val input = decoder.beginStructure(descriptor)
      var patientId: String? = null
      var updatedAt: ZonedDateTime? = null
      var isListed: Boolean = false
      var clinicId: String? = null
      // Bit 4 marks isListed. Bits 1, 2 and 8 are set for the optional elements but are never
      // checked.
      var seen = 0
      while (true) {
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            patientId = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, patientId)
            seen = seen or 1
          }
          1 -> {
            // When this runs, the contextual serializer looks up a ZonedDateTime serializer in the
            // format's module. No fallback is given, so decoding a timestamp fails if none is
            // registered.
            updatedAt = input.decodeNullableSerializableElement(descriptor, 1, serializers[1]!!, updatedAt) as ZonedDateTime?
            seen = seen or 2
          }
          2 -> {
            isListed = input.decodeBooleanElement(descriptor, 2)
            seen = seen or 4
          }
          3 -> {
            clinicId = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, clinicId)
            seen = seen or 8
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(descriptor)
      // only isListed is required
      if (4 != (seen and 4)) {
        // An input holding only patientId gives seen 1, and 1 and 4 is 0, not 4. Decoding
        // therefore stops here, even though the local isListed would otherwise stay false.
        throwMissingFieldException(seen, 4, descriptor)
      }
      return ProfileListing(
        patientId = patientId,
        updatedAt = updatedAt,
        isListed = isListed,
        clinicId = clinicId,
      )
    }

    override fun serialize(encoder: Encoder, value: ProfileListing) {
      val output = encoder.beginStructure(descriptor)
      if (output.shouldEncodeElementDefault(descriptor, 0) || value.patientId != null) {
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.patientId)
      }
      if (output.shouldEncodeElementDefault(descriptor, 1) || value.updatedAt != null) {
        output.encodeNullableSerializableElement(descriptor, 1, serializers[1]!!, value.updatedAt)
      }
      // isListed has no default, so it is always written, even when false.
      output.encodeBooleanElement(descriptor, 2, value.isListed)
      if (output.shouldEncodeElementDefault(descriptor, 3) || value.clinicId != null) {
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.clinicId)
      }
      output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer.nullable,
      serializers[1]!!.nullable,
      BooleanSerializer,
      StringSerializer.nullable,
    )

    /**
     * Only slot 1 is filled, with a contextual serializer for ZonedDateTime that takes no type
     * arguments. The null slots are the strings and the boolean, which use direct calls.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializers = arrayOf<KSerializer<Any>?>(
      null,
      ContextualSerializer(ZonedDateTime::class, null, arrayOf()) as KSerializer<Any>,
      null,
      null,
    )
  }
}
