package unnamed

/**
 * The patient profiles of an account, as one list.
 */
typealias PatientDataList = List<PatientData>
