package unnamed

/**
 * What CodeVerificationViewModel is given to verify a code; PatientSource implements it.
 */
interface PatientSourceInterface
