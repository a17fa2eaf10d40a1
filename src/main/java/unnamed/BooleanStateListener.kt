package unnamed

public class BooleanStateListener(public val callback: Function1<Boolean, Unit>) : Invokable(1), Function1<Toggleable, Unit> {
  /**
   * Only the enabled flag is passed on; the callback never receives the Toggleable itself.
   */
  public override fun invoke(newState: Toggleable) {
    callback.invoke(newState.isEnabled())
  }
}
