/*
 * Suspends until a pointer goes down at least the minimum double-tap time after firstDown,
 * skipping earlier downs, and returns that change.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

public suspend fun AwaitPointerEventScope.awaitSecondDown(firstDown: PointerInputChange): PointerInputChange {
  val minUptime = firstDown.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
  var change: PointerInputChange
  do {
    change = awaitFirstDown()
  } while (change.uptimeMillis < minUptime)
  return change
}
