package unnamed

/**
 * The tail of a generated toString: appends an int value and the closing text, then returns
 * the builder's whole contents.
 */
object SystemInfo {
    @JvmStatic
    fun appendEnd(sb: StringBuilder, value: Int, text: String): String {
        sb.append(value).append(text)
        return sb.toString()
    }
}
