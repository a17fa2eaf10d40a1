/*
 * Fetches the patient listing, keeps the ids of patients that can be listed, and emits that list
 * once to the collector, wrapped in a Result.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.clinic.service.models.PatientListingResponse

object ListableProfilesSuspendLambda {
    internal suspend fun CachedResponseListingRepository.getListableProfiles(collector: FlowCollector<Result<List<String>>>) {
        val patientListings: Result<PatientListingResponse> = fetchPatientListing(true).toResult()
        // Keeps only entries where listing is possible, then takes their patient ids.
        val listableProfiles = patientListings.map { response -> response.listings.filter { it.listingPossible }.map { it.patientId } }
        collector.emit(listableProfiles)
    }
}
