/*
 * Chooses one of two behaviours by id. Id 0 formats personal-number input held in a MutableState
 * and passes a complete number to the callback. Any other id looks up a list item by index and
 * passes that item to the callback.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Lambda

public class PersonalNumberLambda(
    public val id: Int,
    public val captured: Any?,
    public val callback: (Any?) -> Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    public override fun invoke(arg: Any?): Any? {
        val function = callback
        val state = captured
        when (id) {
            0 -> { // onValueChange
                val newPersonalNumber = arg as TextFieldValue
                // keeps at most 12 digits and puts a dash after the eighth
                var newRaw = newPersonalNumber.text.filter { it.isDigit() }
                if (newRaw.length > 12) newRaw = newRaw.substring(0, 12)
                if (newRaw.length > 8) newRaw = StringBuilder(newRaw).also { it.insert(8, "-") }.toString()
                var offset = newPersonalNumber.selection.start
                // A cursor past the eighth character jumps to the end because the dash shifts
                // positions; e.g. "1234567890" with the cursor at 10 gives "12345678-90" with the
                // cursor at 11.
                if (offset > 8) offset = newRaw.length
                val mutableState = state as MutableState<TextFieldValue>
                mutableState.value = TextFieldValue(newRaw, TextRange(offset, offset))
                // Thirteen characters means twelve digits plus the dash, so the number is handed
                // on and the field is cleared.
                if (newRaw.length == 13) {
                    function(newRaw)
                    mutableState.value = TextFieldValue()
                }
                return Unit
            }
            else -> {
                val index = (arg as Number).toInt()
                return function((state as List<*>)[index])
            }
        }
    }
}
