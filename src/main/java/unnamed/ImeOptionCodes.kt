@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/**
 * The option codes of ImeOptions are the Int values of Compose's KeyboardCapitalization,
 * KeyboardType and ImeAction: compared as codes, printed by the library's own value classes.
 */
object CapitalizationOption {
    fun equalsImpl(first: Int, second: Int): Boolean = first == second

    fun toStringImpl(code: Int): String = KeyboardCapitalization(code).toString()
}

object KeyboardTypeOption {
    fun equalsImpl(first: Int, second: Int): Boolean = first == second

    fun toStringImpl(code: Int): String = KeyboardType(code).toString()
}

object ImeActionOption {
    fun equalsImpl(first: Int, second: Int): Boolean = first == second

    fun toStringImpl(code: Int): String = ImeAction(code).toString()
}
