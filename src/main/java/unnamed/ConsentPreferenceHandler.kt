package unnamed

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import se.elnefen.consents.CommonConsentStoreWorker
import se.elnefen.models.preferences.PreferenceEditRequest

class ConsentPreferenceHandler(
    private val commonConsentManager: CommonAnalyticsManager,
    private val workManager: WorkScheduler,
) : ClientConsentManager {

    override fun supportedConsents(): List<ConsentToggle> = emptyList()

    /**
     * Null or empty requests return true with no side effects.
     */
    override fun validate(requests: List<PreferenceEditRequest>?): Boolean? {
        requests?.forEach { request ->
            if (request.enabled) {
                return@forEach
            }

            for (consent in ConsentCategory.entries) {
                commonConsentManager.setConsent(true, consent)
            }
            val consentStoreRequest =
                WorkRequestBuilderWrapper(
                    CommonConsentStoreWorker::class
                        .java
                )
                    .setConstraints(
                        Constraints(
                            NetworkType.CONNECTED
                        )
                    )
                    .setInputData(workDataOf("consent_version" to null))
                    .setTimeUnit(TimeUnit.MINUTES)
                    .build()

            workManager.enqueue("doktor_consent_store_worker", listOf(consentStoreRequest))

            return false
        }

        return true
    }
}
