package unnamed

/**
 * Creates a patient session for [patientInfo] from this API's current session.
 */
fun CarealotApi.patientSession(patientInfo: PatientInfo): PatientSession {
    // The session is read once, when this extension is called.
    val session = getLoginState()
    return PatientSession(session = session, patientInfo = patientInfo)
}
