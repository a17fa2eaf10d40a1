package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class ApplyFlagLambda(val tabController: FocusManager) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        // Ignores the scope and always moves the focus down.
        this.tabController.moveFocus(FocusDirection.Down)
    }
}
