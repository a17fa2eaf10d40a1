/*
 * Serializes ListeningData with a singleton serializer bound to a four-element descriptor:
 * okClinics at index 0, script at 1, clinicName at 2 and serviceName at 3. Decoding fills locals
 * from the elements the decoder reports and tracks them in a bit set. It then requires only bits 0
 * and 1 before building the instance. The shared child-serializer array in the companion supplies
 * the OkClinic list serializer to all three serializer methods.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package se.elnefen.listing.listening.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import unnamed.GeneratedSerialDescriptor as PluginGeneratedSerialDescriptor
import unnamed.StringSerializer
import unnamed.UnknownFieldException
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * okClinics is read and written with the list serializer held in the companion array, so both
 * directions share one instance. clinicName and serviceName, the names the listening mode reports
 * its outcome under, are optional and empty when absent.
 */
data class ListeningData(
    val okClinics: List<OkClinic>,
    val script: String,
    val clinicName: String = "",
    val serviceName: String = "",
) {
    companion object {
        fun serializer(): KSerializer<ListeningData> = ListeningData.ListeningDataSerializer
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf<KSerializer<*>?>(ListSerializer(OkClinic.serializer()), null, null, null)
    }

    /**
     * Stateless singleton whose index order in the descriptor, deserialize, serialize and
     * childSerializers must stay the same.
     */
    object ListeningDataSerializer : GeneratedSerializer<ListeningData> {
        override val descriptor: SerialDescriptor = run {
            val desc = PluginGeneratedSerialDescriptor("se.elnefen.listing.listening.model.ListeningData", this, 4)
            desc.addElement("okClinics", false)
            desc.addElement("script", false)
            // The true flag marks clinicName and serviceName as optional, matching their
            // constructor defaults and the mask below that leaves bits 2 and 3 out.
            desc.addElement("clinicName", true)
            desc.addElement("serviceName", true)
            desc
        }

        /**
         * The cast is unchecked because the array holds KSerializer<*>?; entry 0 is built as
         * ListSerializer(OkClinic.serializer()), so it has the list type used here.
         */
        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): ListeningData {
            val desc = descriptor
            val serializers = ListeningData.childSerializers
            val input = decoder.beginStructure(desc)
            var okClinics: List<OkClinic>?
            var decoding = 1
            // bit set of the element indices read so far
            var seen = 0
            okClinics = null
            var script: String? = null
            // The names start at the constructor defaults, so an absent element yields the empty
            // string.
            var clinicName = ""
            var serviceName = ""
            while (decoding != 0) {
                val i = input.decodeElementIndex(desc)
                when (i) {
                    CompositeDecoder.DECODE_DONE -> {
                        decoding = 0
                        continue
                    }
                    0 -> {
                        // Decodes the whole list with the shared list serializer; the current
                        // value is passed as the previous value.
                        okClinics = input.decodeSerializableElement(desc, 0, serializers[0] as KSerializer<List<OkClinic>>, okClinics)
                        seen = seen or 0x1
                        continue
                    }
                    1 -> {
                        script = input.decodeStringElement(desc, 1)
                        seen = seen or 0x2
                        continue
                    }
                    2 -> {
                        clinicName = input.decodeStringElement(desc, 2)
                        seen = seen or 0x4
                        continue
                    }
                    3 -> {
                        serviceName = input.decodeStringElement(desc, 3)
                        seen = seen or 0x8
                        continue
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            input.endStructure(desc)
            // every element is required
            if (3 != (seen and 3)) {
                // Mask 3 tests bits 0 and 1 only. Input with okClinics and script but no names has
                // seen 3 and passes. Input without script has seen 1, and 1 and 3 is 1, so the
                // exception is thrown.
                throwMissingFieldException(seen, 3, desc)
            }
            // Both !! hold after the mask check; the names pass through as decoded or as empty
            // strings.
            return ListeningData(okClinics!!, script!!, clinicName, serviceName)
        }

        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: Encoder, value: ListeningData) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            output.encodeSerializableElement(desc, 0, ListeningData.childSerializers[0] as KSerializer<List<OkClinic>>, value.okClinics)
            output.encodeStringElement(desc, 1, value.script)
            // Both names are written even when empty, so the output carries all four elements.
            output.encodeStringElement(desc, 2, value.clinicName)
            output.encodeStringElement(desc, 3, value.serviceName)
            output.endStructure(desc)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Entry 0 is non-null by construction, so the !! holds; the other three elements use
            // StringSerializer here instead of the null array entries.
            return arrayOf<KSerializer<*>>(ListeningData.childSerializers[0]!!, StringSerializer, StringSerializer, StringSerializer)
        }
    }
}
