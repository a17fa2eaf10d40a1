package unnamed

import androidx.compose.foundation.text.KeyboardActionScope as ActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager as TabController

import kotlin.jvm.internal.Lambda

public class ToolbarResetLambda(
  public val tabController: TabController,
) : Lambda<Unit>(1), (ActionScope) -> Unit {
  public override fun invoke(receiver: ActionScope) {
    // The action scope is ignored; this always moves the focus down.
    this.tabController.moveFocus(FocusDirection.Down)
  }
}
