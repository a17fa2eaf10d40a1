package unnamed

import kotlinx.coroutines.flow.Flow
import se.elnefen.network.common.models.PatientType
import se.elnefen.vaccine.models.SummaryVaccine
import se.elnefen.vaccine.models.Vaccination
import se.elnefen.vaccine.models.Vaccine
import se.elnefen.vaccine.models.VaccinationEdit
import se.elnefen.vaccine.models.VaccinationSummaryResponse

/**
 * A patient's vaccination summary and registered doses. The observe calls emit what the update
 * calls fetch; register, edit and remove refresh the patient's data when they succeed.
 */
interface VaccineRepository {

    fun observeVaccinationSummary(patientInfo: PatientInfo): Flow<Result2<VaccinationSummaryResponse>>

    /** The vaccine's entry in each summary fetched for the patient. */
    fun observeVaccineSummary(patientInfo: PatientInfo, vaccineId: String): Flow<Result2<SummaryVaccine>>

    suspend fun updatePatientVaccinationSummary(patientInfo: PatientInfo)

    fun observeVaccinationsForVaccine(patientInfo: PatientInfo, vaccineId: String): Flow<Result2<List<Vaccination>>>

    fun observeVaccinationsByCategory(patientInfo: PatientInfo, categoryId: String): Flow<Result2<CategoryVaccinationsResponse>>

    fun observeVaccine(patientInfo: PatientInfo, vaccineId: String): Flow<Result2<List<Vaccination>>>

    suspend fun updatePatientVaccinations(patientInfo: PatientInfo, vaccineId: String)

    suspend fun registerVaccination(vaccination: VaccinationEdit): Result2<Vaccination>

    suspend fun editVaccination(vaccineId: String, vaccination: VaccinationEdit): Result2<Vaccination>

    suspend fun removeVaccination(vaccination: Vaccination): Result2<Unit>

    /**
     * The vaccines of the patients' next fetched summaries, each once; a patient whose summary
     * fails adds none.
     */
    suspend fun getAllVaccinesForPatients(patients: List<PatientInfo>): List<Vaccine>
}

/**
 * The patient as the vaccination calls take it: its type, and the profile id (null for the user).
 */
internal fun PatientInfo.toApiParams(): Pair<PatientType, String?> =
    when (this) {
        is PatientInfo.User -> PatientType.ADULT to null
        is PatientInfo.Profile -> PatientType.CHILD to profileId
    }
