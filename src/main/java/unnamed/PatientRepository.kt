package unnamed

/**
 * The patient data source that PatientSource and PatientSmsRepository are built over.
 */
interface PatientRepository
