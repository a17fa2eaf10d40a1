package unnamed

internal object JsonEscaper {

    // precomputed escape sequences for characters in the range [0, 92] (inclusive).
    @JvmField
    val escapeStrings: Array<String?> = arrayOfNulls<String?>('\\'.code + 1).apply {
        // generate unicode escape sequences for the entire ASCII control block
        // this includes non-printable control characters from 0x0000 to 0x001F
        for (c in 0 until 0x20) {
            this[c] =
                "\\u${hexDigit(c shr 12)}${hexDigit(c shr 8)}${hexDigit(c shr 4)}${hexDigit(c)}"
        }

        // manually add common escape sequences for json on top of unicode block:
        this['"'.code] = "\\\""
        this['\\'.code] = "\\\\"
        this['\t'.code] = "\\t"
        this['\b'.code] = "\\b"
        this['\n'.code] = "\\n"
        this['\r'.code] = "\\r"
        this[0x000C] = "\\f"
    }

    // escape markers: 1 for control characters, otherwise the character written after the backslash.
    @JvmField
    val escapeFlags: ByteArray = ByteArray('\\'.code + 1).apply {
        for (c in 0 until 0x20) {
            this[c] = 1
        } // Control chars
        // Character that follows the backslash in the escape sequence:
        this['"'.code] = '"'.code.toByte()
        this['\\'.code] = '\\'.code.toByte()
        this['\t'.code] = 't'.code.toByte()
        this['\b'.code] = 'b'.code.toByte()
        this['\n'.code] = 'n'.code.toByte()
        this['\r'.code] = 'r'.code.toByte()
        this[0x000C] = 'f'.code.toByte()
    }

    /**
     * Appends string to already existing one managing and escaping all characters.
     *
     * @param builder Some place to append resulting string escaped.
     * @param value string to be appended escaped
     */
    @JvmStatic
    fun appendEscaped(builder: StringBuilder, value: String) {
        builder.append('"')
        var start = 0
        for (i in 0 until value.length) {
            val c = value[i]
            val escapeStrings = escapeStrings
            // Characters above '\\' and printable ones with a null entry are copied as they are.
            // Non-ASCII text is never escaped.
            if (c.code < escapeStrings.size && escapeStrings[c.code] != null) {
                // Flushes the unescaped run since the previous escape before writing this one.
                builder.append(value, start, i)
                builder.append(escapeStrings[c.code])
                start = i + 1
            }
        }
        // start stays 0 only when nothing was escaped, so the whole string is appended in one
        // call.
        if (start != 0) {
            builder.append(value, start, value.length)
        } else {
            builder.append(value)
        }
        builder.append('"')
    }

    @JvmStatic
    fun hexDigit(x: Int): Char {
        val d = x and 0xf
        return if (d < 10) ('0'.code + d).toChar() else ('a'.code + d - 10).toChar()
    }
}
