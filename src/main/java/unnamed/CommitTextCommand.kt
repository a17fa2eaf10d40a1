/*
 * Commits text into an editing buffer, replacing the active composition or else the selection,
 * then collapses the cursor at an offset from the inserted text chosen by cursorPosition.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString

class CommitTextCommand(
	val annotatedText: AnnotatedString,
	val cursorPosition: Int,
) : EditCommand
{

	constructor(text : String,cursorPosition : Int) : this( annotatedText = AnnotatedString(text),cursorPosition = cursorPosition )
	override fun applyTo(buffer: EditingBuffer)
	{
		// A compositionStart of -1 means there is no composition, so the selection is replaced
		// instead.
		if (buffer.compositionStart != -1)
		{
			buffer.replace(annotatedText.text, buffer.compositionStart, buffer.compositionEnd)
		} else
		{
			buffer.replace(annotatedText.text, buffer.selectionStart, buffer.selectionEnd)
		}

		// -1 when the selection is not collapsed after the replacement
		val cursor = if (buffer.selectionStart == buffer.selectionEnd) {
			buffer.selectionEnd
		} else {
			-1
		}

		// Example: after inserting "abc" with the cursor at 5, cursorPosition 1 gives 5, 3 gives
		// 7, 0 gives 2 and -1 gives 1, each clamped to 0..content length.
		val cursorToPlaceAtNewText = if (cursorPosition > 0) {
			// cursorPosition == 1 means cursor should be placed _after_ the inserted text.
			cursor + cursorPosition - 1
		} else {
			// cursorPosition == 0 means cursor should be placed _before_ the inserted text.
			cursor + cursorPosition - annotatedText.text.length
		}.coerceIn(0, buffer.content.length())
		buffer.setSelection(cursorToPlaceAtNewText, cursorToPlaceAtNewText)
	}

	// Equality and hashCode use only the plain text and cursorPosition, so commands differing only
	// in annotations are equal.
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (other !is CommitTextCommand) return false

		if (annotatedText.text != other.annotatedText.text) return false
		if (cursorPosition != other.cursorPosition) return false

		return true
	}

	override fun hashCode(): Int
	{
		var result = annotatedText.text.hashCode()
		result = 31 * result + cursorPosition
		return result
	}

	override fun toString(): String
	{
		return "CommitTextCommand(text='${annotatedText.text}', newCursorPosition=$cursorPosition)"
	}
}
