/*
 * Carries a list of patient ids and one clinic id, and the companion object serializes and
 * deserializes it with both elements required. deserialize records each element in the seen mask
 * and rejects the input before construction if either one is missing. serialize always writes both
 * elements, patientIds first.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package se.elnefen.clinic.service.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.GeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.ListSerializer
import unnamed.StringSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PostponeListingRequest.Companion::class)
data class PostponeListingRequest(
  val patientIds: List<String>,
  val clinicId: String,
) {
  companion object : GeneratedSerializer<PostponeListingRequest> {
    override val descriptor: SerialDescriptor = GeneratedSerialDescriptor("se.elnefen.clinic.service.models.PostponeListingRequest", this, 2).apply {
      addElement("patientIds", false)
      addElement("clinicId", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PostponeListingRequest  {
      val input = decoder.beginStructure(descriptor)
      var patientIds: List<String>? = null
      var clinicId: String? = null
      // Bit 1 marks patientIds and bit 2 marks clinicId, so a complete input ends with seen equal
      // to 3.
      var seen = 0
      while (true) {
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            // The value read so far is passed in as the previous value, and the latest result is
            // stored.
            patientIds = input.decodeSerializableElement(descriptor, 0, serializers[0]!!, patientIds) as List<String>
            seen = seen or 1
          }
          1 -> {
            clinicId = input.decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(descriptor)
      // both elements are required
      if (3 != (seen and 3)) {
        // For an input with only clinicId, seen is 2, and 2 and 3 is 2, which differs from 3. The
        // missing patientIds is therefore reported here rather than through the assertion below.
        throwMissingFieldException(seen, 3, descriptor)
      }
      return PostponeListingRequest(
        patientIds = patientIds!!,
        clinicId = clinicId!!,
      )
    }

    override fun serialize(encoder: Encoder, value: PostponeListingRequest) {
      val output = encoder.beginStructure(descriptor)
      output.encodeSerializableElement(descriptor, 0, serializers[0]!!, value.patientIds)
      output.encodeStringElement(descriptor, 1, value.clinicId)
      output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      serializers[0]!!,
      StringSerializer,
    )

    /**
     * Slot 0 holds a list serializer built on the string serializer. Slot 1 is null because
     * clinicId is written with encodeStringElement.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializers = arrayOf<KSerializer<Any>?>(
      ListSerializer(StringSerializer) as KSerializer<Any>,
      null,
    )
  }
}
