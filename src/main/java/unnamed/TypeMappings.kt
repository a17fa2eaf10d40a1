/*
 * Maps the Kotlin classes of primitives, their arrays, unsigned types, Unit, Void and Duration to
 * serializers, and capitalizes names. The map is built once with the object and is read-only.
 * capitalize changes only the first character and returns an empty string unchanged.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlinx.serialization.KSerializer

object TypeMappings {

    /**
     * Keyed by KClass so a serializer can be looked up from a runtime class; get returns null for
     * a class not listed.
     */
    @JvmField
    val serializers: Map<KClass<*>, KSerializer<*>> = mapOf(
        String::class to StringSerializer,
        Char::class to CharSerializer,
        CharArray::class to CharArraySerializer,
        Double::class to DoubleSerializer,
        DoubleArray::class to DoubleArraySerializer,
        Float::class to FloatSerializer,
        FloatArray::class to FloatArraySerializer,
        Long::class to LongSerializer,
        LongArray::class to LongArraySerializer,
        ULong::class to ULongSerializer,
        ULongArray::class to ULongArraySerializer,
        Int::class to IntSerializer,
        IntArray::class to IntArraySerializer,
        UInt::class to UIntSerializer,
        UIntArray::class to UIntArraySerializer,
        Short::class to ShortSerializer,
        ShortArray::class to ShortArraySerializer,
        UShort::class to UShortSerializer,
        UShortArray::class to UShortArraySerializer,
        Byte::class to ByteSerializer,
        ByteArray::class to ByteArraySerializer,
        UByte::class to UByteSerializer,
        UByteArray::class to UByteArraySerializer,
        Boolean::class to BooleanSerializer,
        BooleanArray::class to BooleanArraySerializer,
        Unit::class to UnitSerializer,
        Void::class to VoidSerializer,
        Duration::class to DurationSerializer
    )

    // Title-cases the first character if it is lower case and keeps the rest as is.
    @JvmStatic
    fun capitalize(name: String): String {
        return if (name.isNotEmpty()) {
            val first = name[0]
            val head = if (first.isLowerCase()) {
                val c = first.uppercase()
                // Some characters upper-case to several characters, e.g. 'ß' gives "SS", and
                // lowering the tail makes it "Ss".
                if (c.length > 1) {
                    // 'ŉ' keeps its whole upper-case form, with no part lowered.
                    if (first != 'ŉ') {
                        c[0] + c.substring(1).lowercase()
                    } else {
                        c
                    }
                } else {
                    // Title case differs from upper case for digraphs, e.g. 'ǆ' gives 'ǅ' rather
                    // than 'Ǆ'.
                    first.titlecaseChar().toString()
                }
            } else {
                first.toString()
            }
            head + name.substring(1)
        } else {
            name
        }
    }

}
