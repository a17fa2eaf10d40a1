/*
 * Adapts a Boolean callback so it can take a Toggleable2, passing on only its isEnabled() value.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public class BooleanStateListener(public val callback: Function1<Boolean, Unit>) : Lambda<Unit>(1), Function1<Toggleable2, Unit> {
  public override fun invoke(newState: Toggleable2) {
    callback.invoke(newState.isEnabled())
  }
}
