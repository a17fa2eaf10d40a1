/*
 * Dispatches one argument by mode: mode 0 wraps it in an AppDrawerState, and mode 1 tags a
 * semantics receiver with the receiver string.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class UnarySwitchFunction(private val mode: Int, private val receiver: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(a: Any?): Any? {
        return when (mode) {
            0 -> {
                val p0 = a as AppDrawerValue
                return AppDrawerState(p0, receiver as Function1<AppDrawerValue, Boolean>)
            }

            1 -> {
                val `$this$semantics` = a as SemanticsPropertyReceiver
                `$this$semantics`.set(PropertyDefaults.textKey, receiver as String)
                Unit
            }

            else -> {
                // Any mode other than 0 or 1 lands here, and a non-string argument throws
                // ClassCastException.
                val value = a as String
                (receiver as SearchHandler).listener.onInput(value)
                Unit
            }
        }
    }
}
