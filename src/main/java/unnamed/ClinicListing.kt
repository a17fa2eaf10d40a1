/*
 * Describes a listing of patients at one clinic: either one patient listing with a count of
 * ignored profiles, or several patient listings without that count.
 */
package unnamed

import se.elnefen.clinic.service.models.ClinicData
import se.elnefen.clinic.service.models.PatientListing

internal sealed class ClinicListing {

    data class Single(
        val patientToList: PatientListing,
        val listToClinic: ClinicData,
        val ignoredProfiles: Int
    ) : ClinicListing()

    data class Multiple(
        val patientsToList: List<PatientListing>,
        val listToClinic: ClinicData
    ) : ClinicListing()
}
