package unnamed

import kotlinx.serialization.json.Json
import androidx.lifecycle.ViewModel

/**
 * The call video widget's navigation view model as the app graph builds it: the chat SDK and the
 * app's Json.
 */
class CallNavigationHandler(
    private val carealot: CarealotApi,
    private val json: Json,
) : ViewModel()
