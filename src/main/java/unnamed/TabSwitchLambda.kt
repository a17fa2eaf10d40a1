package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

private class TabSwitchLambda(
        private val tabs: FocusManager
) : (Any) -> Unit {
    /**
     * Ignores the receiver and always moves the focus down.
     */
    override fun invoke(receiver: Any) {
        tabs.moveFocus(FocusDirection.Down)
    }
}
