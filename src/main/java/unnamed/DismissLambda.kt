package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class DismissLambda(
    @JvmField val state: FocusManager
) : Function1<KeyboardActionScope, Unit> {
    /**
     * The scope argument is ignored; it only clears the focus.
     */
    override fun invoke(scope: KeyboardActionScope) {
        state.clearFocus(false)
    }
}
