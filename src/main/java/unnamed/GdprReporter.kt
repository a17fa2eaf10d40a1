package unnamed

import kotlinx.coroutines.CoroutineScope
import se.elnefen.appsflyer.gdpr.AppsFlyerGdprData

/**
 * Sends the device's AppsFlyer id, and the user's id once known, to the backend's GDPR records.
 * Callers launch reports in scope.
 */
class GdprReporter(
    val apiProvider: Provider4<GdprApi>,
    val scope: CoroutineScope,
) {
    suspend fun reportData(deviceId: String, parentId: String?) = reportGdprData(deviceId, parentId)
}

/** The backend call behind GdprReporter; its path is not known from the app's code. */
interface GdprApi {
    suspend fun report(data: AppsFlyerGdprData)
}
