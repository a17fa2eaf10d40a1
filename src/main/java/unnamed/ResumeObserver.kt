/*
 * Lifecycle observer that sends a Retry action to the view model each time the owner resumes and
 * ignores every other event.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ResumeObserver(val viewModel: UrgentCareDetailViewModel) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event === Lifecycle.Event.ON_RESUME) {
            viewModel.handleAction(UrgentCareDetailAction.Retry)
        }
    }
}
