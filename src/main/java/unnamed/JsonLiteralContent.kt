/*
 * A JSON primitive keeping a value as its string form plus a flag saying whether it is a string
 * literal. toString prints string literals through printQuoted and other values as raw text.
 * Equality and hashing use only the flag and the content, never descriptor.
 */
package unnamed

import kotlinx.serialization.json.JsonPrimitive

class JsonLiteralContent(
    body: Any,
    override val isString: Boolean,
    val descriptor: LJ1?
) : JsonPrimitive() {

    /**
     * The content is computed once at construction, e.g. body 42 gives "42".
     */
    override val content: String = body.toString()

    init {
        // Construction fails with IllegalArgumentException unless descriptor is null or its D()
        // returns true.
        require(descriptor == null || descriptor.D())
    }

    override fun toString(): String {
        return buildString {
            if (isString) {
                printQuoted(content)
            } else {
                append(content)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as JsonLiteralContent

        // The flag takes part in equality, so a string "1" and a number 1 with the same content
        // are not equal.
        if (isString != other.isString) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        // This combines the same two fields as equals, keeping hash codes consistent with
        // equality.
        result = 31 * result + content.hashCode()
        return result
    }
}
