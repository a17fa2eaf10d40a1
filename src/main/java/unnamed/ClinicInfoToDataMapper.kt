/*
 * Function object mapping ClinicInformation to ClinicData through ClinicMappers; a null mapping
 * result becomes a thrown Exception.
 */
package unnamed

import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.service.models.ClinicData

internal object ClinicInfoToDataMapper : (ClinicInformation) -> ClinicData {
    override operator fun invoke(clinicInfo: ClinicInformation): ClinicData {
        return ClinicMappers.toClinicData(clinicInfo)
            ?: throw Exception("Failed to map clinic")
    }
}
