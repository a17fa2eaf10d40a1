package unnamed

public class BooleanStateListener(public val callback: Function1<Boolean, Unit>) : LambdaBase<Unit>(1), Function1<Toggleable2, Unit> {
  /**
   * Only the enabled flag is passed on; the callback never receives the Toggleable itself.
   */
  public override fun invoke(newState: Toggleable2) {
    callback.invoke(newState.isEnabled())
  }
}
