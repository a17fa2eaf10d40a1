/*
 * Wraps a list of patient listings together with two listing-wall flags and an optional service
 * fee, serialized through the companion object. Only the list is required. It travels under the
 * element name patients while the Kotlin property is listings, so renaming either side changes the
 * wire format. Decoding tracks arrivals in the seen mask, and serialization omits the three
 * optional elements while they hold their defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package se.elnefen.clinic.service.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.BooleanSerializer
import unnamed.GeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.ListSerializer
import unnamed.StringSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PatientListingResponse.Companion::class)
data class PatientListingResponse(
  val listings: List<PatientListing>,
  val listingWallAdult: Boolean = false,
  val listingWallChild: Boolean = false,
  val serviceFee: String? = null
) {
  companion object : GeneratedSerializer<PatientListingResponse> {
    override val descriptor: SerialDescriptor = GeneratedSerialDescriptor("se.elnefen.clinic.service.models.PatientListingResponse", this, 4).apply {
      addElement("patients", false)
      addElement("listingWallAdult", true)
      addElement("listingWallChild", true)
      addElement("serviceFee", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PatientListingResponse  {
      val input = decoder.beginStructure(descriptor)
      var patients: List<PatientListing>? = null
      var listingWallAdult: Boolean = false
      var listingWallChild: Boolean = false
      var serviceFee: String? = null
      // Bits 1, 2, 4 and 8 mark elements 0 to 3. An absent boolean keeps false and an absent fee
      // keeps null, which are the same values as the constructor defaults.
      var seen = 0
      while (true) {
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            patients = input.decodeSerializableElement(descriptor, 0, serializers[0]!!, patients) as List<PatientListing>
            seen = seen or 1
          }
          1 -> {
            listingWallAdult = input.decodeBooleanElement(descriptor, 1)
            seen = seen or 2
          }
          2 -> {
            listingWallChild = input.decodeBooleanElement(descriptor, 2)
            seen = seen or 4
          }
          3 -> {
            serviceFee = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, serviceFee)
            seen = seen or 8
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(descriptor)
      // only patients is required
      if (1 != (seen and 1)) {
        // Only bit 1 is tested. An input holding just listingWallAdult gives seen 2, and 2 and 1
        // is 0, so decoding fails here instead of at the non-null assertion below.
        throwMissingFieldException(seen, 1, descriptor)
      }
      return PatientListingResponse(
        listings = patients!!,
        listingWallAdult = listingWallAdult,
        listingWallChild = listingWallChild,
        serviceFee = serviceFee,
      )
    }

    override fun serialize(encoder: Encoder, value: PatientListingResponse) {
      val output = encoder.beginStructure(descriptor)
      output.encodeSerializableElement(descriptor, 0, serializers[0]!!, value.listings)
      // Each flag is written only when it is true or when the format asks for defaults. A false
      // value is omitted and is read back as false by deserialize.
      if (output.shouldEncodeElementDefault(descriptor, 1) || value.listingWallAdult) {
        output.encodeBooleanElement(descriptor, 1, value.listingWallAdult)
      }
      if (output.shouldEncodeElementDefault(descriptor, 2) || value.listingWallChild) {
        output.encodeBooleanElement(descriptor, 2, value.listingWallChild)
      }
      if (output.shouldEncodeElementDefault(descriptor, 3) || value.serviceFee != null) {
        output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.serviceFee)
      }
      output.endStructure(descriptor)
    }

    /**
     * The index order must match the descriptor. The fee uses the nullable form of the string
     * serializer because null is a valid value for it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      serializers[0]!!,
      BooleanSerializer,
      BooleanSerializer,
      StringSerializer.nullable,
    )

    /**
     * Only the list needs a stored serializer. The other slots are null because the booleans and
     * the nullable string are handled by direct calls.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializers = arrayOf<KSerializer<Any>?>(
      ListSerializer(PatientListing.serializer()) as KSerializer<Any>,
      null,
      null,
      null,
    )
  }

}
