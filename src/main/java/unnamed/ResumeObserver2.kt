/*
 * Forwards only lifecycle resume events to the exercise category view model as an
 * OnLifecycleResume action; every other event is ignored.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class ResumeObserver2(private val owner: ExerciseCategoryViewModel) : SessionListener2 {
  override fun onSessionUpdate(session: LifecycleOwner, event: Lifecycle.Event) {
    if (event === Lifecycle.Event.ON_RESUME) {
      owner.handleAction(ExerciseCategoryViewModel.Action.OnLifecycleResume)
    }
  }
}
