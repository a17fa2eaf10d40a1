package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

import kotlin.jvm.internal.Lambda

public class ToolbarResetLambda(
  public val tabController: FocusManager,
) : Lambda<Unit>(1), (KeyboardActionScope) -> Unit {
  public override fun invoke(receiver: KeyboardActionScope) {
    // The action scope is ignored; this always moves the focus down.
    this.tabController.moveFocus(FocusDirection.Down)
  }
}
