/*
 * Models the payload kinds of an event as implementations of EventData, and gives each data class
 * a serializer object that converts it to and from a structured format element by element. Each
 * serializer builds a descriptor that names the elements in index order. Its deserialize,
 * serialize and childSerializers all depend on that same order. Decoding loops over the indices
 * the decoder reports and records each one in a bit set. After the structure ends, it compares
 * that set with a mask of required elements before building the instance. The opt-in is needed for
 * internal serialization API types used here, such as GeneratedSerializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package se.elnefen.listing.listening.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import unnamed.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import unnamed.GeneratedSerialDescriptor as PluginGeneratedSerialDescriptor
import unnamed.StringSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Marker interface with no members of its own; the nested data classes and the Error object
 * implement it.
 */
interface EventData {
    companion object {
        /**
         * Serializing through the interface type goes to EventDataSerializer; each nested data
         * class also has its own serializer() that returns its nested serializer object.
         */
        fun serializer(): KSerializer<EventData> = EventDataSerializer
    }

    /**
     * Holds a single required string, data, which its serializer reads and writes as element 0.
     */
    data class XhrRequest(val data: String) : EventData {
        companion object {
            fun serializer(): KSerializer<XhrRequest> = XhrRequest.XhrRequestSerializer
        }
        /**
         * Stateless singleton; descriptor, deserialize, serialize and childSerializers all use
         * index 0 for data, so the name added to the descriptor and that index must stay paired.
         */
        object XhrRequestSerializer : GeneratedSerializer<XhrRequest> {
            override val descriptor: SerialDescriptor = run {
                // The serial name is the class's full path, and the 1 is the element count, which
                // must equal the number of addElement calls below.
                val desc = PluginGeneratedSerialDescriptor("se.elnefen.listing.listening.model.EventData.XhrRequest", this, 1)
                // The false flag marks data as not optional, which agrees with the required mask
                // of 1 checked after decoding.
                desc.addElement("data", false)
                desc
            }

            /**
             * Reads elements in whatever order the decoder reports them, then rejects the result
             * unless data was seen.
             */
            override fun deserialize(decoder: Decoder): XhrRequest {
                val desc = descriptor
                val input = decoder.beginStructure(desc)
                var data: String? = null
                var decoding = 1
                // bit set of the element indices read so far
                var seen = 0
                // The loop runs until decodeElementIndex returns DECODE_DONE; the format decides
                // the order in which indices arrive.
                while (decoding != 0) {
                    val i = input.decodeElementIndex(desc)
                    // Any index other than DECODE_DONE or 0 is one this class does not have, and
                    // UnknownFieldException is thrown with it.
                    when (i) {
                        CompositeDecoder.DECODE_DONE -> {
                            decoding = 0
                            continue
                        }
                        0 -> {
                            // If data arrives twice, the later value overwrites the earlier one
                            // and the bit stays set.
                            data = input.decodeStringElement(desc, 0)
                            seen = seen or 0x1
                            continue
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }

                // endStructure runs before the missing-field check, so the structure is closed
                // even when the check then throws.
                input.endStructure(desc)
                // every element is required
                if (1 != (seen and 1)) {
                    // For input without data, seen stays 0 and 0 and 1 is 0, not 1, so the
                    // exception gets seen 0 and expected mask 1.
                    throwMissingFieldException(seen, 1, desc)
                }
                // The !! cannot fail here, because bit 0 is set only right after data receives a
                // non-null string.
                return XhrRequest(data!!)
            }

            /**
             * Writes the one element at index 0 between beginStructure and endStructure.
             */
            override fun serialize(encoder: Encoder, value: XhrRequest) {
                val desc = descriptor
                val output = encoder.beginStructure(desc)
                output.encodeStringElement(desc, 0, value.data)
                output.endStructure(desc)
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                // One serializer per element in index order, here only StringSerializer for data.
                return arrayOf<KSerializer<*>>(StringSerializer)
            }
        }
    }

