/*
 * Lambda returning a fresh MotionEvent copy obtained from the given event.
 */
package unnamed

import android.view.MotionEvent

val MotionEventCopier = { event: MotionEvent ->
  MotionEvent.obtain(event)
}
