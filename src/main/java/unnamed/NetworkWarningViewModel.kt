/*
 * Shows or hides the offline banner as connectivity changes. The checker's flow is shared in the
 * view-model scope, and a collector started in init adds the banner while offline and removes it
 * once connected. banners holds one fixed state whose title never changes.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class NetworkWarningViewModel(private val bannerManager: BannerManager, private val analytics: Analytics, networkConnectivityChecker: NetworkConnectivityChecker) : ViewModel() {
  val banners: StateFlow<State> =
    MutableStateFlow(State(title = UiText.ResourceText(R.string.chat_network_offline_banner_title))).asStateFlow()
  /**
   * Sharing starts lazily on first collection, which init triggers at once; the first value is
   * read directly from connectivityStatus().
   */
  val stateFlow =
    networkConnectivityChecker.connectivityState.stateIn(
      scope = viewModelScope,
      started = SharingStarted.Lazily,
      initialValue = networkConnectivityChecker.connectivityStatus()
    )

  init {
    viewModelScope.launch { stateFlow.collect(StatusCollector(this@NetworkWarningViewModel)) }
  }

  data class State(val title: UiText)

  private class StatusCollector(private val viewModel: NetworkWarningViewModel) :
    FlowCollector<ConnectivityStatus> {
    override suspend fun emit(value: ConnectivityStatus) {
      // Any status other than Connected counts as offline; a StateFlow skips repeated equal
      // values, so each change is handled once.
      if (value == ConnectivityStatus.Connected) {
        viewModel.bannerManager.removeBanner(BannerManager.Banner.NetworkOffline)
      } else {
        viewModel.bannerManager.addBanner(BannerManager.Banner.NetworkOffline)

        viewModel.analytics.track(ChatTrackingEvent.CopyClick)
      }
    }
  }
}
