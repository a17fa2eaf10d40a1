package unnamed

import kotlinx.serialization.json.Json

/**
 * The app's call video widget view model (DoktorCallVideoWidget) as the app graph builds it: the
 * chat SDK's video widget view model, whose video state and navigation to the current call it
 * keeps, with the app's Json.
 */
class CallNavigationHandler(
    carealot: CarealotApi,
    private val json: Json,
) : CallVideoWidgetViewModel(carealot)
