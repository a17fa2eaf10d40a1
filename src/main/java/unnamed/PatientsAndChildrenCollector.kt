package unnamed

import kotlinx.collections.immutable.ImmutableList

/**
 * Combines patient data and children data into one list.
 */
class PatientsAndChildrenCollector {

    /**
     * Zips the patient data with the children data.
     *
     * @param patientsFlow The patient data.
     * @param childrenFlow The children data.
     * @return The children with the patient added, as one list.
     */
    suspend fun collect(
        patientsFlow: Result<PatientData>,
        childrenFlow: Result<ImmutableList>,
    ): Result<List<PatientData>> = Result(
        value = zipResults(patientsFlow.value, childrenFlow.value) { patient, clinics ->
            val list = clinics.toMutableList()
            // The patient is added after all clinic entries, so it is always the last element.
            list.add(patient)
            list.immutable()
        }
    )

}
