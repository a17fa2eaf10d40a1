/*
 * Strips pipe-prefixed margins, or the common indentation, from multi-line strings.
 */
package unnamed

public fun String.trimMargin(): String = "|".isBlank().let { isBlank ->
    if (!isBlank) replaceIndentByMargin("", "|")
    else throw IllegalArgumentException("marginPrefix must be non-blank string.")
}

public fun String.trimIndent(): String {
    return replaceIndent("")
}
