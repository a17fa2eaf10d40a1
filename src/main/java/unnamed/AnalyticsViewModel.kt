/*
 * Routes screen clicks to myHealthAction, passing this view model so that function can use the
 * internal analytics tracker and send navigation events into mutableEvents. The screen collects
 * those events through the read-only events flow.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class AnalyticsViewModel(
  internal val analytics: MyHealthTracker,
) : ViewModel() {

  sealed interface ClickEvent {
    data object TestResultsClicked : ClickEvent
    data object PrescriptionClicked : ClickEvent
    data object VaccinationCardClicked : ClickEvent
    data object TimelineClicked : ClickEvent
    data object ReferralClicked : ClickEvent
    data object JournalNotesClicked : ClickEvent
  }

  sealed interface NavigationEvent {
    data object NavigateToVaccinations : NavigationEvent
    data class NavigateToWebView(val destination: JournalCategory) : NavigationEvent
    data object NavigateToMyPrescriptions : NavigationEvent
    data object NavigateToTimeline : NavigationEvent
  }

  /**
   * Internal rather than private, so code outside the class in this module can send into it, while
   * only the flow is public.
   */
  internal val mutableEvents = EventChannel<NavigationEvent>()
  val events: EventFlow<NavigationEvent> = mutableEvents.flow

  /**
   * Each click runs in its own viewModelScope coroutine, cancelled when the view model is cleared.
   */
  fun onAction(action: ClickEvent) {
    viewModelScope.launch { myHealthAction(action, this@AnalyticsViewModel) }
  }

}
