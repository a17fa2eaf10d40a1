package se.elnefen.consents

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.AnalyticsPermissions
import unnamed.PreferencesHolder

/**
 * Stores the user's current tracking and marketing consents with the backend. Each consent is
 * sent as it stands in AnalyticsPermissions when the work runs; a failed store retries the work.
 */
class CommonConsentStoreWorker(
    appContext: Context,
    params: WorkerParameters,
    internal val analyticsPermissions: AnalyticsPermissions,
    internal val preferencesHolder: PreferencesHolder,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, params) {

    enum class StoreResult {
        SUCCESS,
        FAILURE,
    }

    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        val version = inputData.getString("consent_version")
        val results = Analytics.Type.entries.map { storeConsentPreference(it, version) }
        if (results.all { it == StoreResult.SUCCESS }) Result.success() else Result.retry()
    }
}
