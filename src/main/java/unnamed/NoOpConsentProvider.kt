/*
 * Provides a ConsentProvider that ignores initialization and listener registration, stores no
 * callbacks and always reports GRANTED. Its companion holds unrelated static helpers. Two of them
 * look up polymorphic serializer strategies and raise a subtype-not-registered error when the
 * lookup fails. Another rewrites packed three-bit flag groups. The last is a lenient formatter
 * that substitutes %s placeholders in order and never fails on a misbehaving toString().
 */
package unnamed

import java.util.logging.Level
import java.util.logging.Logger

class NoOpConsentProvider : ConsentProvider {
    /**
     * Each of these accepts its argument and returns immediately, so no callback ever fires.
     */
    override fun initialize() {}
    override fun addListener(callback: ConsentCallback) {}
    override fun removeListener(callback: ConsentCallback) {}

    /**
     * The status is fixed and is not affected by any call on this provider.
     */
    override val status: ConsentState get() = ConsentState.GRANTED

    override fun ensureGranted() {}

    companion object {
        @JvmStatic
        fun PolymorphicSerializerBase.findDeserializer(
            decoder: StructureDecoder,
            className: String?
        ): DecodingStrategy {
            // A null lookup result goes to the error helper with the base class and the requested
            // class name, which may itself be null.
            return findDeserializerOrNull(decoder, className)
                ?: SerializerErrors.throwSubtypeNotRegistered(baseClass, className)
        }

        // Recombines the bits of each packed three-bit group.
        @JvmStatic
        fun normalizeChangedFlags(flags: Int): Int {
            // The masks split every three-bit group (bits 3k, 3k+1, 3k+2). lowBits keeps bit 3k+1
            // and highBits keeps bit 3k+2, while bit 3k passes through unchanged, as does bit 31.
            // The new middle bit is middle OR top, and the new top bit is middle AND top. For
            // example, a group 0b100 becomes 0b010, while 0b110 and 0b010 stay unchanged.
            val lowBits = 0x12492492 and flags
            val highBits = 0x24924924 and flags
            return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or lowBits) or ((lowBits shl 1) and highBits)
        }

        @JvmStatic
        fun formatLenient(s: String, vararg os: Any?): String {
            // The arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST")
            val args = os as Array<Any?>
            for (i in args.indices) {
                val arg = args[i]
                args[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // Default toString() behavior; attempt to match it.
                        val objectToString =
                            arg.javaClass.getName() + '@'.toString() + Integer.toHexString(
                                System.identityHashCode(
                                    arg
                                )
                            )
                        val logger = Logger.getLogger("com.google.common.base.Strings")
                        logger.log(
                            Level.WARNING,
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                        "<" + objectToString + " threw " + e.javaClass.getName() + ">"
                    }
                }
            }

            // The capacity guesses about 16 characters per argument so that typical results need
            // no regrowth.
            val builder = StringBuilder(s.length + 16 * args.size)

            var templateStart = 0
            var i = 0
            // Each argument consumes the next %s in order. Surplus placeholders remain as literal
            // text: formatLenient("a%sb%s", 1) gives "a1b%s". Surplus arguments are appended in
            // brackets: formatLenient("x=%s", 1, 2) gives "x=1 [2]".
            while (i < args.size) {
                val placeholderStart = s.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(s, templateStart, placeholderStart)
                builder.append(args[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(s, templateStart, s.length)

            if (i < args.size) {
                builder.append(" [").append(args[i++])
                while (i < args.size) {
                    builder.append(", ").append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }

        @JvmStatic
        fun PolymorphicSerializerBase.findSerializer(encoder: ValueEncoder, value: Any): EncodingStrategy {
            val strategy = findSerializerOrNull(encoder, value)
            if (strategy == null) {
                // For the error message the subtype is named by its simple name, or by its
                // toString() when simpleName is null.
                val subClass = TypeRefs.of(value.javaClass)
                SerializerErrors.throwSubtypeNotRegistered(
                    baseClass,
                    subClass.simpleName ?: subClass.toString()
                )
            }
            return strategy
        }
    }
}
