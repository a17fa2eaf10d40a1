package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The app banner's view model as the app graph builds it (the emergency call banner and the banner
 * composables read it).
 */
class BannerViewModel(
    private val clientCommonConfig: ClientCommonConfig,
    private val analytics: EventDispatcher,
    val dataStorage: DataStorage,
    val bannerManager: BannerQueue,
) : ViewModel() {

    sealed interface BannerEffect {
        data class DialNumber(val phoneNumber: String) : BannerEffect
    }

    private val effects = EventChannel<BannerEffect>()
    val stateFlow = effects.flow

    init {
        // Queues the emergency call banner while it has been shown fewer than five times.
        viewModelScope.launch { EmergencyCallBannerInit(this@BannerViewModel).run() }
    }

    fun call() {
        viewModelScope.launch {
            analytics.track(Event.EmergencyCallWarningClicked)
            effects.send(BannerEffect.DialNumber("112"))
        }
    }

    fun dismiss() {
        analytics.track(Event.EmergencyBannerDismissedEvent)
        bannerManager.removeBannerType(EmergencyCallBanner.BANNER)
    }
}
