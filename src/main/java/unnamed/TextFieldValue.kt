package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.coerceIn

/**
 * Represents text of an editor as a composition of [annotatedText] body and an IME [composition] and
 * selection status represented by text range.
 */
class TextFieldValue constructor(
    val annotatedText: AnnotatedString,
    selection: TextRangeUtils,
    composition: TextRangeUtils? = null
) {
    // Selection and composition are clamped to the bounds of the text.
    val selection: TextRangeUtils = selection.coerceIn(0, annotatedText.text.length)

    /**
     * A null composition stays null; otherwise it is clamped exactly like the selection.
     */
    val composition: TextRangeUtils? =
        composition?.let { it.coerceIn(0, annotatedText.text.length) }

    constructor(
        text: String = "",
        selection: TextRangeUtils = TextRangeUtils.Zero
    ) : this(AnnotatedString(text), selection, null)

    /**
     * Returns a copy of this [TextFieldValue] with the given fields updated.
     */
    fun copy(
        annotatedText: AnnotatedString = this.annotatedText,
        selection: TextRangeUtils = this.selection,
        composition: TextRangeUtils? = this.composition
    ): TextFieldValue = TextFieldValue(
        annotatedText,
        selection,
        composition
    )

    /**
     * Create a new [TextFieldValue] that only changes its text body.
     *
     * @param newText The new text
     * @param newSelection The new cursor position.
     */
    fun withText(newText: String, newSelection: TextRangeUtils = selection): TextFieldValue {
        // The old composition is kept and clamped again against the new text length, so it can
        // shrink.
        return TextFieldValue(
            annotatedText = AnnotatedString(newText),
            selection = newSelection,
            composition = composition
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false
        // Text, selection and composition must all match; hashCode below combines the same three
        // fields, so equal values hash equal.
        return selection == other.selection &&
                composition == other.composition &&
                annotatedText == other.annotatedText
    }

    override fun hashCode(): Int {
        var result = annotatedText.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        return result
    }

    /**
     * The saver stores only text and selection, so the composition is lost after a save and
     * restore.
     */
    companion object {
        /**
         * The default saver for [TextFieldValue].
         */
        val Saver: FunctionPairAdapter = FunctionPairAdapter(
            save = TextFieldValueSaver,
            restore = TextFieldValueRestorer,
        )
    }

    override fun toString(): String {
        return "TextFieldValue(text='$annotatedText', selection=$selection, " +
                "composition=$composition)"
    }
}
