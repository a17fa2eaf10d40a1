/*
 * Validates consent preference edits: the first request that is not enabled marks every
 * ConsentCategory as consented, schedules one network-bound store job and ends validation with
 * false.
 */
package unnamed

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import se.elnefen.consents.CommonConsentStoreWorker
import se.elnefen.models.preferences.PreferenceEditRequest

class ConsentPreferenceHandler(
    private val commonConsentManager: CommonAnalyticsManager,
    private val workManager: WorkManager,
) : ClientConsentManager {

    override fun supportedConsents(): List<ConsentToggle> = emptyList()

    /**
     * A null or empty list, or one whose requests are all enabled, yields true.
     */
    override fun validate(requests: List<PreferenceEditRequest>?): Boolean? {
        requests?.forEach { request ->
            if (request.enabled) {
                return@forEach
            }

            for (consent in ConsentCategory.entries) {
                commonConsentManager.setConsent(true, consent)
            }
            // The job waits for a connected network and retries with exponential backoff starting
            // at one minute; consent_version is passed as null.
            val consentStoreRequest =
                OneTimeWorkRequest.Builder(
                    CommonConsentStoreWorker::class
                        .java
                )
                    .setConstraints(
                        Constraints(
                            NetworkType.CONNECTED
                        )
                    )
                    .setInputData(workDataOf("consent_version" to null))
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                    .build()

            // REPLACE under a fixed unique name cancels any earlier pending store job, so one
            // remains.
            workManager.enqueueUniqueWork("doktor_consent_store_worker", ExistingWorkPolicy.REPLACE, listOf(consentStoreRequest))

            // forEach is inline, so this returns from validate itself and skips the remaining
            // requests.
            return false
        }

        return true
    }
}
