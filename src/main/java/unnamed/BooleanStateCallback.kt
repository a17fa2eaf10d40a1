/*
 * Adapts a Boolean callback so it accepts a Toggleable2 and receives its isEnabled flag.
 */
package unnamed

class BooleanStateCallback(val callback: (Boolean) -> Unit) : (Toggleable2) -> Unit {
  override fun invoke(newState: Toggleable2) = callback(newState.isEnabled)
}
