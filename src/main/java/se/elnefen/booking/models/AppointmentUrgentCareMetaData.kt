/*
 * Holds six booking values, of which only name may not be null, and converts them to and from a
 * serialized structure. Deserialize collects the elements in any order and marks each one in a
 * six-bit mask. The constructor's init block rejects the object unless all six bits are set, so
 * every key must be present even when its value is null. Serialize writes all six elements in
 * index order and passes null values through the nullable element calls. Equality, hashing and
 * toString use the six properties, and the mask is not kept.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package se.elnefen.booking.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import unnamed.IntSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import unnamed.GeneratedSerialDescriptor as PluginGeneratedSerialDescriptor
import unnamed.StringSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable

/**
 * seen is the presence mask, with bit i for element i, so a direct caller must pass 63.
 */
class AppointmentUrgentCareMetaData(
  seen: Int,
  description: String?,
  name: String?,
  url: String?,
  phone: String?,
  kindId: String?,
  categoryId: Int?
) {

  @JvmField
  val description: String?

  @JvmField
  val name: String

  @JvmField
  val url: String?

  @JvmField
  val phone: String?

  @JvmField
  val kindId: String?

  @JvmField
  val categoryId: Int?

  init {
    // All six elements are required, so every bit of the mask must be set
    if (63 != (seen and 0x3f)) {
      // Example: a structure with url absent gives seen = 63 - 4 = 59, so this throws; url given
      // as an explicit null still sets its bit (value 4) and passes.
      throwMissingFieldException(seen, 63, Serializer.descriptor)
    }
    this.description = description
    // name is the one non-null property, and the !! throws NullPointerException if null reaches
    // here.
    this.name = name!!
    this.url = url
    this.phone = phone
    this.kindId = kindId
    this.categoryId = categoryId
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppointmentUrgentCareMetaData) return false
    if (description != other.description) return false
    if (name != other.name) return false
    if (url != other.url) return false
    if (phone != other.phone) return false
    if (kindId != other.kindId) return false
    if (categoryId != other.categoryId) return false
    return true
  }

  override fun hashCode(): Int {
    // Null properties contribute 0, so instances that equals treats as equal, nulls included, also
    // hash alike.
    var result = description?.hashCode() ?: 0
    result = result * 31 + name.hashCode()
    result = result * 31 + (url?.hashCode() ?: 0)
    result = result * 31 + (phone?.hashCode() ?: 0)
    result = result * 31 + (kindId?.hashCode() ?: 0)
    result = result * 31 + (categoryId?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "AppointmentUrgentCareMetaData(description=$description, name=$name, url=$url, phone=$phone, kindId=$kindId, categoryId=$categoryId)"
  }

  object Serializer : GeneratedSerializer<AppointmentUrgentCareMetaData> {
    /**
     * Indices 0 to 5 follow this order, and kind_id and category_id are the serial names for
     * kindId and categoryId, so renaming those properties leaves the serialized keys unchanged
     * unless these strings change too.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("se.elnefen.booking.models.AppointmentUrgentCareMetaData", this, 6).apply {
      addElement("description", false)
      addElement("name", false)
      addElement("url", false)
      addElement("phone", false)
      addElement("kind_id", false)
      addElement("category_id", false)
    }

    override fun deserialize(decoder: Decoder): AppointmentUrgentCareMetaData {
      val desc: SerialDescriptor = descriptor
      val input: CompositeDecoder = decoder.beginStructure(desc)
      var seen = 0
      var description: String? = null
      var name: String? = null
      var url: String? = null
      var phone: String? = null
      var kindId: String? = null
      var categoryId: Int? = null
      var flag: Boolean = true
      while (flag) {
        val index: Int = input.decodeElementIndex(desc)
        when (index) {
          -1 -> flag = false
          0 -> {
            // Nullable elements go through decodeNullableSerializableElement, which can yield null
            // while the presence bit is still set.
            description = input.decodeNullableSerializableElement(desc, 0, StringSerializer, description)
            seen = seen or 1
          }
          1 -> {
            // name uses the plain string call, so it is decoded as a non-null string.
            name = input.decodeStringElement(desc, 1)
            seen = seen or 2
          }
          2 -> {
            url = input.decodeNullableSerializableElement(desc, 2, StringSerializer, url)
            seen = seen or 4
          }
          3 -> {
            phone = input.decodeNullableSerializableElement(desc, 3, StringSerializer, phone)
            seen = seen or 8
          }
          4 -> {
            kindId = input.decodeNullableSerializableElement(desc, 4, StringSerializer, kindId)
            seen = seen or 16
          }
          5 -> {
            // categoryId is the only integer element, so it is decoded with IntSerializer rather
            // than StringSerializer.
            categoryId = input.decodeNullableSerializableElement(desc, 5, IntSerializer, categoryId)
            seen = seen or 32
          }
          else -> throw UnknownFieldException(index)
        }
      }
      input.endStructure(desc)
      return AppointmentUrgentCareMetaData(seen, description, name, url, phone, kindId, categoryId)
    }

    override fun serialize(encoder: Encoder, value: AppointmentUrgentCareMetaData) {
      val desc: SerialDescriptor = descriptor
      val output: CompositeEncoder = encoder.beginStructure(desc)
      output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.description)
      // name is written directly as a string, while the other five go through the nullable call so
      // that null can be emitted.
      output.encodeStringElement(desc, 1, value.name)
      output.encodeNullableSerializableElement(desc, 2, StringSerializer, value.url)
      output.encodeNullableSerializableElement(desc, 3, StringSerializer, value.phone)
      output.encodeNullableSerializableElement(desc, 4, StringSerializer, value.kindId)
      output.encodeNullableSerializableElement(desc, 5, IntSerializer, value.categoryId)
      output.endStructure(desc)
    }

    /**
     * The entries match the element indices, with nullable wrappers everywhere except index 1,
     * mirroring the nullability used in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
        StringSerializer.nullable,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable
      )
    }
  }

  companion object {
    fun serializer(): KSerializer<AppointmentUrgentCareMetaData> {
      return Serializer
    }
  }
}
