package unnamed

/**
 * What CodeEntryViewModel is given to check the start code sent by SMS; PatientSmsRepository
 * implements it.
 */
interface PatientRepository2
