/*
 * Collects view-model events and calls the navigator's login navigation when NavigateToLogin
 * arrives; every other event is ignored.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NavigateToLoginCollector(
  private val navigator: AppNavigator,
) : FlowCollector<TooYoungViewModel.Event> {
  override suspend fun emit(value: TooYoungViewModel.Event) {
    if (value == TooYoungViewModel.Event.NavigateToLogin) {
      navigator.navigateToLogin()
    }
  }
}
