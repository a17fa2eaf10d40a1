package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow

/**
 * The patient data source that PatientSource and PatientSmsRepository are built over.
 */
interface PatientRepository {
    fun getAdults(): Flow<Adult?>

    fun getPrivacyPolicyText(): String

    fun addChild(fullName: String, personalNumber: String): Flow<Result<Unit>>

    fun getChildren(): Flow<Child?>

    fun addChildByPersonalNumber(personalNumber: String): Flow<Result<Unit>>

    /** The patient with this id among the signed-in account and its profiles. */
    fun patientById(patientId: String): Flow<Result<PatientData>>
}
