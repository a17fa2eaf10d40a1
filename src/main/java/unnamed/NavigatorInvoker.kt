package unnamed

public class NavigatorInvoker(public val owner: ComposeHostFragment) : Invokable(0), Function0<Unit> {
  /**
   * The navigator is read at call time, so the owner's current one is used.
   */
  public override fun invoke() {
    val navigator: AppNavigator = owner.navigator
    navigator.popAll()
  }
}
