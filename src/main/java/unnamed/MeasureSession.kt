/*
 * Tracks constraint-layout measurement. Measure runs the scope's state actions, then each
 * measurable's reference constraint under an observing runner, and records the parent data it saw.
 * A change reported by the runner marks the session dirty. hasMeasurablesChanged checks that flag
 * against the recorded list to decide whether to remeasure. Pausing cancels and clears the runner,
 * and closing disposes it.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.layout.Measurable

class MeasureSession(
  private val scope: ConstraintScope
) : ActivityCallbacks {

  private val runner = SnapshotRunner {
    // Work already on the main thread runs inline; other threads post it through a main-looper
    // handler that is created on first use.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      it()
    } else {
      (handler ?: Handler(Looper.getMainLooper()).also { handler = it }).post(DelayedAction(1, it))
    }
  }

  private var isDirty = true

  private val markDirtyCallback: (Unit) -> Unit = {
    isDirty = true
  }

  private var handler: Handler? = null

  private val placeables = ArrayList<RefConstraint?>()

  fun hasMeasurablesChanged(measurables: List<Measurable>): Boolean {
    return isDirty || measurables.size != placeables.size || measurables.indices.any { (measurables[it].parentData as? RefConstraint) != placeables[it] }
  }

  fun measure(state: MeasureState, measurables: List<Measurable>) {
    scope.stateActions.forEach { it(state) }
    placeables.clear()
    runner.observe(
        scope = Unit,
        onValueChange = markDirtyCallback,
        block = {
          for (measurable in measurables) {
            val parentData = measurable.parentData
            when (parentData) {
              is RefConstraint -> {
                val scope = PlaceableScope(parentData.reference.id)
                parentData.constraint(scope)
                scope.actions.forEach { it(state) }
              }
            }
            // Parent data that is not a reference is stored as null, so the list stays
            // index-aligned with the measurables.
            placeables.add(parentData as? RefConstraint)
          }
        }
    )
    isDirty = false
  }

  override fun onPause() {
    runner.listener?.cancel()
    runner.clear()
  }

  override fun onResume() {
  }

  override fun onClose() {
    runner.dispose()
  }
}
