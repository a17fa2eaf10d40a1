package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model the app graph registers under "unnamed.AppCryptoHolder": it holds the BankID
 * client, the crypto context and the dispatcher they run on for the screens of its scope. Nothing
 * reads it yet beyond the graph.
 */
class AppCryptoHolder internal constructor(
    private val dispatcher: CoroutineDispatcher,
    private val bankIdClient: DataStore,
    private val cryptoContext: CryptoContextProvider,
) : ViewModel()
