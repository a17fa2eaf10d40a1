/*
 * Mirrors the socket client's connection state into the banner manager for as long as the view
 * model lives. Collection starts in init on viewModelScope, so it stops when the view model is
 * cleared. The nested collector handles each emitted state by adding or removing the
 * socket-connection banner.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SocketConnectionViewModel(
    private val bannerManager: BannerManager,
    private val socketClient: SocketClient,
) : ViewModel() {

    val connectionState: StateFlow<BannerContent> =
        MutableStateFlow(BannerContent.Message(UiText.ResourceText(R.string.banner_title_connecting))).asStateFlow()

    init {
        viewModelScope.launch {
            socketClient.connectionStateFlow.collect(Collector(this@SocketConnectionViewModel))
        }
    }

    // Shows the socket banner while the connection state calls for it, hides it otherwise
    private class Collector(private val viewModel: SocketConnectionViewModel) : FlowCollector<SocketConnectionState> {
        override suspend fun emit(value: SocketConnectionState) {
            val banner = BannerManager.Banner.SocketConnection
            // Only Disconnected shows the banner; every other state, including any added later,
            // removes it.
            when (value) {
                SocketConnectionState.Disconnected -> viewModel.bannerManager.addBanner(banner)
                else -> viewModel.bannerManager.removeBanner(banner)
            }
        }
    }
}
