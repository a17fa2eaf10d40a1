/*
 * Bundles three single-argument behaviours in one function class, chosen by id: running
 * FocusTargetActions on a focus node, setting launchSingleTop on nav options, or building a
 * DeleteTextCommand from a text selection. The companion holds one shared instance per id. Each
 * branch casts its argument, so passing the wrong type throws ClassCastException.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.internal.Lambda

class SelectorFunction(arity: Int, @JvmField val id: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> return FocusTargetActions.perform(p1 as FocusTargetNode)
            1 -> {
                val options = p1 as NavOptionsScope
                options.launchSingleTop = true
                return Unit
            }
            else -> {
                val state: TextSelectionBase = p1 as TextFieldSelectionState
                val selection = state.selection
                // The low 32 bits of the packed selection give the end offset; for example, an end
                // of 7 with the preceding break at 4 gives lengthBefore 3.
                val end = (selection and 0xffffffffL).toInt()
                // Removes the text between the preceding break and the selection end
                val lengthBefore = end - TextBreaks.precedingBreak(end, state.annotatedText.text)
                return DeleteTextCommand(lengthBefore, 0)
            }
        }
    }

    companion object {
        @JvmField
        val FOCUS_NODE = SelectorFunction(1, 0)

        @JvmField
        val NAV_OPTIONS = SelectorFunction(1, 1)

        @JvmField
        val MAPPING = SelectorFunction(1, 2)
    }
}
