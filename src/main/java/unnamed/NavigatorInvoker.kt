package unnamed

import kotlin.jvm.internal.Lambda

/**
 * When called with no arguments, calls popAll on the owner fragment's navigator.
 */
public class NavigatorInvoker(public val owner: ComposeHostFragment) : Lambda<Unit>(0), Function0<Unit> {
  public override fun invoke() {
    val navigator: AppNavigator = owner.navigator
    navigator.popAll()
  }
}
