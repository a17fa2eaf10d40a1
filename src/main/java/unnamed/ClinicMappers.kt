package unnamed

import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.service.models.ClinicData
import se.elnefen.clinic.service.models.SignMode

/**
 * Maps the static clinic information to the clinic data the listing screens use.
 */
object ClinicMappers {
    /**
     * Null when the information has no sign type, which ClinicData requires. A missing sign mode
     * is Plain, the same fallback ClinicData decoding uses.
     */
    @JvmStatic
    fun toClinicData(info: ClinicInformation): ClinicData? {
        val signType = info.signType ?: return null
        return ClinicData(
            id = info.clinicId,
            name = info.name,
            address = info.address,
            clinicInformation = emptyList(),
            signType = signType,
            signMode = info.signMode ?: SignMode.Plain,
            uniqueSellingPoints = info.sellingPoints,
        )
    }
}
