package unnamed

import androidx.compose.foundation.text.KeyboardActionScope as ApplyScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager as TabController

class ApplyFlagLambda(val tabController: TabController) : (ApplyScope) -> Unit {

    override fun invoke(scope: ApplyScope) {
        // Ignores the scope and always moves the focus down.
        this.tabController.moveFocus(FocusDirection.Down)
    }
}
