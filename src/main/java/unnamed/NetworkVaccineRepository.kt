/*
 * Serves patient vaccination data from a network API through two hot shared streams, one of
 * summaries and one of per-vaccine dose lists. The update methods fetch from the API and emit a
 * result tagged with the patient and, for doses, the vaccine id. The observe methods filter those
 * streams by the same keys and reshape the payload. Register, edit and remove call the API and, on
 * success, refresh that patient's doses and then their summary. Because the streams keep no
 * replay, a collector must already be active when an update is triggered to see its result.
 */
package unnamed

import se.elnefen.vaccine.models.SummaryVaccine
import se.elnefen.vaccine.models.Vaccination
import se.elnefen.vaccine.models.Vaccine
import se.elnefen.vaccine.models.VaccinationEdit
import se.elnefen.vaccine.models.VaccinationSummaryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class NetworkVaccineRepository(
    private val api: VaccineApi,
) : VaccineRepository {

    /**
     * Neither stream replays or buffers. When nobody collects, emit returns at once and the value
     * is dropped; otherwise it suspends until every current collector has taken it.
     */
    private val summaryFlow = MutableSharedFlow<PatientVaccinationSummary>()
    private val vaccinationsFlow = MutableSharedFlow<PatientVaccinations>()

    val summaries = summaryFlow.asSharedFlow()
    val vaccinations = vaccinationsFlow.asSharedFlow()

    data class PatientVaccinationSummary(
        val patientInfo: PatientInfo,
        val vaccinationSummary: Result2<VaccinationSummaryResponse>,
    )

    data class PatientVaccinations(
        val patientInfo: PatientInfo,
        val vaccineId: String,
        val vaccinations: Result2<List<Vaccination>>,
    )

    override fun observeVaccinationSummary(
        patientInfo: PatientInfo,
    ): Flow<Result2<VaccinationSummaryResponse>> {
        // Only emissions whose patient equals the argument pass, so matching relies on PatientInfo
        // equality. A failed fetch arrives as a Failure value and does not end the flow.
        return summaries
            .filter { it.patientInfo == patientInfo }
            .map { it.vaccinationSummary }
    }

    override suspend fun updatePatientVaccinationSummary(
        patientInfo: PatientInfo,
    ) {
        // The pair's second element is the profile id, which is all the summary endpoint takes.
        // The vaccinations fetch also passes the first element as the type.
        val patientInfoParams = patientInfo.toApiParams()
        val summary = api.getVaccinationSummary(
            profileId = patientInfoParams.second,
        )

        summaryFlow.emit(
            PatientVaccinationSummary(
                patientInfo = patientInfo,
                vaccinationSummary = summary,
            )
        )
    }

    /**
     * Throws IllegalStateException if a fetched summary has no vaccine with vaccineId.
     */
    override fun observeVaccineSummary(
        patientInfo: PatientInfo,
        vaccineId: String,
    ): Flow<Result2<SummaryVaccine>> {
        // A Failure passes through untouched. Only a Success is searched, across all categories,
        // and the first vaccine with a matching id wins.
        return observeVaccinationSummary(patientInfo).map { result ->
            result.map { summary ->
                checkNotNull(summary.categories.flatMap { it.vaccines }.find { it.id == vaccineId })
            }
        }
    }

    override fun observeVaccinationsForVaccine(
        patientInfo: PatientInfo,
        vaccineId: String,
    ): Flow<Result2<List<Vaccination>>> {
        // The summary holds no doses, so these come from the vaccinations stream.
        return observeVaccine(patientInfo, vaccineId)
    }
    override fun observeVaccinationsByCategory(
        patientInfo: PatientInfo,
        categoryId: String,
    ): Flow<Result2<CategoryVaccinationsResponse>> {
        return summaries
            .filter { it.patientInfo == patientInfo }
            .map {
                // A missing category throws IllegalStateException inside the collector, which ends
                // the flow. A Failure is forwarded as is.
                when (val result = it.vaccinationSummary) {
                    is Result2.Success -> {
                        result.map { vaccinationSummaryResponse ->
                            val category = vaccinationSummaryResponse.categories.find { it.id == categoryId }
                            checkNotNull(category)

                            CategoryVaccinationsResponse(
                                category = category,
                                vaccines = category.vaccines
                            )
                        }
                    }

                    is Result2.Failure -> result
                }
            }
    }

    override fun observeVaccine(
        patientInfo: PatientInfo,
        vaccineId: String,
    ): Flow<Result2<List<Vaccination>>> {
        // Both patient and vaccine id must match, so a refresh for one vaccine never reaches
        // observers of another.
        return vaccinations
            .filter { it.patientInfo == patientInfo && it.vaccineId == vaccineId }
            .map { it.vaccinations }
    }

    override suspend fun updatePatientVaccinations(
        patientInfo: PatientInfo,
        vaccineId: String,
    ) {
        val patientInfoParams = patientInfo.toApiParams()
        // The response is unwrapped to its dose list, and a failure is kept as a failure.
        val vaccinations = api.getVaccinations(
            type = patientInfoParams.first,
            profileId = patientInfoParams.second,
            vaccineId = vaccineId,
        ).map {
            it.vaccinations
        }

        vaccinationsFlow.emit(
            PatientVaccinations(
                patientInfo = patientInfo,
                vaccineId = vaccineId,
                vaccinations = vaccinations,
            )
        )
    }

    override suspend fun registerVaccination(
        vaccination: VaccinationEdit,
    ): Result2<Vaccination> {
        // The refresh runs before this returns, so the caller gets the API result only after both
        // streams were emitted to. A failure returns without any refresh.
        return api.registerVaccination(
            vaccination = vaccination,
        ).also {
            if (it is Result2.Success) {
                updateAfterAddOrRemove(it.value)
            }
        }
    }

    override suspend fun editVaccination(
        vaccineId: String,
        vaccination: VaccinationEdit,
    ): Result2<Vaccination> {
        // The refresh keys on the vaccine id inside the returned vaccination, not on the vaccineId
        // argument.
        return api.editVaccination(
            vaccineId = vaccineId,
            vaccination = vaccination,
        ).also {
            if (it is Result2.Success) {
                updateAfterAddOrRemove(it.value)
            }
        }
    }

    /**
     * Waits for each patient's next summary, so the caller starts the fetch
     * (updatePatientVaccinationSummary) after calling this. Each summary vaccine becomes a Vaccine
     * with its standard doses.
     */
    override suspend fun getAllVaccinesForPatients(patients: List<PatientInfo>): List<Vaccine> {
        val received = mutableMapOf<PatientInfo, Result2<VaccinationSummaryResponse>>()
        // An empty list returns an empty result at once instead of waiting on the stream.
        if (patients.isNotEmpty()) {
            // first suspends until the predicate holds. getOrPut keeps each patient's earliest
            // summary and ignores later ones, and summaries for unlisted patients are skipped. A
            // Failure counts as received but adds no vaccines.
            summaries.first {
                if (it.patientInfo in patients) received.getOrPut(it.patientInfo) { it.vaccinationSummary }
                received.keys.containsAll(patients)
            }
        }
        // Vaccines are merged in patient order and deduplicated by id, keeping the first seen. For
        // example, A with x and y and B with y and z give x, y, z, with y taken from A.
        return patients.flatMap { patient ->
            val summary = received[patient]
            (summary as? Result2.Success)?.value?.categories.orEmpty().flatMap { it.vaccines }
        }
            .distinctBy { it.id }
            .map { vaccine ->
                Vaccine(
                    id = vaccine.id,
                    displayName = vaccine.name,
                    preventsDisease = "",
                    doses = vaccine.availableStandardDoses.map { VaccineDose.Numbered(it) },
                )
            }
    }

    override suspend fun removeVaccination(
        vaccination: Vaccination,
    ): Result2<Unit> {
        // Delete returns no vaccination, so the refresh uses the one passed in.
        return api.deleteVaccination(
            vaccineId = vaccination.id,
        ).also {
            if (it is Result2.Success) {
                updateAfterAddOrRemove(vaccination)
            }
        }
    }

    // Refreshes the affected patient's vaccinations, then their summary.
    private suspend fun updateAfterAddOrRemove(vaccination: Vaccination) {
        // A dose without a profileId is the user's own.
        val patientInfo = vaccination.profileId?.let { PatientInfo.Profile(it) } ?: PatientInfo.User

        // Doses are refreshed before the summary, and each emit may suspend until current
        // collectors take it.
        updatePatientVaccinations(
            patientInfo = patientInfo,
            vaccineId = vaccination.vaccineId,
        )
        updatePatientVaccinationSummary(
            patientInfo = patientInfo,
        )
    }
}