    /**
     * Six required strings and a boolean; their element indices 0 to 6 follow the constructor
     * order, and every method of the serializer below uses those indices.
     */
    data class ListingRequestSent(
        val hsaId : String,
        val homeCountyCode: String,
        val listingCountyCode: String,
        val listingMunicipalityCode: String,
        val listingTypeCode: String,
        val listingRequests : String,
        val hasQueue : Boolean
    ) : EventData {
        companion object {
            fun serializer(): KSerializer<ListingRequestSent> = ListingRequestSent.ListingRequestSentSerializer
        }

        object ListingRequestSentSerializer : GeneratedSerializer<ListingRequestSent> {
            override val descriptor: SerialDescriptor = run {
                // Seven elements, matching the seven addElement calls, each added with false as
                // required.
                val desc = PluginGeneratedSerialDescriptor("se.elnefen.listing.listening.model.EventData.ListingRequestSent", this, 7)
                desc.addElement("hsaId", false)
                desc.addElement("homeCountyCode", false)
                desc.addElement("listingCountyCode", false)
                desc.addElement("listingMunicipalityCode", false)
                desc.addElement("listingTypeCode", false)
                desc.addElement("listingRequests", false)
                desc.addElement("hasQueue", false)
                desc
            }

            /**
             * Same loop-and-mask scheme as XhrRequest, with one case per index from 0 to 6.
             */
            override fun deserialize(decoder: Decoder): ListingRequestSent {
                val desc = descriptor
                val input = decoder.beginStructure(desc)
                var hsaId: String? = null
                var homeCountyCode: String? = null
                var listingCountyCode: String? = null
                var listingMunicipalityCode: String? = null
                var listingTypeCode: String? = null
                var listingRequests: String? = null
                // hasQueue is a non-null Boolean, so it starts false rather than null; only bit
                // 0x40 tells whether it was actually read.
                var hasQueue = false
                var decoding = 1
                // bit set of the element indices read so far
                var seen = 0
                // Decoding ends only at DECODE_DONE; an index above 6 throws
                // UnknownFieldException.
                while (decoding != 0) {
                    val i = input.decodeElementIndex(desc)
                    when (i) {
                        CompositeDecoder.DECODE_DONE -> {
                            decoding = 0
                            continue
                        }
                        0 -> {
                            hsaId = input.decodeStringElement(desc, 0)
                            seen = seen or 0x1
                            continue
                        }
                        1 -> {
                            homeCountyCode = input.decodeStringElement(desc, 1)
                            seen = seen or 0x2
                            continue
                        }
                        2 -> {
                            listingCountyCode = input.decodeStringElement(desc, 2)
                            seen = seen or 0x4
                            continue
                        }
                        3 -> {
                            listingMunicipalityCode = input.decodeStringElement(desc, 3)
                            seen = seen or 0x8
                            continue
                        }
                        4 -> {
                            listingTypeCode = input.decodeStringElement(desc, 4)
                            seen = seen or 0x10
                            continue
                        }
                        5 -> {
                            listingRequests = input.decodeStringElement(desc, 5)
                            seen = seen or 0x20
                            continue
                        }
                        6 -> {
                            // Each case sets the bit 1 shl its index; for index 6 that is 0x40.
                            hasQueue = input.decodeBooleanElement(desc, 6)
                            seen = seen or 0x40
                            continue
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }

                input.endStructure(desc)
                // every element is required
                if (127 != (seen and 0x7f)) {
                    // The full mask 127 is 0x7f, bits 0 to 6. If hasQueue is absent, seen is 0x3f
                    // (63), and 63 and 0x7f is 63, not 127, so the exception gets seen 63 and
                    // expected 127.
                    throwMissingFieldException(seen, 127, desc)
                }
                // Every !! holds after the mask check, since each string's bit is set only after
                // it is assigned; hasQueue needs none.
                return ListingRequestSent(
                    hsaId!!,
                    homeCountyCode!!,
                    listingCountyCode!!,
                    listingMunicipalityCode!!,
                    listingTypeCode!!,
                    listingRequests!!,
                    hasQueue
                )
            }

            override fun serialize(encoder: Encoder, value: ListingRequestSent) {
                val desc = descriptor
                val output = encoder.beginStructure(desc)
                // Elements are written in index order 0 to 6, the same order as the descriptor.
                output.encodeStringElement(desc, 0, value.hsaId)
                output.encodeStringElement(desc, 1, value.homeCountyCode)
                output.encodeStringElement(desc, 2, value.listingCountyCode)
                output.encodeStringElement(desc, 3, value.listingMunicipalityCode)
                output.encodeStringElement(desc, 4, value.listingTypeCode)
                output.encodeStringElement(desc, 5, value.listingRequests)
                output.encodeBooleanElement(desc, 6, value.hasQueue)
                output.endStructure(desc)
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                // Order must match the indices: six StringSerializer entries for 0 to 5, then
                // BooleanSerializer for hasQueue at 6.
                return arrayOf<KSerializer<*>>(
                    StringSerializer,
                    StringSerializer,
                    StringSerializer,
                    StringSerializer,
                    StringSerializer,
                    StringSerializer,
                    BooleanSerializer
                )
            }
        }
    }

    /**
     * Two required booleans, listingCreated at index 0 and requestCreated at 1.
     */
    data class ListingResponseSuccessful(val listingCreated: Boolean, val requestCreated: Boolean) : EventData {
        companion object {
            fun serializer(): KSerializer<ListingResponseSuccessful> = ListingResponseSuccessful.ListingResponseSuccessfulSerializer
        }

        object ListingResponseSuccessfulSerializer : GeneratedSerializer<ListingResponseSuccessful> {
            override val descriptor: SerialDescriptor = run {
                val desc = PluginGeneratedSerialDescriptor("se.elnefen.listing.listening.model.EventData.ListingResponseSuccessful", this, 2)
                desc.addElement("listingCreated", false)
                desc.addElement("requestCreated", false)
                desc
            }

            override fun deserialize(decoder: Decoder): ListingResponseSuccessful {
                val desc = descriptor
                val input = decoder.beginStructure(desc)
                // Both start false; an absent element is caught by the mask check, not hidden by
                // this starting value.
                var listingCreated = false
                var requestCreated = false
                var decoding = 1
                // bit set of the element indices read so far
                var seen = 0
                while (decoding != 0) {
                    val i = input.decodeElementIndex(desc)
                    when (i) {
                        CompositeDecoder.DECODE_DONE -> {
                            decoding = 0
                            continue
                        }
                        0 -> {
                            listingCreated = input.decodeBooleanElement(desc, 0)
                            seen = seen or 0x1
                            continue
                        }
                        1 -> {
                            requestCreated = input.decodeBooleanElement(desc, 1)
                            seen = seen or 0x2
                            continue
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }

                input.endStructure(desc)
                // every element is required
                if (3 != (seen and 3)) {
                    // Mask 3 covers bits 0 and 1. For input with only listingCreated, seen is 1,
                    // and 1 and 3 is 1, so the exception is thrown.
                    throwMissingFieldException(seen, 3, desc)
                }
                return ListingResponseSuccessful(listingCreated, requestCreated)
            }

            override fun serialize(encoder: Encoder, value: ListingResponseSuccessful) {
                val desc = descriptor
                val output = encoder.beginStructure(desc)
                // Writes both booleans at their indices 0 and 1.
                output.encodeBooleanElement(desc, 0, value.listingCreated)
                output.encodeBooleanElement(desc, 1, value.requestCreated)
                output.endStructure(desc)
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                // Entries follow index order, one BooleanSerializer per element.
                return arrayOf<KSerializer<*>>(BooleanSerializer, BooleanSerializer)
            }
        }
    }

    /**
     * Two nullable strings, a required string and a boolean; null is an accepted value for the
     * first two, but their elements must still be present.
     */
    data class CurrentListingStatus(
        val listedAtClinicHsaId: String?,
        val listedAtClinicName: String?,
        val currentUser: String,
        val isChild: Boolean
    ) : EventData {
        companion object {
            fun serializer(): KSerializer<CurrentListingStatus> = CurrentListingStatus.CurrentListingStatusSerializer
        }

        object CurrentListingStatusSerializer : GeneratedSerializer<CurrentListingStatus> {
            override val descriptor: SerialDescriptor = run {
                val desc = PluginGeneratedSerialDescriptor("se.elnefen.listing.listening.model.EventData.CurrentListingStatus", this, 4)
                desc.addElement("listedAtClinicHsaId", false)
                desc.addElement("listedAtClinicName", false)
                desc.addElement("currentUser", false)
                desc.addElement("isChild", false)
                desc
            }

            /**
             * Uses the nullable element calls for indices 0 and 1 and the plain string and boolean
             * calls for 2 and 3.
             */
            override fun deserialize(decoder: Decoder): CurrentListingStatus {
                val desc = descriptor
                val input = decoder.beginStructure(desc)
                var listedAtClinicHsaId: String? = null
                var listedAtClinicName: String? = null
                var currentUser: String? = null
                // bit set of the element indices read so far
                var seen = 0
                // Starts false; only bit 0x8 tells whether isChild was read.
                var isChild = false
                var decoding = 1
                while (decoding != 0) {
                    val i = input.decodeElementIndex(desc)
                    when (i) {
                        CompositeDecoder.DECODE_DONE -> {
                            decoding = 0
                            continue
                        }
                        0 -> {
                            // Unlike decodeStringElement, this call accepts null from the input;
                            // the current value is passed as the previous value.
                            listedAtClinicHsaId = input.decodeNullableSerializableElement(desc, 0, StringSerializer, listedAtClinicHsaId)
                            seen = seen or 0x1
                            continue
                        }
                        1 -> {
                            listedAtClinicName = input.decodeNullableSerializableElement(desc, 1, StringSerializer, listedAtClinicName)
                            seen = seen or 0x2
                            continue
                        }
                        2 -> {
                            currentUser = input.decodeStringElement(desc, 2)
                            seen = seen or 0x4
                            continue
                        }
                        3 -> {
                            isChild = input.decodeBooleanElement(desc, 3)
                            seen = seen or 0x8
                            continue
                        }
                        else -> throw UnknownFieldException(i)
                    }
                }

                input.endStructure(desc)
                // every element is required, even the nullable ones
                if (15 != (seen and 0xf)) {
                    // Mask 15 covers bits 0 to 3. Input carrying only currentUser and isChild has
                    // seen 0xC (12), and 12 and 0xf is 12, not 15, so the check throws.
                    throwMissingFieldException(seen, 15, desc)
                }
                // Only currentUser needs !!; the two clinic fields may be null even with their
                // bits set.
                return CurrentListingStatus(listedAtClinicHsaId, listedAtClinicName, currentUser!!, isChild)
            }

            override fun serialize(encoder: Encoder, value: CurrentListingStatus) {
                val desc = descriptor
                val output = encoder.beginStructure(desc)
                // serialize hands all four elements to the encoder, nulls included, through the
                // nullable element call for indices 0 and 1.
                output.encodeNullableSerializableElement(desc, 0, StringSerializer, value.listedAtClinicHsaId)
                output.encodeNullableSerializableElement(desc, 1, StringSerializer, value.listedAtClinicName)
                output.encodeStringElement(desc, 2, value.currentUser)
                output.encodeBooleanElement(desc, 3, value.isChild)
                output.endStructure(desc)
            }

            override fun childSerializers(): Array<KSerializer<*>> {
                // The nullable wrappers mark elements 0 and 1 as accepting null, while serialize
                // and deserialize pass the plain StringSerializer to the nullable element calls.
                return arrayOf<KSerializer<*>>(
                    StringSerializer.nullable,
                    StringSerializer.nullable,
                    StringSerializer,
                    BooleanSerializer
                )
            }
        }
    }

    /**
     * Singleton with no fields: equals accepts only Error instances, hashCode returns a fixed
     * constant and toString returns the plain name.
     */
    object Error : EventData {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Error
        }

        override fun hashCode(): Int = 2021461985

        override fun toString(): String = "Error"
    }
}
