/*
 * Holds four required booking values (a fee flag, a long code and two URL strings) and converts
 * them to and from a serialized structure. Serializer.deserialize reads the elements in any order
 * and records each one in a bit mask. It then passes the mask and the values to the constructor,
 * whose init block rejects the object unless all four bits are set. Serialize writes the four
 * elements in index order, and the descriptor's element order fixes the indices that both
 * directions share. Equality, hashing and toString cover only the four properties, and the mask is
 * not stored.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package se.elnefen.booking.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import unnamed.LongSerializer
import unnamed.GeneratedSerialDescriptor as PluginGeneratedSerialDescriptor
import unnamed.StringSerializer
import unnamed.UnknownFieldException

/**
 * The first parameter is the presence mask, where bit i means element i was decoded, so a direct
 * caller must pass 15 or construction fails.
 */
class AppointmentTakeCareMetaData(
  seen: Int,
  isFeeFree: Boolean,
  selfCheckinCode: Long,
  cancelBookingUrl: String?,
  rescheduleBookingUrl: String?
) {

  @JvmField
  val isFeeFree: Boolean

  @JvmField
  val selfCheckinCode: Long

  @JvmField
  val cancelBookingUrl: String

  @JvmField
  val rescheduleBookingUrl: String

  init {
    // All four elements are required, so every bit of the mask must be set
    if (15 != (seen and 0xf)) {
      // Example: input without rescheduleBookingUrl gives seen = 7, so 15 != 7 and this throws
      // before any property is assigned.
      throwMissingFieldException(seen, 15, Serializer.descriptor)
    }
    this.isFeeFree = isFeeFree
    this.selfCheckinCode = selfCheckinCode
    // The !! throws NullPointerException on null; after a full mask from deserialize, both URLs
    // hold decoded strings.
    this.cancelBookingUrl = cancelBookingUrl!!
    this.rescheduleBookingUrl = rescheduleBookingUrl!!
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppointmentTakeCareMetaData) return false
    if (isFeeFree != other.isFeeFree) return false
    if (selfCheckinCode != other.selfCheckinCode) return false
    if (cancelBookingUrl != other.cancelBookingUrl) return false
    if (rescheduleBookingUrl != other.rescheduleBookingUrl) return false
    return true
  }

  override fun hashCode(): Int {
    var result = isFeeFree.hashCode()
    result = result * 31 + selfCheckinCode.hashCode()
    result = result * 31 + cancelBookingUrl.hashCode()
    result = result * 31 + rescheduleBookingUrl.hashCode()
    return result
  }

  override fun toString(): String {
    return "AppointmentTakeCareMetaData(isFeeFree=$isFeeFree, selfCheckinCode=$selfCheckinCode, cancelBookingUrl=$cancelBookingUrl, rescheduleBookingUrl=$rescheduleBookingUrl)"
  }

  object Serializer : GeneratedSerializer<AppointmentTakeCareMetaData> {
    /**
     * The element names and their order here set indices 0 to 3, which deserialize, serialize,
     * childSerializers and the mask bits all rely on, so a reorder must change all of them
     * together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("se.elnefen.booking.models.AppointmentTakeCareMetaData", this, 4).apply {
      addElement("isFeeFree", false)
      addElement("selfCheckinCode", false)
      addElement("cancelBookingUrl", false)
      addElement("rescheduleBookingUrl", false)
    }

    override fun deserialize(decoder: Decoder): AppointmentTakeCareMetaData {
      val desc: SerialDescriptor = descriptor
      val input: CompositeDecoder = decoder.beginStructure(desc)
      // Bit i is set when element i is read, so a repeated element overwrites its value and leaves
      // the mask unchanged.
      var seen = 0
      var isFeeFree: Boolean = false
      var cancelBookingUrl: String? = null
      var rescheduleBookingUrl: String? = null
      var selfCheckinCode: Long = 0
      var flag: Boolean = true
      while (flag) {
        // A value of -1 ends the loop once the input has no more elements, and any index past 3 is
        // rejected.
        val index: Int = input.decodeElementIndex(desc)
        when (index) {
          -1 -> flag = false
          0 -> {
            isFeeFree = input.decodeBooleanElement(desc, 0)
            seen = seen or 1
          }
          1 -> {
            selfCheckinCode = input.decodeLongElement(desc, 1)
            seen = seen or 2
          }
          2 -> {
            cancelBookingUrl = input.decodeStringElement(desc, 2)
            seen = seen or 4
          }
          3 -> {
            rescheduleBookingUrl = input.decodeStringElement(desc, 3)
            seen = seen or 8
          }
          else -> throw UnknownFieldException(index)
        }
      }
      // Closes the structure only after every element has been consumed; the constructor then does
      // the presence check.
      input.endStructure(desc)
      return AppointmentTakeCareMetaData(seen, isFeeFree, selfCheckinCode, cancelBookingUrl, rescheduleBookingUrl)
    }

    override fun serialize(encoder: Encoder, value: AppointmentTakeCareMetaData) {
      val desc: SerialDescriptor = descriptor
      val output: CompositeEncoder = encoder.beginStructure(desc)
      output.encodeBooleanElement(desc, 0, value.isFeeFree)
      output.encodeLongElement(desc, 1, value.selfCheckinCode)
      output.encodeStringElement(desc, 2, value.cancelBookingUrl)
      output.encodeStringElement(desc, 3, value.rescheduleBookingUrl)
      output.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(BooleanSerializer, LongSerializer, StringSerializer, StringSerializer)
    }
  }

  companion object {
    fun serializer(): KSerializer<AppointmentTakeCareMetaData> {
      return Serializer
    }
  }
}
