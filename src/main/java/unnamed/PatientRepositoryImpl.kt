package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest

class PatientRepositoryImpl(
    val patientAbstraction: PatientRepository,
    val clinicRepository: ClinicRepository,
) : SessionProvider {
    override fun getName(): String = patientAbstraction.name

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getConfig(): Flow<ConfigProfileEntity?> = patientAbstraction.observePatient().mapLatest { patient ->
        clinicRepository.getConfig(patient)
    }

    /**
     * The flow is cold: the lookup runs on every collect and emits one value, possibly null.
     */
    override fun getByName(personalNumber: String): Flow<ChildRegistrationRequest?> = flow {
        emit(patientAbstraction.getByName(personalNumber))
    }

    override fun getByKind(child: ChildRegistrationRequest): Flow<Kind?> = flow {
        emit(patientAbstraction.getByKind(child))
    }
}
