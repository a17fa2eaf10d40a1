package unnamed

import kotlin.jvm.internal.Lambda

public class ToolbarResetLambda(
  public val tabController: TabController,
) : Lambda<Unit>(1), (ActionScope) -> Unit {
  public override fun invoke(receiver: ActionScope) {
    // The action scope is ignored; this always selects tab 6.
    this.tabController.setCurrentTab(6)
  }
}
