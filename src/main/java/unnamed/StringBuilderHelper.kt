package unnamed

/**
 * The tail of a generated toString: appends a long value and the closing text, then returns
 * the builder's whole contents.
 */
object StringBuilderHelper {
    @JvmStatic
    fun append(sb: StringBuilder, value: Long, text: String): String {
        sb.append(value).append(text)
        return sb.toString()
    }
}
