package unnamed

import androidx.lifecycle.ViewModel

/**
 * The app banner's view model as the app graph builds it (the emergency call banner and the banner
 * composables read it).
 */
class BannerViewModel(
    private val clientCommonConfig: ClientCommonConfig,
    private val analytics: EventDispatcher,
    private val dataStorage: DataStorage,
    private val bannerQueue: BannerQueue,
) : ViewModel()
