package unnamed

/**
 * The analytics CodeEntryViewModel is given for the start-code screen.
 */
interface PatientRepository2Analytics
