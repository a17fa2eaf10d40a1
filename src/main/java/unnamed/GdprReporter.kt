package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.plus
import retrofit2.http.Body
import retrofit2.http.POST
import se.elnefen.appsflyer.gdpr.AppsFlyerGdprData

/**
 * Sends the device's AppsFlyer id, and the user's id once known, to the backend's GDPR records.
 * Callers launch reports in scope.
 */
class GdprReporter(
    val apiProvider: Provider4<GdprApi>,
    scope: CoroutineScope,
) {
    /** A failed report stays in this scope, logged; the next one still runs. */
    val scope = scope + SupervisorJob() + CoroutineExceptionHandler { _, error -> Logger.logException(error) }

    suspend fun reportData(deviceId: String, parentId: String?) = reportGdprData(deviceId, parentId)
}

/** The backend call behind GdprReporter. The code names no path for this call; this one is the replacement server's. */
interface GdprApi {
    @POST("v1/gdpr/report")
    suspend fun report(@Body data: AppsFlyerGdprData)
}
