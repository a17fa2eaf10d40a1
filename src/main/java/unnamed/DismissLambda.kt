package unnamed

import androidx.compose.foundation.text.KeyboardActionScope as BottomSheetScope
import androidx.compose.ui.focus.FocusManager as TabController

class DismissLambda(
    @JvmField val state: TabController
) : Function1<BottomSheetScope, Unit> {
    /**
     * The scope argument is ignored; it only clears the focus.
     */
    override fun invoke(scope: BottomSheetScope) {
        state.clearFocus(false)
    }
}
