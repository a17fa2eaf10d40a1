/*
 * Rebuilds a TextFieldValue from the two-item list that TextFieldValueSaver writes; the
 * composition is not saved, so it comes back null.
 */
package unnamed

/**
 * The Saver implementation for [TextFieldValue]
 */
val TextFieldValueRestorer: (Any) -> TextFieldValue = {
    val list = it as List<Any?>
    TextFieldValue(
        annotatedText = with(SaverRegistry) {
            // Index 0 holds the text; a null entry or null restore result throws at the !!.
            list[0]?.let { restore(it, annotatedTextSaver) }
        }!!,
        selection = with(SaverRegistry) {
            // Index 1 holds the selection.
            list[1]?.let { restore(it, rangeSaver) }
        }!!
    )
}
