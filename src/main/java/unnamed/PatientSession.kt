package unnamed

/**
 * The SDK's login session together with the patient a screen shows.
 */
data class PatientSession(val session: Session2, val patientInfo: PatientInfo)
