/*
 * Holds one patient's listing state and converts it to and from whichever format the Encoder and
 * Decoder belong to, using the serializer in the companion object. The descriptor fixes six
 * element names and their indices. deserialize records each element it reads as a bit in the seen
 * mask, then checks the mask before building the data class. serialize writes the same indices in
 * order, and childSerializers and the private serializers array must keep that index layout.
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

@Serializable(with = PatientListing.Companion::class)
data class PatientListing(
  val patientId: String,
  val patientType: PatientType,
  val listingStatus: ListingStatus? = null,
  val clinics: List<ClinicData>,
  val askToList: Boolean,
  val listingPossible: Boolean,
) {
  companion object : GeneratedSerializer<PatientListing> {
    /**
     * Indices follow the order of the addElement calls, so 0 is patientId and 5 is
     * listingPossible. The true flag marks listingStatus as optional, which matches its null
     * default in the constructor.
     */
    override val descriptor: SerialDescriptor = GeneratedSerialDescriptor("se.elnefen.clinic.service.models.PatientListing", this, 6).apply {
      addElement("patientId", false)
      addElement("patientType", false)
      addElement("listingStatus", true)
      addElement("clinics", false)
      addElement("askToList", false)
      addElement("listingPossible", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PatientListing  {
      val input = decoder.beginStructure(descriptor)
      var patientId: String? = null
      var patientType: PatientType? = null
      var listingStatus: ListingStatus? = null
      var clinics: List<ClinicData>? = null
      var askToList: Boolean = false
      var listingPossible: Boolean = false
      // Bit n of seen is set when element n is read; for example, patientId sets 1 and clinics
      // sets 8. Only this mask shows whether a required value arrived, because the local default
      // of false would otherwise hide an absent boolean.
      var seen = 0
      while (true) {
        when (val index = input.decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            patientId = input.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            patientType = input.decodeSerializableElement(descriptor, 1, serializers[1]!!, patientType) as PatientType
            seen = seen or 2
          }
          2 -> {
            listingStatus = input.decodeNullableSerializableElement(descriptor, 2, serializers[2]!!, listingStatus) as ListingStatus?
            seen = seen or 4
          }
          3 -> {
            clinics = input.decodeSerializableElement(descriptor, 3, serializers[3]!!, clinics) as List<ClinicData>
            seen = seen or 8
          }
          4 -> {
            askToList = input.decodeBooleanElement(descriptor, 4)
            seen = seen or 0x10
          }
          5 -> {
            listingPossible = input.decodeBooleanElement(descriptor, 5)
            seen = seen or 0x20
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(descriptor)
      // every element except listingStatus is required
      if (59 != (seen and 59)) {
        // With every field but listingStatus present, seen is 59 and the check passes. Without
        // clinics, seen is 51, and 51 and 59 is 51, so this call reports the absent element.
        throwMissingFieldException(seen, 59, descriptor)
      }
      return PatientListing(
        patientId = patientId!!,
        patientType = patientType!!,
        listingStatus = listingStatus,
        clinics = clinics!!,
        askToList = askToList,
        listingPossible = listingPossible,
      )
    }

    override fun serialize(encoder: Encoder, value: PatientListing) {
      val output = encoder.beginStructure(descriptor)
      output.encodeStringElement(descriptor, 0, value.patientId)
      output.encodeSerializableElement(descriptor, 1, serializers[1]!!, value.patientType)
      // A null listingStatus is omitted unless the format asks for defaults to be written. When it
      // is omitted, deserialize keeps the null default.
      if (output.shouldEncodeElementDefault(descriptor, 2) || value.listingStatus != null) {
        output.encodeNullableSerializableElement(descriptor, 2, serializers[2]!!, value.listingStatus)
      }
      output.encodeSerializableElement(descriptor, 3, serializers[3]!!, value.clinics)
      output.encodeBooleanElement(descriptor, 4, value.askToList)
      output.encodeBooleanElement(descriptor, 5, value.listingPossible)
      output.endStructure(descriptor)
    }

    /**
     * The entries follow descriptor index order. listingStatus is wrapped as nullable here because
     * the table holds the non-null serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      StringSerializer,
      serializers[1]!!,
      serializers[2]!!.nullable,
      serializers[3]!!,
      BooleanSerializer,
      BooleanSerializer,
    )

    /**
     * The table is indexed like the descriptor. The null slots are string and boolean elements,
     * which use dedicated encode and decode calls.
     */
    @Suppress("UNCHECKED_CAST")
    private val serializers = arrayOf<KSerializer<Any>?>(
      null,
      PatientType.serializer() as KSerializer<Any>,
      ListingStatus.serializer() as KSerializer<Any>,
      ListSerializer(ClinicData.serializer()) as KSerializer<Any>,
      null,
      null,
    )
  }
}
