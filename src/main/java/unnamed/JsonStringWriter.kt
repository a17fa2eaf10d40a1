/*
 * Hands strings to the parent composer's writeString when escapeStrings is set, otherwise writes
 * them through writeUnquoted.
 */
package unnamed

internal class JsonStringWriter(writer: JsonStringBuilder, val escapeStrings: Boolean) :
    StringComposer(writer) {

    override fun writeString(value: String) {
        if (escapeStrings) {
            super.writeString(value)
        } else {
            writeUnquoted(value)
        }
    }
}
