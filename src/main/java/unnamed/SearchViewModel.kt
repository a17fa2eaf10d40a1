package unnamed

import androidx.lifecycle.ViewModel

/**
 * The overview terms dialog's view model as the app graph builds it: the app's stored data, the
 * chat SDK and the app's assets.
 */
class SearchViewModel(
    private val dataStorage: DataStorage,
    private val carealot: CarealotApi,
    private val assets: AssetStorage,
) : ViewModel()
