package unnamed

import androidx.lifecycle.ViewModel

/**
 * The e-mail verification banner's view model as the app graph builds it.
 */
class EmailVerificationViewModel(
    private val errorMapper: ErrorMapper,
    private val dataStorage: DataStorage,
    private val carealot: CarealotApi,
    private val accountHolder: AccountHolder,
    private val modelMappers: ModelMappers,
    private val bannerQueue: BannerQueue,
    private val analytics: EventDispatcher,
) : ViewModel()
